/*
 * Shows a paged shop ranking list under a three-tab drop-down filter bar. Each query is sent as a
 * JSON POST from the fragment's public filter fields. onCreateView builds the menu, list and
 * listeners once, caches rootView, and sends the first request; later calls only detach the cached
 * view. The first tab offers a single fixed option, so it is made unclickable and its second child
 * is hidden. Listener and callback classes receive this fragment and drive loadShopRankData, while
 * resetAndReload restores defaults and getEventData fills the category panel from an EventBus
 * event.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ConstellationAdapter2;
import app.adapter.DropDownAdapter;
import app.adapter.GoodsCategoryAdapter;
import app.adapter.GoodsShopRankAdapter;

import app.listener2.BaseFragment;
import app.listener2.GoodsShopItemClickListener;
import app.listener2.GoodsShopLoadMoreListener;
import app.listener2.GoodsShopMenuListener;
import app.listener2.GoodsShopRefreshListener;
import app.listener2.GoodsShopRequestCallback;
import app.listener2.GoodsShopTabListener;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqGoodsShopRank;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.bean.result.ResGoodsShopRanks;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import net.ellazo.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 商品Tab页面 -- 商品小店排行榜
 */
public class GoodsShopFragment extends BaseFragment {
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public RecyclerView recyclerView;

    public DropDownAdapter subCategoryAdapter;
    public GoodsCategoryAdapter topCategoryAdapter;
    public GoodsShopRankAdapter shopAdapter;
    public List<ResGoodsCategory> categoryList = new ArrayList<>();
    /**
     * A CopyOnWriteArrayList gives iterators a snapshot, so changes made while iterating do not
     * throw ConcurrentModificationException.
     */
    public List<ResGoodsShopRanks.Shop> shopList = new CopyOnWriteArrayList<>();
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    public List<View> filterViews = new ArrayList<>();
    public int totalCount;
    public LinearLayout noDataLayout, loadingLayout;
    /**
     * A single entry: the first tab has nothing to choose, but setupMenu still needs a title and a
     * panel for it.
     */
    public String[] rankTypeNames = {"日榜"};

    public List<String> menuTitles = new ArrayList<>();
    public List<String> dayLabels = new ArrayList<>();
    /**
     * Same list object as dayLabels after onCreateView; the second tab's title and panel items
     * come from it.
     */
    public List<String> subCategoryNames = new ArrayList<>();
    public List<String> dateNames = new ArrayList<>();

    public ReqGoodsShopRank request = new ReqGoodsShopRank();
    public String categoryId = "0";//默认全部
    /**
     * Starts as the first entry of dateNames; sent as the request date.
     */
    public String dateValue = "";
    public String keyword = "";
    /**
     * Sent with every request; neither resetAndReload nor any shown code changes it.
     */
    public int sortType = 5;
    public int pageIndex = 1;//当前请求第几页
    public int resultCode = 0;

    public View rootView;

