/*
 * Shows a paged, filterable list of experts fetched from the endpoint stored under
 * "API_FIND_BLUEV_RANKS", with a four-tab drop-down menu of filters above a refresh-and-load-more
 * list. onCreateView builds every view, adapter and listener once and then calls resetRequest.
 * resetRequest puts the shared request object back to its defaults and calls loadData, which posts
 * that request as JSON. The response decides which of four layouts is visible: loading, blank,
 * no-data or the list itself. Filter listeners, the refresh listeners and the event-bus handler
 * all work on the same request, pageIndex, time and adapter fields. resetRequest and loadData
 * touch views created in onCreateView, so they must not run before it.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter.ConstellationAdapter;
import app.adapter.ConstellationAdapter2;
import app.adapter.DropDownAdapter;
import app.adapter.ExpertBlueVAdapter;

import app.listener2.BaseFragment;
import app.listener2.ExpertBlueFansFilterListener;
import app.listener2.ExpertBlueShopCheckListener;
import app.listener2.ExpertBlueTabListener;
import app.listener2.ExpertBlueVAddClickListener;
import app.listener2.ExpertBlueVCategoryListener;
import app.listener2.ExpertBlueVFilterClickListener;
import app.listener2.ExpertBlueVItemClickListener;
import app.listener2.ExpertBlueVLoadMoreListener;
import app.listener2.ExpertBlueVRefreshListener;
import app.listener2.ExpertBlueVResetClickListener;
import app.listener2.ExpertBlueVShopCheckListener;
import app.listener2.ExpertBlueVTabListener;
import app.listener2.ExpertSearchClickListener;
import app.listener2.ExpertSearchClickListenerAlt;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.req.ReqExpertBlueV;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;
import com.dorvovik.douyin_android.bean.result.ResExpertBlueV;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import net.ellazo.ApiCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝V
 */
public class ExpertBlueVFragment extends BaseFragment{

    /**
     * Bound by ButterKnife inside onCreateView, so it stays null until the first inflate; resetFilterMenu
     * checks this before touching the menu.
     */
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    /**
     * Kept across view recreation: when it is already set, onCreateView only detaches it and
     * returns it, so every field built during the first inflate survives.
     */
    public View rootView;
    /**
     * Holds the masters list from the latest successful response only; earlier pages live in the
     * adapter.
     */
    public List<ResExpertBlueV.ExpertBlueV> experts;
    /**
     * Industry categories delivered through the event bus under the key "author"; empty or null
     * lists never replace it.
     */
    public List<ResAuthorCategory> authorCategories = new ArrayList<>();
    /**
     * Total reported by the server, compared with pageIndex * pageSize to stop paging. With a page
     * size of 30 and totalCount 75, page 2 gives 60 and paging continues, while page 3 gives 90
     * and sets no-more-data.
     */
    public int totalCount;
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public RecyclerView recyclerView;
    public LinearLayout blankLayout;
    public TextView hintText;
    public TextView blankText;
    public TextView addText;
    /**
     * Shown for errors, failures, empty pages and missing data; loadData hides the list whenever
     * this is shown.
     */
    public LinearLayout noDataLayout;
    /**
     * Visible only while a first-page, non-refresh load is running; the finally block hides it
     * after every response.
     */
    public LinearLayout loadLayout;
    public ExpertBlueVAdapter expertAdapter;
    /**
     * The one request shared by all filter listeners; loadData sends it as the JSON body and also
     * passes its getMap() output.
     */
    public ReqExpertBlueV request = new ReqExpertBlueV();

    /**
     * Titles for the first tab; index 0 is the default title set by onCreateView and
     * resetFilterMenu.
     */
    public String[] rankTitles = {"日榜","周榜","月榜"};
    public ConstellationAdapter2 titleAdapter;
    public DropDownAdapter categoryAdapter;
    /**
     * Fans-count chips built from the R.array.fans_num resource; position 0 is restored on menu
     * reset.
     */
    public ConstellationAdapter2 fansAdapter;
    public CheckBox shopCheckBox;
    /**
     * Industry chips start with no list and are filled by getEventData.
     */
    public ConstellationAdapter industryAdapter;

    /**
     * Content views of the drop-down tabs, in tab order 0 to 3, matching menuTitles position by
     * position.
     */
    public List<View> filterViews = new ArrayList<>();
    public List<String> menuTitles = new ArrayList<>();

