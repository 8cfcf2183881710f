/*
 * Shows a paged sales-volume ranking of goods under a four-tab drop-down filter (rank period,
 * date, product source, category) and reloads the list when the filters change. onCreateView
 * builds the filter panels, the list and the week and month option lists once, then reuses that
 * root view. The filter state lives in public fields (categoryId, keyword, proFrom, rankType,
 * time, index) that the listener objects, each constructed with this fragment, can reach.
 * requestRankData copies those fields into one reused request, posts it, and hands the reply to
 * GoodsDouyinResponseCallback; resetFilters restores every tab to its default and reloads page 1.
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
import app.adapter.ConstellationAdapter3;
import app.adapter.DouyinVolumeRankAdapter;
import app.adapter.DropDownAdapter;
import app.adapter.GoodsCategoryAdapter;

import app.listener2.BaseFragment;
import app.listener2.GoodsDouyinCategoryListener;
import app.listener2.GoodsDouyinCategoryListener2;
import app.listener2.GoodsDouyinDropdownListener;
import app.listener2.GoodsDouyinItemClickListener;
import app.listener2.GoodsDouyinLoadMoreListener;
import app.listener2.GoodsDouyinRefreshListener;
import app.listener2.GoodsDouyinResponseCallback;
import app.listener2.GoodsDouyinSearchClickListener;
import app.listener2.GoodsDouyinSearchClickListener2;
import app.listener2.GoodsDouyinTabSelectListener;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.GoodsSellerBean;
import com.dorvovik.douyin_android.bean.req.ReqDYVolumeRanks;
import com.dorvovik.douyin_android.bean.result.ResDYVolumeRanks;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import net.ellazo.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 全网销量榜
 */
public class GoodsDouyinFragment extends BaseFragment {

    /**
     * Filled by the generated binding when onCreateView inflates the root view. It stays null until then,
     * which is why resetFilters and onVisible check it first.
     */
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    /**
     * Kept across onCreateView calls; once set, the existing view is reattached instead of
     * rebuilt.
     */
    public View rootView;
    public RecyclerView recyclerView;

    public int totalCount;
    public ConstellationAdapter2 rankTypeAdapter;
    public DropDownAdapter dateAdapter;
    public GoodsCategoryAdapter categoryAdapter;
    public ConstellationAdapter3 sellerAdapter;
    public LinearLayout blankLayout, noDataLayout, loadLayout;
    public TextView hintText;
    public TextView blankText;

    public DouyinVolumeRankAdapter goodsAdapter;
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;

    /**
     * Source options for tab 2; each entry's code is the value proFrom takes, so the "全部" entry's
     * -1 matches the proFrom default.
     */
    public List<GoodsSellerBean> sellers = new CopyOnWriteArrayList<>();
    /**
     * Starts empty; getEventData replaces the reference with each non-empty category list it
     * receives.
     */
    public List<ResGoodsCategory> categories = new ArrayList<>();
    public List<ResDYVolumeRanks.Rank> rankList;
    public List<View> filterViews = new ArrayList<>();
    public String[] rankTitles = {"日榜", "周榜", "月榜"};
    /**
     * Initial tab texts, in the same order as filterViews and the tab indices 0 to 3 that
     * resetFilters updates.
     */
    public List<String> titles = new ArrayList<>();
    //筛选到日期
    public List<String> subFilterItems = new ArrayList<>();
    /**
     * Date values paired by position with the labels in subFilterItems; the first one becomes time
     * by default.
     */
    public List<String> currentSubItems = new ArrayList<>();
    public List<String> dayLabels = new ArrayList<>();
    /**
     * Display labels, "MM月dd日-MM月dd日". weekValues holds the same weeks in "yyyy-MM-dd-yyyy-MM-dd".
     */
    public List<String> weekLabels = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();
    public List<String> weekValues = new ArrayList<>();
    /**
     * On the first day of a month these are the full-month ranges built in onCreateView; on other
     * days they come from AppUtils.
     */
    public List<String> monthValues = new ArrayList<>();
    /**
     * Reused for every call; requestRankData overwrites each field it sends before serializing.
     */
    public ReqDYVolumeRanks request = new ReqDYVolumeRanks();

    /**
     * categoryId "0" and proFrom -1 are the defaults that updateBlankHint and setListVisible test
     * for; index is the 1-based page number sent with each request.
     */
    public String categoryId = "0";
    public String keyword = "";
    public int type = 1;
    public int proFrom = -1;
    public int rankType = 1;
    public String time = "";
    public int index = 1;
    public int resultCode = 0;

