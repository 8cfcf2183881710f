/*
 * Shows a paged ranking list under a three-tab drop-down filter bar. Each query is sent as a JSON
 * POST built from the fragment's public filter fields. onCreateView builds the menu, the list and
 * their listeners only once, keeps rootView, and sends the first request; later calls only detach
 * the cached view from its old parent. The listener and callback classes are handed this fragment
 * and then call loadRankData, which copies rankType, categoryId, dateType, timeValue, keyword and
 * pageIndex into the shared request. resetAndReload restores the defaults and the tab texts. Goods
 * categories arrive later through an EventBus event on the main thread.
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
import app.adapter.GoodsLiveRankAdapter;

import app.listener2.BaseFragment;
import app.listener2.GoodsLiveCategoryListener;
import app.listener2.GoodsLiveFilterListener;
import app.listener2.GoodsLiveItemClickListener;
import app.listener2.GoodsLiveLoadMoreListener;
import app.listener2.GoodsLiveRefreshListener;
import app.listener2.GoodsLiveRequestCallback;
import app.listener2.GoodsLiveSearchClickListener;
import app.listener2.GoodsLiveTabListener;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqGoodsLiveRank;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.bean.result.ResGoodsLiveRanks;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import net.ellazo.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 商品Tab页面 -- 带货视频排行榜
 */
public class GoodsLiveFragment extends BaseFragment {
    /**
     * Replaced by getEventData whenever a non-empty "goods" list arrives; an empty or missing list
     * keeps the previous one.
     */
    public List<ResGoodsCategory> categoryList = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public RecyclerView recyclerView;

    public ConstellationAdapter2 rankTypeAdapter;
    public DropDownAdapter subCategoryAdapter;
    public GoodsCategoryAdapter topCategoryAdapter;
    public GoodsLiveRankAdapter rankAdapter;
    public List<ResGoodsLiveRanks.Rank> rankList;
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    /**
     * Drop-down panels in tab order: rank type, date labels, goods category; index i must match
     * menuTitles index i.
     */
    public List<View> filterViews = new ArrayList<>();
    public LinearLayout blankLayout, noDataLayout, loadingLayout;
    /**
     * Index 0 is the default, used for the first tab title here and in resetAndReload.
     */
    public String[] rankTypeNames = {"日榜", "周榜"};

    public List<String> menuTitles = new ArrayList<>();
    /**
     * Day, week and month labels and values are filled from AppUtils once in onCreateView;
     * categoryNames is pointed at dayLabels, not at goods categories.
     */
    public List<String> dayLabels = new ArrayList<>();
    public List<String> categoryNames = new ArrayList<>();
    public List<String> weekLabels = new ArrayList<>();
    /**
     * Read at index 0 together with categoryNames index 0, giving the initial timeValue.
     */
    public List<String> dateNames = new ArrayList<>();
    public List<String> weekValues = new ArrayList<>();
    public List<String> monthValues = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();

    /**
     * One request object reused for every call; loadRankData overwrites each field it sends before
     * posting.
     */
    public ReqGoodsLiveRank request = new ReqGoodsLiveRank();
    /**
     * rankType 1 pairs with rankTypeNames[0]; resetAndReload restores it.
     */
    public int rankType = 1;//默认日榜
    public String categoryId = "0";
    public int dateType = 1;
    public String timeValue = "";
    public String keyword = "";
    /**
     * A value of 1 marks a fresh query and lets loadRankData show the loading layout; larger
     * values are later pages of the same query.
     */
    public int pageIndex = 1;//当前请求第几页
    public int totalCount;
    public int resultCode = 0;

    /**
     * Cached across onCreateView calls, so widgets, adapters and filter state survive when the
     * fragment's view is recreated.
     */
    public View rootView;

