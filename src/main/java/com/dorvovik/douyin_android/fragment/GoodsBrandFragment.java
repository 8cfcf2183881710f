/*
 * Shows a goods brand ranking list under a three-part drop-down filter (rank type, the areaNames
 * date list, and goods category), with pull-to-refresh and paging. onCreateView builds the filter
 * pop-ups and the list once, then starts loading. Clicks, refresh and load-more go to listener
 * objects that receive this fragment and work on its public fields. requestBrandRank copies date,
 * categoryId, brandName and page into the shared request object and posts it;
 * BrandRankResponseHandler handles the reply. reloadData restores default filters and fetches page
 * 1. Category lists arrive through an EventBus event.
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
import app.adapter.GoodsBrandAdapter;
import app.adapter.GoodsCategoryAdapter;
import net.ellazo.ApiClient;
import app.listener2.BaseFragment;
import app.listener2.BrandRankResponseHandler;
import app.listener2.GoodsBrandCategoryListener;
import app.listener2.GoodsBrandItemClickListener;
import app.listener2.GoodsBrandItemListener;
import app.listener2.GoodsBrandLoadMoreListener;
import app.listener2.GoodsBrandRefreshListener;
import app.listener2.GoodsBrandTabListener;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqGoodsBrandRank;
import com.dorvovik.douyin_android.bean.result.ResGoodsBrandRanks;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsBrandFragment extends BaseFragment {
    public View rootView;
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    //  页签标题
    public String[] rankTypes = {"日榜", "周榜", "月榜"};
    /**
     * A copy-on-write list, so iterating it never throws ConcurrentModificationException even if
     * it is written meanwhile.
     */
    public List<ResGoodsBrandRanks> brandRanks = new CopyOnWriteArrayList<>();
    public List<ResGoodsCategory> categories = new ArrayList<>();
    public List<View> filterViews = new ArrayList<>();
    public ConstellationAdapter2 titleAdapter;
    public DropDownAdapter areaAdapter;
    public GoodsCategoryAdapter categoryAdapter;
    public List<String> filterTitles = new ArrayList<>();
    public List<String> areaNames = new ArrayList<>();
    public List<String> dateRanges = new ArrayList<>();
    public List<String> regions = new ArrayList<>();
    public List<String> weekLabels = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();
    public List<String> weekValues = new ArrayList<>();
    public List<String> monthValues = new ArrayList<>();
    public ReqGoodsBrandRank request = new ReqGoodsBrandRank();
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public LinearLayout noDataLayout, loadingLayout;
    public RecyclerView recyclerView;
    public GoodsBrandAdapter brandAdapter;
    /**
     * "0" pairs with category position 0, shown as "全部"; reloadData restores both together.
     */
    public String categoryId = "0";
    public int orderIndex = 1;
    public String date = "";
    public String startDate = "";
    public String endDate = "";
    public String brandName = "";
    /**
     * 1 marks the first page; requestBrandRank treats page 1 without load-more as a fresh load.
     */
    public int page = 1;
    public int totalCount;
    public int resultCode = 0;

    /**
     * 有数据时显示列表，否则显示无数据布局
     */
    public static void showContent(GoodsBrandFragment fragment, boolean hasData) {
        if (hasData) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
        } else {
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater lf, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = lf.inflate(R.layout.layout_list_dropdownmenu, null);
            ButterKnife.bind(this, rootView);

            regions = AppUtils.getRecentMonthRanges();
            weekLabels = AppUtils.getRecentWeekRanges();
            monthLabels = AppUtils.getRecentMonths();
            weekValues = AppUtils.getRecentWeekRangeDates();
            monthValues = AppUtils.getRecentMonthRanges();
            // areaNames now refers to the same list object as regions, not a copy.
            areaNames = regions;
            dateRanges = AppUtils.getLast7DaysRanges();

            // 初始化过滤器标题列表
            filterTitles.clear();
            filterTitles.add(rankTypes[0]);
            // get(0) throws on an empty list, so the AppUtils date lists must hold at least one
            // entry.
            filterTitles.add(areaNames.get(0));
            filterTitles.add("筛选");
            date = dateRanges.get(0);

            // 初始化过滤视图1
            View view1 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            // All three pop-up layouts use the id constellation for their list, so each lookup is
            // scoped to its own inflated view.
            RecyclerView gridPopup = (RecyclerView) view1.findViewById(R.id.constellation);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
            gridPopup.setLayoutManager(layoutManager);
            titleAdapter = new ConstellationAdapter2(activity, Arrays.asList(rankTypes));
            gridPopup.setAdapter(titleAdapter);

            // 初始化过滤视图2
            View view2 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView areaPopup = (RecyclerView) view2.findViewById(R.id.constellation);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
            areaPopup.setLayoutManager(layoutManager2);
            areaAdapter = new DropDownAdapter(activity, areaNames);
            areaPopup.setAdapter(areaAdapter);

            // 初始化过滤视图3
            View view3 = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
            RecyclerView titlePopup = (RecyclerView) view3.findViewById(R.id.constellation);
            TextView txtPopupTitle = (TextView) view3.findViewById(R.id.tv_screen_title);
            txtPopupTitle.setText("商品类目");
            FlexboxLayoutManager layoutManager3 = new FlexboxLayoutManager(activity);
            titlePopup.setLayoutManager(layoutManager3);
            categoryAdapter = new GoodsCategoryAdapter(activity);
            titlePopup.setAdapter(categoryAdapter);

            // Tab 0 picks the rank type, tab 1 a date entry and tab 2 a category; each listener
            // updates this fragment's fields.
            titleAdapter.setOnItemClickListener(new GoodsBrandTabListener(this));
            areaAdapter.setOnItemClickListener(new GoodsBrandCategoryListener(this));
            categoryAdapter.setOnItemClickListener(new GoodsBrandItemListener(this));

            // Pop-up views are matched to filterTitles by index when the menu is set up.
            filterViews.clear();
            filterViews.add(view1);
            filterViews.add(view2);
            filterViews.add(view3);

            // 初始化刷新布局
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = contentView.findViewById(R.id.mRefreshLayout);
            refreshFooter = contentView.findViewById(R.id.mRefreshFooter);
            recyclerView = contentView.findViewById(R.id.mRecyclerView);
            noDataLayout = contentView.findViewById(R.id.ll_nodata);
            loadingLayout = contentView.findViewById(R.id.ll_load);

            LinearLayoutManager manager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(manager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            brandAdapter = new GoodsBrandAdapter(activity);
            brandAdapter.setOnItemClickListener(new GoodsBrandItemClickListener(this));
            recyclerView.setAdapter(brandAdapter);

            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new GoodsBrandRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new GoodsBrandLoadMoreListener(this));

            // Loads with the initial filters. reloadData below issues another page-1 request with
            // reset filters when an account id is present.
            requestBrandRank(false);

            dropDownMenu.setupMenu(filterTitles, filterViews, contentView);
            reloadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品-抖音品牌榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商品-抖音品牌榜");
    }

    /**
     * Runs on the main thread and reads only the "goods" key. A missing or empty list keeps the
     * current categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map<Object, List<?>> eventData) {
        if (eventData == null) {
            return;
        }

        // Unchecked cast: elements are assumed to be ResGoodsCategory and are not checked here.
        List<ResGoodsCategory> gcList = (List<ResGoodsCategory>) eventData.get("goods");
        if (null != gcList && gcList.size() > 0) {
            this.categories = gcList;
            if(null != categoryAdapter) {
                categoryAdapter.dataList = gcList;
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onVisible() {
        // Closes a pop-up left open, so the list is uncovered when the page is shown again.
        if (dropDownMenu != null && dropDownMenu.isOpen()) {
            dropDownMenu.closeMenu();
        }
    }

    @Override
    public void onNetworkConnected() {
        reloadData();
    }

    @Override
    public void onNetworkDisconnected() {
        // Only the loading indicator is hidden; the list and no-data views keep their state.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onInvisible() {

    }

    /**
     * 刷新列表时间
     */
    @Override
    public void onTimeLimitReached() {
        // Repeats the request with the current filters and page.
        requestBrandRank(false);
    }

    /**
     * 请求品牌榜
     *
     * @param isLoadMore
     */
    public final void requestBrandRank (boolean isLoadMore) {
        this.request.setBrandName(brandName);
        this.request.setDate(date);
        this.request.setStartDate(startDate);
        this.request.setEndDate(endDate);
        this.request.setCategoryId(categoryId);
        this.request.setOrderType(1);
        this.request.setOrderValue(3);
        this.request.setPage(page);
        this.request.setSize(pageSize);

        ReqGoodsBrandRank p = this.request;
        // Example: page 1 with isLoadMore false shows the loader, hides both result views, and
        // clears the no-more-data flag so load-more works again. A load-more call keeps the list
        // on screen.
        if (page == 1 && !isLoadMore) {
            loadingLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }

        ApiClient requester = this.requester;
        BrandRankResponseHandler handler = new BrandRankResponseHandler(this);
        // The endpoint URL is read from stored preferences under this key. The body is the request
        // as JSON, alongside its map form.
        requester.postAsync(requester.prefs.getString("API_GOODS_BRANDS_RANK"),
                new Gson().toJson(p), p.getMap(), handler);
    }

    /**
     * 重置筛选条件并重新请求第一页
     */
    public void reloadData() {
        // Returns without doing anything before the view is built or when there is no account id.
        if (null == dropDownMenu) {
            return;
        }
        final String accountId = getAccountId();
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // Before 8 o'clock, as isBeforeHour reports, the second tab switches to the
        // past-seven-days labels.
        if (isBeforeHour(8)) {
            areaNames = AppUtils.getPast7DaysLabels();
            dateRanges = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Eight passes, each stepping one more day back starting with yesterday. Each entry
            // repeats that single day on both sides of "-".
            for (int i = 0; i < 8; i++) {
                calendar.add(Calendar.DATE, -1);
                dateRanges.add(format.format(calendar.getTime()) + "-" + format.format(calendar.getTime()));
            }
            date = AppUtils.getPast7DaysDates().get(0);
        } else {
            areaNames = regions;
            // Here dateRanges, areaNames and regions all share one list object.
            dateRanges = areaNames;
            date = AppUtils.getLast7DaysRanges().get(0);
        }
        // Points the second pop-up at the list chosen above.
        areaAdapter.dataList = areaNames;

        // Tab texts return to defaults: the first rank type, the first date label and "全部".
        dropDownMenu.updateTabText(0, rankTypes[0]);
        dropDownMenu.updateTabText(1, areaNames.get(0));
        dropDownMenu.updateTabText(2, "全部");

        titleAdapter.setSelectedPosition(0);
        areaAdapter.setSelectedPosition(0);
        categoryAdapter.setSelectedPosition(0);
        // These fields are reset to match the position-0 selections made just above.
        this.categoryId = "0";
        orderIndex = 1;
        this.brandName = "";
        this.page = 1;
        // 滚到顶部
        recyclerView.scrollToPosition(0);
        requestBrandRank(false);
    }

}