    /**
     * Sets the footer shown at the end of the list. When a keyword is the only active filter
     * (category "0", source -1), it shows the "榜单中没有你想要的结果？" prompt with a visible search link
     * wired to GoodsDouyinSearchClickListener; otherwise it shows the plain end text and hides the
     * link. It needs refreshFooter, so it works only after onCreateView.
     */
    public static void updateBlankHint(GoodsDouyinFragment fragment) {
        if (!"".equals(fragment.keyword) && "0".equals(fragment.categoryId) && fragment.proFrom == -1) {
            fragment.refreshFooter.getTv_blank().setText("榜单中没有你想要的结果？");
            fragment.refreshFooter.getTv_search().setVisibility(View.VISIBLE);
            fragment.refreshFooter.getTv_search().setOnClickListener(new GoodsDouyinSearchClickListener(fragment));
        } else {
            fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
            fragment.refreshFooter.getTv_search().setVisibility(View.GONE);
        }
    }

    //列表页的显示处理
    public static void setListVisible(GoodsDouyinFragment fragment, boolean isVisible) {
        if (isVisible) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.blankLayout.setVisibility(View.GONE);
        } else {
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.blankLayout.setVisibility(View.VISIBLE);

            // Same keyword-only test as updateBlankHint, so the empty page and the list footer
            // offer search under the same conditions; blankText's click goes to
            // GoodsDouyinSearchClickListener2.
            if (!"".equals(fragment.keyword) && "0".equals(fragment.categoryId) && fragment.proFrom == -1) {
                fragment.hintText.setText("榜单中没有你想要的结果？");
                fragment.blankText.setVisibility(View.VISIBLE);
            } else {
                fragment.hintText.setText("暂无数据");
                fragment.blankText.setVisibility(View.GONE);
            }
        }
    }

    //重置过滤
    public void resetFilters() {
        // Returns until onCreateView has bound the menu and built the adapters, and while no
        // account id is set; onNetworkConnected can call this before either holds.
        if (dropDownMenu == null) return;
        if (TextUtils.isEmpty(getAccountId())) return;

        // Before hour 8 the date tab uses the past-7-days labels and dates from AppUtils;
        // otherwise it goes back to dayLabels with the last-7-days dates. Either way time becomes
        // the first date, which matches the tab text and the selection set below.
        if (isBeforeHour(8)) {
            subFilterItems = AppUtils.getPast7DaysLabels();
            currentSubItems = AppUtils.getPast7DaysDates();
            time = AppUtils.getPast7DaysDates().get(0);
        } else {
            subFilterItems = dayLabels;
            currentSubItems = AppUtils.getLast7DaysDates();
            time = AppUtils.getLast7DaysDates().get(0);
        }

        // The date panel's adapter now reads the label list chosen above.
        dateAdapter.dataList = subFilterItems;

        // 更新下拉菜单的 tab 文本
        dropDownMenu.updateTabText(0, rankTitles[0]);
        dropDownMenu.updateTabText(1, subFilterItems.get(0));
        dropDownMenu.updateTabText(2, "筛选");
        dropDownMenu.updateTabText(3, "全部");

        // 重置选中状态
        rankTypeAdapter.setSelectedPosition(0);
        dateAdapter.setSelectedPosition(0);
        // This adapter exposes its selection as a plain field, so it needs an explicit refresh to
        // redraw.
        sellerAdapter.selectedIndex = 0;
        sellerAdapter.notifyDataSetChanged(); // 全部
        categoryAdapter.setSelectedPosition(0);

        // index goes back to 1 so the reload fetches the first page with the cleared filters.
        categoryId = "0";
        keyword = "";
        proFrom = -1;
        rankType = 1;
        index = 1;

        // Scrolls to the top before reloading so the new first page shows from its start.
        recyclerView.scrollToPosition(0);
        requestRankData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing view is only detached from its old parent, because a view can have one
        // parent and adding an attached view again throws IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        } else {
            // Inflated without a parent; ButterKnife.bind then fills dropDownMenu, which setupMenu
            // below depends on.
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            ButterKnife.bind(this, rootView);

            // Cleared first so the seven source entries are not duplicated.
            sellers.clear();
            sellers.add(new GoodsSellerBean("全部", -1));
            sellers.add(new GoodsSellerBean("京东", 0));
            sellers.add(new GoodsSellerBean("淘宝", 1));
            sellers.add(new GoodsSellerBean("小店", 2));
            sellers.add(new GoodsSellerBean("天猫", 3));
            sellers.add(new GoodsSellerBean("苏宁", 4));
            sellers.add(new GoodsSellerBean("考拉", 5));

            dayLabels = AppUtils.getLast7DaysLabels();

            // 计算最近四周的周次
            //判断是否是周一，差异化赋值
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK is 1 for Sunday and 2 for Monday, so dayOfWeek - 1 == 1 holds only on
            // Mondays.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            Boolean isMonday = dayOfWeek - 1 == 1;//是否是星期一
            if (isMonday) {
                List<String> weekRangeList = new ArrayList<>();
                // Runs i = 1 to 4 but skips i = 1, giving three weeks. On a Monday, going back 14
                // days lands on a Monday; with weeks starting Monday, setting MONDAY and then
                // SUNDAY gives that Monday and the Sunday six days later. So i = 2 covers 14 to 8
                // days ago, i = 3 covers 21 to 15, and i = 4 covers 28 to 22, and the week ending
                // yesterday is left out.
                for (int i = 1; i < 5; i++) {
                    Calendar weekCalendar = Calendar.getInstance();
                    weekCalendar.setFirstDayOfWeek(Calendar.MONDAY);//设置每周第一天为星期一
                    weekCalendar.add(Calendar.DAY_OF_MONTH, -7 * i); // 减去 i 周
                    weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    Date startDate = weekCalendar.getTime();
                    weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                    Date endDate = weekCalendar.getTime();
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    String startDateStr = format.format(startDate);
                    String endDateStr = format.format(endDate);
                    String weekRangeDate = startDateStr + "-" + endDateStr;
                    if (i != 1) {
                        // 将周次信息添加到周次标签列表中
                        weekRangeList.add(weekRangeDate);
                    }
                }
                weekLabels = weekRangeList;
            } else {
                weekLabels = AppUtils.getRecentWeekRanges();
            }

            // Same week walk as above with yyyy-MM-dd dates; it runs every time, but its result is
            // used only on Mondays.
            List<String> weekRangeDateList = new ArrayList<>();
            for (int i = 1; i < 5; i++) {
                Calendar weekCalendar = Calendar.getInstance();
                weekCalendar.setFirstDayOfWeek(Calendar.MONDAY);//设置每周第一天为星期一
                weekCalendar.add(Calendar.DAY_OF_MONTH, -7 * i); // 减去 i 周
                weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                Date startDate = weekCalendar.getTime();
                weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                Date endDate = weekCalendar.getTime();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String startDateStr = format.format(startDate);
                String endDateStr = format.format(endDate);
                String weekRangeDate = startDateStr + "-" + endDateStr;
                if (i != 1) {
                    // 将周次信息添加到周次标签列表中
                    weekRangeDateList.add(weekRangeDate);
                }
            }

            if (isMonday) {
                weekValues = weekRangeDateList;
            } else {
                weekValues = AppUtils.getRecentWeekRangeDates();
            }

            // 计算最近近4月的月数
            //判断是否是本月第一天，差异化赋值
            Date date2 = new Date();
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            int day = calendar2.get(Calendar.DAY_OF_MONTH); // 获取日期中的天数
            // Only on the first day of a month are the month lists built here; on other days they
            // come from AppUtils.
            Boolean isFirst = day == 1;
            if (isFirst) {
                List<String> monthRangeList = new ArrayList<>();
                // i = 1 is skipped again, so the labels are the months two, three and four back in
                // yyyy-MM form, and the month just ended is left out.
                for (int i = 1; i < 5; i++) {
                    Calendar monthCalendar = Calendar.getInstance();
                    monthCalendar.add(Calendar.MONTH, -1 * i);
                    Date monthDate = monthCalendar.getTime();
                    String monthStr = new SimpleDateFormat("yyyy-MM").format(monthDate);
                    if (i != 1) {
                        // 将月份信息添加到月份标签列表中
                        monthRangeList.add(monthStr);
                    }
                }
                monthLabels = monthRangeList;
            } else {
                monthLabels = AppUtils.getRecentMonths();
            }

            List<String> monthRangeDateList = new ArrayList<>();
            // Each month is moved to day 1 and then to getActualMaximum, so month length and leap
            // years give the right last day; a 30-day month yields "yyyy-MM-01-yyyy-MM-30". As
            // above, i = 1 is dropped.
            for (int i = 1; i < 5; i++) {
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.add(Calendar.MONTH, -1 * i);
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1); // 设置日期为每月第一天
                Date firstDay = monthCalendar.getTime();

                // 设置日期为每月最后一天
                monthCalendar.set(Calendar.DAY_OF_MONTH, monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date lastDay = monthCalendar.getTime();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String startDate = format.format(firstDay);
                String endDate = format.format(lastDay);
                String monthRange = startDate + "-" + endDate;
                if (i != 1) {
                    monthRangeDateList.add(monthRange);
                }
            }

            if (isFirst) {
                monthValues = monthRangeDateList;
            } else {
                monthValues = AppUtils.getRecentMonthRanges();
            }

            // Tab 1's title is read from dayLabels here, before the hour branch below
            // replaces these lists.
            subFilterItems = dayLabels;
            currentSubItems = AppUtils.getLast7DaysDates();

            titles.clear();
            titles.add(rankTitles[0]);
            titles.add(subFilterItems.get(0));
            titles.add("筛选");
            titles.add("全部");

            // Same branch as resetFilters. Before hour 8, time defaults to the first
            // past-7-days date.
            if (isBeforeHour(8)) {
                subFilterItems = AppUtils.getPast7DaysLabels();
                currentSubItems = AppUtils.getPast7DaysDates();
                time = AppUtils.getPast7DaysDates().get(0);
            } else {
                //设置默认日期选项
                subFilterItems = dayLabels;
                currentSubItems = AppUtils.getLast7DaysDates();
                time = AppUtils.getLast7DaysDates().get(0);
            }

            // The four panels go into filterViews in tab order (period, date, source, category),
            // the same indices that titles and resetFilters use.
            View view_list1 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            RecyclerView rv_list1 = view_list1.findViewById(R.id.constellation);
            rv_list1.setLayoutManager(new FlexboxLayoutManager(activity));
            // Arrays.asList gives a fixed-size list backed by rankTitles.
            rankTypeAdapter = new ConstellationAdapter2(activity, Arrays.asList(rankTitles));
            rv_list1.setAdapter(rankTypeAdapter);

            View view_list2 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView rv_list2 = view_list2.findViewById(R.id.constellation);
            rv_list2.setLayoutManager(new LinearLayoutManager(activity));
            // Built from subFilterItems after the hour branch, so before hour 8 this panel lists
            // the past-7-days labels while tab 1's title came from dayLabels.
            dateAdapter = new DropDownAdapter(activity, subFilterItems);
            rv_list2.setAdapter(dateAdapter);

            View view_list3 = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
            RecyclerView rv_list3 = view_list3.findViewById(R.id.constellation);
            TextView tv_screen_title3 = view_list3.findViewById(R.id.tv_screen_title);
            tv_screen_title3.setText("商品来源");
            rv_list3.setLayoutManager(new FlexboxLayoutManager(activity));
            sellerAdapter = new ConstellationAdapter3(activity);
            // Shares the sellers list itself, so clearing or adding to sellers changes the panel's
            // data.
            sellerAdapter.dataList = sellers;
            rv_list3.setAdapter(sellerAdapter);
            sellerAdapter.notifyDataSetChanged();

            View view_list4 = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
            RecyclerView rv_list4 = view_list4.findViewById(R.id.constellation);
            TextView tv_screen_title4 = view_list4.findViewById(R.id.tv_screen_title);
            tv_screen_title4.setText("商品类目");
            rv_list4.setLayoutManager(new FlexboxLayoutManager(activity));
            categoryAdapter = new GoodsCategoryAdapter(activity);
            // Starts with the current categories, which is the initial empty list unless
            // getEventData has already replaced it.
            categoryAdapter.dataList = categories;
            rv_list4.setAdapter(categoryAdapter);

            rankTypeAdapter.setOnItemClickListener(new GoodsDouyinTabSelectListener(this));
            dateAdapter.setOnItemClickListener(new GoodsDouyinDropdownListener(this));
            sellerAdapter.setOnItemClickListener(new GoodsDouyinCategoryListener(this));
            categoryAdapter.setOnItemClickListener(new GoodsDouyinCategoryListener2(this));

            filterViews.clear();
            filterViews.add(view_list1);
            filterViews.add(view_list2);
            filterViews.add(view_list3);
            filterViews.add(view_list4);

            // The list, its footer and the blank, no-data and loading layouts come from a separate
            // layout, which setupMenu installs as the drop-down menu's content view.
            View mRefreshView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = mRefreshView.findViewById(R.id.mRefreshLayout);
            refreshFooter = mRefreshView.findViewById(R.id.mRefreshFooter);
            recyclerView = mRefreshView.findViewById(R.id.mRecyclerView);
            blankLayout = mRefreshView.findViewById(R.id.ll_blank);
            noDataLayout = mRefreshView.findViewById(R.id.ll_nodata);
            loadLayout = mRefreshView.findViewById(R.id.ll_load);
            hintText = mRefreshView.findViewById(R.id.tv_hint);
            blankText = mRefreshView.findViewById(R.id.tv_blank);//搜索

            TextView labelAdd = (TextView) mRefreshView.findViewById(R.id.tv_expert_add);
            labelAdd.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Turning off change animations stops items from cross-fading when they are updated in
            // place; the cast relies on the RecyclerView's default animator, which is a
            // SimpleItemAnimator.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            goodsAdapter = new DouyinVolumeRankAdapter(activity);
            goodsAdapter.setOnItemClickListener(new GoodsDouyinItemClickListener(this));
            recyclerView.setAdapter(goodsAdapter);

            // Pull-to-refresh and load-more go to the two listeners below; the rebound animation
            // lasts 200 ms.
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new GoodsDouyinRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new GoodsDouyinLoadMoreListener(this));

            blankText.setOnClickListener(new GoodsDouyinSearchClickListener2(this));
            // requestRankData touches loadLayout, blankLayout, noDataLayout and refreshLayout, so
            // it can only run after the lookups above have assigned them.
            requestRankData(false);

            dropDownMenu.setupMenu(titles, filterViews, mRefreshView);

            requestRankData(false);
        }
        return rootView;
    }

    @Override
    public void onNetworkConnected() {
        // A reconnect returns every filter to its default and reloads page 1; resetFilters ignores
        // it until the view is built.
        resetFilters();
    }

    @Override
    public void onNetworkDisconnected() {
        // May run before onCreateView assigns loadLayout, so it returns instead of throwing.
        if (loadLayout == null) return;
        loadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商品-全网销量榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as the onPageStart call in onResume, so the start and end calls match.
        MobclickAgent.onPageEnd("商品-全网销量榜");
    }

    @Override
    public void onVisible() {
        // Closes any drop-down panel that was left open, so the list is not covered when the
        // fragment shows again.
        if (dropDownMenu != null && dropDownMenu.isOpen()) dropDownMenu.closeMenu();
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onTimeLimitReached() {
        // Reloads page 1 with the current filters, showing the loading layout.
        index = 1;
        requestRankData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map<String, Object> obj) {
        if (obj != null) {
            // The "goods" value is cast without a check, so a list with another element type fails
            // only when its items are read. A missing or empty list leaves the current categories
            // in place.
            List<ResGoodsCategory> category = (List<ResGoodsCategory>) obj.get("goods");
            if (category != null) {
                if (category.size() > 0) {
                    categories = category;
                    // The adapter is null until onCreateView builds the view.
                    if (categoryAdapter != null) {
                        categoryAdapter.dataList = categories;
                        categoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Fills the shared request from the filter fields and posts it. Age and gender are fixed to
     * "不限", sortValue to 1, and the page size comes from pageSize. With flag false on page 1, the
     * list is swapped for the loading layout; with flag true, or on later pages, the shown views
     * stay as they are.
     */
    public final void requestRankData(boolean flag) {
        request.setAge("不限");
        request.setGender("不限");
        request.setSortValue(1);

        request.setType(type);
        request.setCategoryId(categoryId);
        request.setKeyword(keyword);
        request.setProFrom(proFrom);
        request.setRankType(rankType);
        request.setTime(time);
        request.setIndex(index);
        request.setSize(pageSize);

        if (index == 1 && !flag) {
            loadLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            // resetNoMoreData lets load-more fire again after an earlier page reported no more
            // data.
            refreshLayout.resetNoMoreData();
        }

        ApiClient requester = this.requester;
        // The URL is read from the client's prefs under "API_DYVOLUME_RANK". Gson serializes the
        // request at this point, so later changes to request do not alter this call.
        // request.getMap() is passed along, and GoodsDouyinResponseCallback gets the reply
        // together with this fragment.
        requester.postAsync(
                requester.prefs.getString("API_DYVOLUME_RANK"),
                new Gson().toJson(request),
                request.getMap(),
                new GoodsDouyinResponseCallback(this));
    }
}