    /**
     * Labels shown in the date tab. subCategoryNames holds the matching date values, and both
     * lists are switched together by resetFilterMenu.
     */
    public List<String> categoryNames = new ArrayList<>();
    public List<String> subCategoryNames = new ArrayList<>();
    public List<String> dayLabels = new ArrayList<>();

    /**
     * These week and month lists are filled once in onCreateView from AppUtils.
     */
    public List<String> weekLabels = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();
    public List<String> weekValues = new ArrayList<>();
    public List<String> monthValues = new ArrayList<>();
    public String keyword = "";
    /**
     * 1-based page counter. A value of 1 makes loadData replace the adapter list instead of
     * appending to it.
     */
    public int pageIndex = 1;
    /**
     * Code from the last parsed response; it stays unchanged when parsing or the network fails.
     */
    public int resultCode = 0;
    /**
     * Date sent as the request time. It is always taken from the first entry of the chosen date
     * list.
     */
    public String time = "";

    /**
     * Sets the no-data layout to a plain "暂无数据" message and hides its search and add actions.
     */
    public static void showEmptyHint(ExpertBlueVFragment instance) {
        instance.hintText.setText("暂无数据");
        instance.blankText.setVisibility(View.GONE);
        instance.addText.setVisibility(View.GONE);
    }

    /**
     * Footer offers a search link only when a keyword is set, category is 0 and the fans filter is
     * "不限", that is, a search with no other filters applied; in every other case it shows the
     * end-of-list text.
     */
    public static void updateBlankHint(ExpertBlueVFragment instance) {

        if (instance.request.getKeyword() != "" && instance.request.getCategory() == 0 && "不限".equals(instance.request.getFansNum())) {
            instance.refreshFooter.getTv_blank().setText("榜单中没有你想要的结果？");
            instance.refreshFooter.getTv_search().setVisibility(View.VISIBLE);
            instance.refreshFooter.getTv_search().setOnClickListener(new ExpertSearchClickListenerAlt(instance));
        } else {
            instance.refreshFooter.getTv_blank().setText("我是有底线的~");
            instance.refreshFooter.getTv_search().setVisibility(View.GONE);
        }
    }