    /**
     * 有数据时显示列表，否则显示空白布局
     */
    public static void setListVisible(GoodsLiveFragment fragment, boolean visible) {
        // Only switches refreshLayout against blankLayout; noDataLayout and loadingLayout are left
        // as they are.
        if (visible) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.blankLayout.setVisibility(View.GONE);
        } else {
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.blankLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse path: nothing is rebuilt and no request is sent, so the list keeps its last data.
        if (rootView != null) {
            //防止重复 inflate 抛 java.lang.IllegalStateException: The specified child already has a parent
            //错误，初始化view时判断是否已存在父布局，存在则移除父布局里得子view
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated without a parent; the fragment container attaches the returned view.
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            // Must run before setupMenu below, since it is what assigns dropDownMenu.
            ButterKnife.bind(this, rootView);

            dayLabels = AppUtils.getLast7DaysLabels();
            weekLabels = AppUtils.getRecentWeekRanges();
            monthLabels = AppUtils.getRecentMonths();
            weekValues = AppUtils.getRecentWeekRangeDates();
            monthValues = AppUtils.getRecentMonthRanges();
            // Same list object as dayLabels, not a copy.
            categoryNames = dayLabels;
            dateNames = AppUtils.getLast7DaysDates();
            //set菜单title
            menuTitles.clear();
            menuTitles.add(rankTypeNames[0]);
            // Second tab starts titled with the first day label, matching timeValue below.
            menuTitles.add(categoryNames.get(0));
            menuTitles.add("全部");
            timeValue = dateNames.get(0);

            //菜单上View
            View constellationView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            RecyclerView constellationRv = constellationView.findViewById(R.id.constellation);
            constellationRv.setLayoutManager(new FlexboxLayoutManager(activity));
            // The panel data is Arrays.asList over rankTypeNames, a fixed-size view of that array.
            constellationRv.setAdapter(rankTypeAdapter = new ConstellationAdapter2(activity,
                    Arrays.asList(rankTypeNames)));
            View smartConstellationView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView smartConstellationRv = smartConstellationView.findViewById(R.id.constellation);
            smartConstellationRv.setLayoutManager(new LinearLayoutManager(activity));
            smartConstellationRv.setAdapter(subCategoryAdapter = new DropDownAdapter(activity,
                    categoryNames));
            View selectTypeView = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
            RecyclerView selectTypeRv = selectTypeView.findViewById(R.id.constellation);
            TextView title = selectTypeView.findViewById(R.id.tv_screen_title);
            title.setText("商品类目");
            selectTypeRv.setLayoutManager(new FlexboxLayoutManager(activity));

            // Created with no items; getEventData fills it once categories are posted.
            selectTypeRv.setAdapter(topCategoryAdapter = new GoodsCategoryAdapter(activity));
            // Each panel gets its own listener class holding this fragment, so clicks can change
            // the filter fields and reload.
            rankTypeAdapter.setOnItemClickListener(new GoodsLiveTabListener(GoodsLiveFragment.this));
            subCategoryAdapter.setOnItemClickListener(new GoodsLiveFilterListener(GoodsLiveFragment.this));
            topCategoryAdapter.setOnItemClickListener(new GoodsLiveCategoryListener(GoodsLiveFragment.this));
            filterViews.clear();
            filterViews.add(constellationView);
            filterViews.add(smartConstellationView);
            filterViews.add(selectTypeView);

            //内容列表布局View
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = contentView.findViewById(R.id.mRefreshLayout);
            refreshFooter = contentView.findViewById(R.id.mRefreshFooter);
            recyclerView = contentView.findViewById(R.id.mRecyclerView);
            blankLayout = contentView.findViewById(R.id.ll_blank);
            noDataLayout = contentView.findViewById(R.id.ll_nodata);
            loadingLayout = contentView.findViewById(R.id.ll_load);
            contentView.findViewById(R.id.tv_blank).setVisibility(View.GONE);
            TextView blankSearch = contentView.findViewById(R.id.tv_blank);
            contentView.findViewById(R.id.tv_expert_add).setVisibility(View.GONE);

            //设置recyclerView属性
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            // Turning off change animations stops rows from cross-fading when items are updated in
            // place.
            animator.setSupportsChangeAnimations(false);
            //设置recyclerView内容
            rankAdapter = new GoodsLiveRankAdapter(activity);
            rankAdapter.setOnItemClickListener(new GoodsLiveItemClickListener(this));
            recyclerView.setAdapter(rankAdapter);

            //设置刷新布局
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            // Bounce-back after a pull takes 200 ms.
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new GoodsLiveRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new GoodsLiveLoadMoreListener(this));
            blankSearch.setOnClickListener(new GoodsLiveSearchClickListener(this));
            //加载数据
            loadRankData(false);
            // add item views 添加顶部筛选框布局和内容布局
            dropDownMenu.setupMenu(menuTitles, filterViews, contentView);
        }
        return rootView;
    }

    @Override
    public void onVisible() {
        //收回筛选框
        if (dropDownMenu != null && dropDownMenu.isOpen()) {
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
        // Hides only the loading spinner; the list and blank layouts keep their state.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTimeLimitReached() {
        // Reloads page 1 with the current filters, not reset ones.
        pageIndex = 1;
        loadRankData(false);
    }

    /**
     * 加载数据
     *
     * @param showLoadingPage 为 false 且请求第一页时显示加载布局
     */
    public final void loadRankData(boolean showLoadingPage) {
        //构造一个请求对象
        request.setRankType(rankType);
        // pageSize and requester are not declared in this class, so they are inherited. Because
        // every field is copied on each call, a listener only has to change a field and call this
        // method.
        request.setCategoryId(categoryId);
        request.setDateType(dateType);
        request.setTime(timeValue);
        request.setIndex(pageIndex);
        request.setSize(pageSize);
        request.setKeyword(keyword);
        //获取请求参数
        ReqGoodsLiveRank req = request;
        //加载动画赋值接收数据
        if (pageIndex == 1 && !showLoadingPage) {
            // Only a first-page load with false hides the content and shows the spinner. For
            // example, pageIndex 3 when loading more keeps the list visible. resetNoMoreData
            // clears the footer's end-of-list state so paging can resume for the new query.
            loadingLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }
        //请求回调
        ApiClient requester = this.requester;
        GoodsLiveRequestCallback callback = new GoodsLiveRequestCallback(this);
        // The endpoint URL is looked up by key. The body is the request serialized by Gson, and
        // getMap supplies the accompanying parameters. The callback holds this fragment to apply
        // the response.
        String apiUrl = requester.prefs.getUrl("API_GOODS_LIVE_RANK");
        String requestBody = new Gson().toJson(req);
        HashMap<String, String> paramsMap = req.getMap();
        requester.postAsync(apiUrl, requestBody, paramsMap, callback);
    }

    public void resetAndReload() {
        // No-op before view binding or when there is no account id, so a network reconnect before
        // login does nothing.
        if (dropDownMenu == null || TextUtils.isEmpty(getAccountId())) return;
        // When isBeforeHour(8) holds, the past-7-days label and date lists are used; otherwise the
        // last-7-days ones are used.
        if (isBeforeHour(8)) {
            categoryNames = AppUtils.getPast7DaysLabels();
            dateNames = AppUtils.getPast7DaysDates();
            timeValue = AppUtils.getPast7DaysDates().get(0);
        } else {
            // The labels are the dayLabels list built in onCreateView; the dates are built
            // anew.
            categoryNames = dayLabels;
            dateNames = AppUtils.getLast7DaysDates();
            timeValue = AppUtils.getLast7DaysDates().get(0);
        }
        // Points the date panel at whichever label list was just chosen.
        subCategoryAdapter.dataList = categoryNames;
        //重置updateTabText
        dropDownMenu.updateTabText(0, rankTypeNames[0]);
        dropDownMenu.updateTabText(1, categoryNames.get(0));
        dropDownMenu.updateTabText(2, "全部");
        //重置菜单
        rankTypeAdapter.setSelectedPosition(0);
        subCategoryAdapter.setSelectedPosition(0);
        topCategoryAdapter.setSelectedPosition(0);
        // Same values as the field initializers, so the reload matches a first load; timeValue was
        // already set above.
        rankType = 1;//默认日榜
        categoryId = "0";
        dateType = 1;
        keyword = "";
        pageIndex = 1;//当前请求第几页
        //滚动到顶部
        recyclerView.scrollToPosition(0);
        //加载数据
        loadRankData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timing; onPause ends it under the same page name.
        MobclickAgent.onPageStart("商品-带货视频榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品-带货视频榜");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * EventBus delivers this on the main thread, so the adapter can be updated directly. The raw
     * Map cast is unchecked: a "goods" value that is not a List throws ClassCastException. Before
     * onCreateView the adapter is null, so only categoryList is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map events) {
        if (events != null) {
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