    /**
     * 有数据时显示列表，否则显示无数据布局
     */
    public static void setListVisible(GoodsShopFragment fragment, boolean visible) {
        // Unlike the live ranking page this switches to noDataLayout, since there is no blank
        // layout here.
        if (visible) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
        } else {
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuse path: nothing is rebuilt and no request is sent, so the list keeps its last data.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            // Must run before setupMenu below, since it is what assigns dropDownMenu.
            ButterKnife.bind(this, rootView);

            dayLabels = AppUtils.getLast7DaysLabels();
            // Same list object as dayLabels, not a copy.
            subCategoryNames = dayLabels;
            dateNames = AppUtils.getLast7DaysDates();
            //set菜单title
            menuTitles.clear();
            menuTitles.add(rankTypeNames[0]);
            menuTitles.add(subCategoryNames.get(0));
            menuTitles.add("全部");
            dateValue = dateNames.get(0);

            //菜单上View
            View constellationView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            RecyclerView constellationRv = constellationView.findViewById(R.id.constellation);
            constellationRv.setLayoutManager(new FlexboxLayoutManager(activity));
            // This adapter is neither kept in a field nor given a listener, so the rank-type panel
            // has no click handling.
            constellationRv.setAdapter(new ConstellationAdapter2(activity, Arrays.asList(rankTypeNames)));
            View smartConstellationView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView smartConstellationRv = smartConstellationView.findViewById(R.id.constellation);
            smartConstellationRv.setLayoutManager(new LinearLayoutManager(activity));
            smartConstellationRv.setAdapter(subCategoryAdapter = new DropDownAdapter(activity, subCategoryNames));
            View selectTypeView = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
            RecyclerView selectTypeRv = selectTypeView.findViewById(R.id.constellation);
            TextView title = selectTypeView.findViewById(R.id.tv_screen_title);
            title.setText("商品类目");
            selectTypeRv.setLayoutManager(new FlexboxLayoutManager(activity));
            selectTypeRv.setAdapter(topCategoryAdapter = new GoodsCategoryAdapter(activity));

            // The date panel and the category panel each get a listener holding this fragment, so
            // a choice can update filters and reload.
            subCategoryAdapter.setOnItemClickListener(new GoodsShopMenuListener(this));
            topCategoryAdapter.setOnItemClickListener(new GoodsShopTabListener(GoodsShopFragment.this));
            filterViews.clear();
            filterViews.add(constellationView);
            filterViews.add(smartConstellationView);
            filterViews.add(selectTypeView);

            //内容列表布局View
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = contentView.findViewById(R.id.mRefreshLayout);
            refreshFooter = contentView.findViewById(R.id.mRefreshFooter);
            recyclerView = contentView.findViewById(R.id.mRecyclerView);
            noDataLayout = contentView.findViewById(R.id.ll_nodata);
            loadingLayout = contentView.findViewById(R.id.ll_load);

            //设置recyclerView属性
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            // Turning off change animations stops rows from cross-fading on in-place updates.
            animator.setSupportsChangeAnimations(false);
            //设置recyclerView内容
            shopAdapter = new GoodsShopRankAdapter(activity);
            shopAdapter.setOnItemClickListener(new GoodsShopItemClickListener(this));
            recyclerView.setAdapter(shopAdapter);

            //设置刷新布局
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new GoodsShopRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new GoodsShopLoadMoreListener(this));
            //加载数据
            loadShopRankData(false);
            // add item views 添加顶部筛选框布局和内容布局
            dropDownMenu.setupMenu(menuTitles, filterViews, contentView);
            //第一个tab不可点击，并隐藏其第二个子View
            dropDownMenu.tabBar.getChildAt(0).setClickable(false);
            View view2 = ((LinearLayout) dropDownMenu.tabBar.getChildAt(0)).getChildAt(1);
            view2.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    @Override
    public void onVisible() {
        //收回筛选框
        if (dropDownMenu != null && dropDownMenu.isOpen()) {
            // Collapses an open panel when the fragment becomes visible again.
            dropDownMenu.closeMenu();
        }
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onNetworkConnected() {
        //加载失败重连
        resetAndReload();
    }

    @Override
    public void onNetworkDisconnected() {
        // Hides only the spinner; the list and no-data layouts keep their state.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTimeLimitReached() {
        // Reloads page 1 with the current filters.
        pageIndex = 1;
        loadShopRankData(false);
    }

    /**
     * 加载数据
     *
     * @param showLoadingPage 为 false 且请求第一页时显示加载布局
     */
    public final void loadShopRankData(boolean showLoadingPage) {
        //构造一个请求对象
        request.setDate(dateValue);
        // All filter fields are copied on each call, so listeners only change a field and call
        // this. pageSize and requester are inherited.
        request.setCategoryId(categoryId);
        request.setKey(keyword);
        request.setSort(sortType);
        // The order value is always 0 here.
        request.setOrderBy(0);
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        //获取请求参数
        ReqGoodsShopRank req = request;
        //加载动画赋值接收数据
        if (pageIndex == 1 && !showLoadingPage) {
            // Only a first-page load with false swaps the content for the spinner; later pages
            // keep the list visible. resetNoMoreData lets the footer page again.
            loadingLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }
        //请求回调
        ApiClient requester = this.requester;
        GoodsShopRequestCallback callback = new GoodsShopRequestCallback(this);
        // The endpoint URL is looked up by key. The body is Gson JSON of the request plus the
        // parameters from getMap.
        String apiUrl = requester.prefs.getUrl("API_GOODS_SHOPS_RANK");
        String requestBody = new Gson().toJson(req);
        HashMap<String, String> paramsMap = req.getMap();
        requester.postAsync(apiUrl, requestBody, paramsMap, callback);
    }

    public void resetAndReload() {
        // No-op before binding or without an account id.
        if (dropDownMenu == null || TextUtils.isEmpty(getAccountId())) return;
        //重置updateTabText
        subCategoryNames = dayLabels;
        dateNames = AppUtils.getLast7DaysDates();
        dropDownMenu.updateTabText(0, rankTypeNames[0]);
        dropDownMenu.updateTabText(1, subCategoryNames.get(0));
        dropDownMenu.updateTabText(2, "全部");
        //重置菜单
        subCategoryAdapter.setSelectedPosition(0);
        topCategoryAdapter.setSelectedPosition(0);
        // sortType is not reset, so it keeps whatever value it has.
        categoryId = "0";//默认全部
        // Read after the reassignment above, so it takes the first of the last 7 days' dates.
        dateValue = dateNames.get(0);
        keyword = "";
        pageIndex = 1;//当前请求第几页
        //滚动到顶部
        recyclerView.scrollToPosition(0);
        //加载数据
        loadShopRankData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing, paired with onPageEnd in onPause under the same name.
        MobclickAgent.onPageStart("商品-小店排行榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品-小店排行榜");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map events) {
        if (events != null) {
            // The raw Map cast is unchecked: a non-List "goods" value throws ClassCastException.
            // Empty or missing lists keep the old categories. Before onCreateView the adapter is
            // null, so only categoryList changes.
            List<ResGoodsCategory> goodsList = (List<ResGoodsCategory>) events.get("goods");
            if (goodsList != null && goodsList.size() > 0) {
                categoryList = goodsList;
                if (null != topCategoryAdapter) {
                    topCategoryAdapter.dataList = goodsList;
                    topCategoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