    /**
     * With isRefresh false on page 1, the whole area switches to the loading layout, and the
     * no-more-data flag is cleared so load-more works again after an earlier end of list.
     */
    public final void loadData(boolean isRefresh) {
        if (pageIndex == 1 && !isRefresh) {
            loadLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }

        // The callback methods below only change visibility and adapter state; paging counters are
        // not changed here.
        requester.postAsync(
                requester.prefs.getString("API_FIND_BLUEV_RANKS"),
                new Gson().toJson(request),
                request.getMap(),
                new ApiCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server-reported error: shows the no-data layout. Unlike onFailure, it
                        // leaves the refresh and load-more indicators as they are.
                        showError(code, msg);
                        noDataLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        loadLayout.setVisibility(View.GONE);
                        blankLayout.setVisibility(View.GONE);
                        updateBlankHint(ExpertBlueVFragment.this);
                        showEmptyHint(ExpertBlueVFragment.this);
                    }

                    @Override
                    public void onFailure(IOException e) {
                        // Transport failure: also ends both refresh indicators so the header and
                        // footer stop spinning.
                        showNetworkError();
                        noDataLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loadLayout.setVisibility(View.GONE);
                        blankLayout.setVisibility(View.GONE);
                        showEmptyHint(ExpertBlueVFragment.this);
                        updateBlankHint(ExpertBlueVFragment.this);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            // The code is kept as a string for the "0" comparison below and parsed
                            // into resultCode for the numeric checks.
                            String code = new JSONObject(json).optInt("code") + "";
                            String msg = new JSONObject(json).optString("msg");
                            String data = new JSONObject(json).optString("data");
                            resultCode = Integer.parseInt(code);
                            // Codes 1006 and 1010 open the one-key login with that code and switch
                            // MainActivity to its active tab; no list update follows except the
                            // finally block.
                            if (resultCode == 1006 || resultCode == 1010) {
                                OneKeyLogin.showOneKeyLogin(activity, resultCode);
                                MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                            } else if (resultCode == 1003){
                                refreshLayout.finishLoadMore();
                                startActivity(new Intent(getActivity(), VipActivity.class));
                            } else if (resultCode == 1013){
                                refreshLayout.finishLoadMore();
                                startActivity(new Intent(getActivity(), VipActivity.class));
                            }
                            else {
                                // A page is accepted only when the code is "0" and the data string
                                // is non-empty; otherwise the else branch handles it as a failure.
                                if (code.equals("0") && !TextUtils.isEmpty(data)) {
                                    // The full JSON is parsed a second time with a generic type
                                    // token, so data is read as ResExpertBlueV inside BaseResult.
                                    ResExpertBlueV expertResult = ((BaseResult<ResExpertBlueV>) new Gson().fromJson(json, new TypeToken<BaseResult<ResExpertBlueV>>() {}.getType())).getData();
                                    if (expertResult != null) {
                                        totalCount = expertResult.getTotalCount();
                                        experts = expertResult.getMasters();
                                        if (experts != null && experts.size() > 0) {
                                            // Page 1 replaces the adapter's list by reference;
                                            // later pages are appended through addData.
                                            if (pageIndex == 1) {
                                                expertAdapter.dataList = experts;
                                            } else {
                                                expertAdapter.addData(experts);
                                            }
                                            blankLayout.setVisibility(View.GONE);
                                            noDataLayout.setVisibility(View.GONE);
                                            refreshLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            blankLayout.setVisibility(View.GONE);
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            refreshLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        blankLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Code 1002 fails silently; every other non-zero code shows
                                    // the server message as a toast.
                                    if (resultCode != 1002) {
                                        AppUtils.showToastView(context, msg);
                                    }
                                    // Only a first-page failure switches to the no-data view; a
                                    // failed later page keeps the rows already shown.
                                    if (pageIndex == 1) {
                                        blankLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                        showEmptyHint(ExpertBlueVFragment.this);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON falls back to the same no-data state as a network
                            // error.
                            e.printStackTrace();
                            blankLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            showEmptyHint(ExpertBlueVFragment.this);
                            updateBlankHint(ExpertBlueVFragment.this);
                        } finally {
                            // Runs after every branch, including login and VIP redirects: hides
                            // loading, ends both indicators, redraws the list and recomputes the
                            // end-of-list state.
                            loadLayout.setVisibility(View.GONE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            expertAdapter.notifyDataSetChanged();
                            // totalCount keeps its previous value when no page was parsed, so the
                            // comparison then uses the last known total.
                            if (pageIndex * pageSize >= totalCount) {
                                refreshLayout.setNoMoreData(true);
                                updateBlankHint(ExpertBlueVFragment.this);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                        }
                    }
                }
        );
    }

    public void resetFilterMenu() {
        // Does nothing before the view is bound or when getAccountId returns an empty value.
        if (dropDownMenu == null || TextUtils.isEmpty(getAccountId())) { return; }
        // Both date lists start as dayLabels; the branch below then replaces them according to the
        // hour.
        subCategoryNames = categoryNames = dayLabels;
        // Before hour 8 the past-7-days lists are used. get(0) throws if the chosen list is
        // empty.
        if (isBeforeHour(8)) {
            categoryNames = AppUtils.getPast7DaysLabels();
            subCategoryNames = AppUtils.getPast7DaysDates();
            time = AppUtils.getPast7DaysDates().get(0);
        } else {
            subCategoryNames = AppUtils.getLast7DaysDates();
            categoryNames = dayLabels;
            time = AppUtils.getLast7DaysDates().get(0);
        }

        // Only the date list changes with the hour, so only this adapter gets new data.
        categoryAdapter.dataList = categoryNames;
        // Tab titles go back to their defaults. Tab 1 shows the first value of subCategoryNames,
        // while onCreateView uses the first of categoryNames.
        dropDownMenu.updateTabText(0, rankTitles[0]);
        dropDownMenu.updateTabText(1, subCategoryNames.get(0));
        dropDownMenu.updateTabText(2, "筛选");
        dropDownMenu.updateTabText(3, "全部");
        // Selections return to position 0 so the highlighted chips match the defaults that
        // resetRequest is about to send.
        titleAdapter.setSelectedPosition(0);
        categoryAdapter.setSelectedPosition(0);
        fansAdapter.setSelectedPosition(0);
        industryAdapter.setSelectedPosition(0);
        shopCheckBox.setChecked(false);
        // Reloads page 1 with the new time value chosen above.
        resetRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, and adding it while still attached throws
        // IllegalStateException, so the cached root is detached before it is returned.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) this.rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this.rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            // Binds dropDownMenu; the refresh views are looked up by hand further down.
            ButterKnife.bind(this, rootView);

            // Date, week and month lists are computed once, at first inflate; resetFilterMenu
            // recomputes only the date lists.
            dayLabels = AppUtils.getLast7DaysLabels();
            weekLabels = AppUtils.getRecentWeekRanges();
            monthLabels = AppUtils.getRecentMonths();
            weekValues = AppUtils.getRecentWeekRangeDates();
            monthValues = AppUtils.getRecentMonthRanges();

            categoryNames = dayLabels;
            subCategoryNames = AppUtils.getLast7DaysDates();

            // Cleared so the list holds exactly four titles in tab order.
            menuTitles.clear();
            menuTitles.add(rankTitles[0]);
            menuTitles.add(categoryNames.get(0));
            menuTitles.add("筛选");
            menuTitles.add("全部");

            // Initial request time; resetRequest copies this field into the request.
            time = subCategoryNames.get(0);

            // Tab 0: rank-type chips laid out in a flexbox.
            View v1 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            RecyclerView recyclerView1 = v1.findViewById(R.id.constellation);
            FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(activity);
            recyclerView1.setLayoutManager(layoutManager1);
            titleAdapter = new ConstellationAdapter2(activity, Arrays.asList(rankTitles));
            recyclerView1.setAdapter(titleAdapter);

            // Tab 1: vertical list of date labels.
            View v2 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView recyclerView2 = v2.findViewById(R.id.constellation);
            recyclerView2.setLayoutManager(new LinearLayoutManager(activity));
            categoryAdapter = new DropDownAdapter(activity, categoryNames);
            recyclerView2.setAdapter(categoryAdapter);

            // Tab 2: fans-count chips, shop checkbox, and confirm and clear buttons.
            View v3 = getLayoutInflater().inflate(R.layout.layout_expert_item_filter3, null);

            RecyclerView fansNum = v3.findViewById(R.id.fans_num);
            shopCheckBox = v3.findViewById(R.id.cb_isshop);
            LinearLayout shopLayout = v3.findViewById(R.id.ll_isshop);

            TextView tv_sure = v3.findViewById(R.id.tv_sure);
            TextView tv_clear = v3.findViewById(R.id.tv_clear);

            // The same fansNumList instance goes to the adapter and to two listeners, so they
            // share the same positions.
            String[] fansNumArray = activity.getResources().getStringArray(R.array.fans_num);
            List<String> fansNumList = Arrays.asList(fansNumArray);
            fansNum.setLayoutManager(new FlexboxLayoutManager(activity));
            fansAdapter = new ConstellationAdapter2(activity, fansNumList);
            fansNum.setAdapter(fansAdapter);

            // Tab 3: industry chips, filled later by getEventData.
            View v4 = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
            RecyclerView recyclerView4 = v4.findViewById(R.id.constellation);
            TextView tv_screen_title = v4.findViewById(R.id.tv_screen_title);
            tv_screen_title.setText("达人行业");
            FlexboxLayoutManager layoutManager4 = new FlexboxLayoutManager(activity);
            recyclerView4.setLayoutManager(layoutManager4);
            industryAdapter = new ConstellationAdapter(activity);
            recyclerView4.setAdapter(industryAdapter);

            // Each listener receives this fragment and works through its public fields and
            // methods.
            titleAdapter.setOnItemClickListener(new ExpertBlueVTabListener(this));
            categoryAdapter.setOnItemClickListener(new ExpertBlueTabListener(this));
            fansAdapter.setOnItemClickListener(new ExpertBlueFansFilterListener(this,fansNumList));
            shopCheckBox.setOnCheckedChangeListener(new ExpertBlueShopCheckListener(this));
            shopLayout.setOnClickListener(new ExpertBlueVShopCheckListener(this));
            tv_sure.setOnClickListener(new ExpertBlueVResetClickListener(this));
            tv_clear.setOnClickListener(new ExpertBlueVFilterClickListener(this, fansNumList));
            industryAdapter.setOnItemClickListener(new ExpertBlueVCategoryListener(this));

            // Cleared so the list holds exactly four views in the same order as menuTitles.
            filterViews.clear();
            filterViews.add(v1);
            filterViews.add(v2);
            filterViews.add(v3);
            filterViews.add(v4);

            // The list area is inflated separately and handed to dropDownMenu as its content view.
            View rootRefreshView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = rootRefreshView.findViewById(R.id.mRefreshLayout);
            refreshFooter = rootRefreshView.findViewById(R.id.mRefreshFooter);
            recyclerView = rootRefreshView.findViewById(R.id.mRecyclerView);
            blankLayout = rootRefreshView.findViewById(R.id.ll_blank);
            noDataLayout = rootRefreshView.findViewById(R.id.ll_nodata);
            loadLayout = rootRefreshView.findViewById(R.id.ll_load);
            hintText = rootRefreshView.findViewById(R.id.tv_hint);
            blankText = rootRefreshView.findViewById(R.id.tv_blank);
            addText = rootRefreshView.findViewById(R.id.tv_expert_add);

            // Search and add actions start hidden; showEmptyHint hides them again after failed
            // loads.
            addText.setVisibility(View.GONE);
            blankText.setVisibility(View.GONE);

            addText.setOnClickListener(new ExpertBlueVAddClickListener(this));

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            // The cast relies on the RecyclerView's default item animator being a
            // SimpleItemAnimator.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            //关闭Change动画
            itemAnimator.setSupportsChangeAnimations(false);
            expertAdapter = new ExpertBlueVAdapter(activity);
            expertAdapter.setOnItemClickListener(new ExpertBlueVItemClickListener(this));
            recyclerView.setAdapter(expertAdapter);

            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            // Sets the rebound animation to 200 ms. Pull-to-refresh and load-more call back into
            // this fragment through the two listeners below.
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new ExpertBlueVRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new ExpertBlueVLoadMoreListener(this));

            blankText.setOnClickListener(new ExpertSearchClickListener(this));

            // resetRequest reads recyclerView and loadData reads the layouts assigned above, so
            // this call must come after those lookups.
            resetRequest();
            dropDownMenu.setupMenu(menuTitles, filterViews, rootRefreshView);

            resetRequest();
        }
        return this.rootView;
    }

    @Override
    public void onInvisible() {

    }

    /**
     * Ends analytics page tracking under the same page name used in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("达人-蓝V榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("达人-蓝V榜");
    }

    /**
     * Runs on the main thread, so the adapter can be updated directly. The "author" value is cast
     * without a check to a list of ResAuthorCategory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map data) {
        if (data != null) {
            List<ResAuthorCategory> authors = (List<ResAuthorCategory>) data.get("author");
            if (authors != null && authors.size() > 0) {
                authorCategories = authors;
                // Events can arrive before onCreateView has built the adapter. The data is still stored in
                // authorCategories in that case.
                if (industryAdapter != null) {
                    industryAdapter.dataList = authorCategories;
                    industryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reloads page 1 with default filters.
     */
    @Override
    public void onTimeLimitReached() {
        resetRequest();
    }

    /**
     * Hides only the loading layout; the other layouts keep their current state.
     */
    @Override
    public void onNetworkDisconnected() {
        loadLayout.setVisibility(View.GONE);
    }

    /**
     * Through resetFilterMenu, this recomputes the date lists and reloads, but only when the menu
     * is bound and an account id is present.
     */
    @Override
    public void onNetworkConnected() {
        resetFilterMenu();
    }

    /**
     * Closes any drop-down left open when the fragment becomes visible again.
     */
    @Override
    public void onVisible() {
        if (dropDownMenu != null && dropDownMenu.isOpen()) {
            dropDownMenu.closeMenu();
        }
    }

    /**
     * Sets pageIndex and the request index both to 1, clears the keyword, category, fans and shop
     * filters, and uses rank type 1, size 30 and the current time field. The list scrolls to the
     * top and loadData(false) shows the loading layout.
     */
    public final void resetRequest() {
        pageIndex = 1;
        request.setCategory(0);
        request.setFansNum("不限");
        request.setIndex(1);
        request.setIsShop(0);
        request.setKeyword("");
        request.setRankType(1);
        request.setSize(30);
        request.setTime(time);
        recyclerView.scrollToPosition(0);
        loadData(false);
    }
}
