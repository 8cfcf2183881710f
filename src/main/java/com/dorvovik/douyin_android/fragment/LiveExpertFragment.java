/*
 * Shows a paged ranking of live-stream authors under a four-tab drop-down filter: rank type, date,
 * author industry and goods category. onCreateView builds the four popup views and the list, wires
 * item, refresh and load-more listeners that each receive the fragment itself, and loads page one.
 * reloadFirstPage resets the shared rankRequest and pageIndex, and loadRankList posts the request
 * and switches among the loading, blank, no-network and list layouts based on the reply.
 * resetFilterMenu puts every tab back on its first choice and reloads, while category lists
 * arriving over EventBus fill the two category adapters.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter.DropDownAdapter;
import app.adapter.ConstellationAdapter;
import app.adapter.LiveExpertRankAdapter;
import app.adapter.ConstellationAdapter2;
import app.adapter.GoodsCategoryAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.req.ReqLiveAuthorRank;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.bean.result.ResLiveAuthorRank;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import app.listener2.BaseFragment;
import app.listener2.LiveExpertUserSearchListener;
import app.listener2.LiveExpertMusicSearchListener;
import app.listener2.LiveExpertRankListener;
import app.listener2.LiveExpertTimeListener;
import app.listener2.LiveExpertTabListener;
import app.listener2.LiveExpertCategoryListener;
import app.listener2.LiveExpertAddExpertClickListener;
import app.listener2.LiveExpertItemClickListener;
import app.listener2.LiveExpertRefreshListener;
import app.listener2.LiveExpertLoadMoreListener;

import app.util.AppUtils;
import app.util.OneKeyLogin;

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

public class LiveExpertFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and null before that, which is why resetFilterMenu
     * and onVisible check it.
     */
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    public ConstellationAdapter2 mainTypeAdapter;
    public DropDownAdapter subTypeAdapter;
    public ConstellationAdapter authorCategoryAdapter;
    public GoodsCategoryAdapter goodsCategoryAdapter;
    /**
     * Hold the last non-empty category lists received in getEventData; the adapters are given
     * these same list objects.
     */
    public List<ResAuthorCategory> authorCategories = new ArrayList<>();
    public List<ResGoodsCategory> goodsCategories = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView hintText,blankText,addExpertText;
    public LinearLayout noDataLayout,loadLayout,blankLayout;
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public List<View> popupViews = new ArrayList<>();
    /**
     * Labels of tab 0; mainTypeAdapter shows them and resetFilterMenu restores index 0.
     */
    public String rankTypes[] = {"日榜","周榜","月榜"};
    public List<String> menuTitles = new ArrayList<>();
    /**
     * Labels shown in the date tab, either dayLabels or the past-7-days labels, chosen in
     * onCreateView and resetFilterMenu.
     */
    public List<String> categoryNames = new ArrayList<>();
    /**
     * Dates matching categoryNames entry by entry; rankTime is taken from the first one.
     */
    public List<String> timeNames = new ArrayList<>();
    public List<String> dayLabels = new ArrayList<>();
    public List<String> weekLabels = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();
    public List<String> weekValues = new ArrayList<>();
    public List<String> monthValues = new ArrayList<>();
    public LiveExpertRankAdapter liveAuthorAdapter;
    /**
     * Rows of the latest successful page; on page one this list object becomes the adapter's list
     * itself.
     */
    public List<ResLiveAuthorRank.LiveAuthorRank> liveAuthorRanks;
    /**
     * Total rows reported by the server, compared with pageIndex × pageSize to decide whether
     * another page exists.
     */
    public int totalCount;
    /**
     * One request object reused for every page; reloadFirstPage resets its filters and
     * loadRankList serialises it as it stands.
     */
    public ReqLiveAuthorRank rankRequest = new ReqLiveAuthorRank();
    public int lastResultCode = 0;//记录上次请求结果的code
    /**
     * Date for the next first-page request; reloadFirstPage copies it into rankRequest, so it must
     * be set before that call.
     */
    public String rankTime = "";

    @Override
    public void onNetworkConnected(){
        // Restores all tabs and reloads, so the list is fetched again once the network returns.
        resetFilterMenu();
    }

    @Override
    public void onNetworkDisconnected(){
        // Only the spinner is hidden; the other layouts keep their current visibility.
        loadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVisible(){
        DropDownMenu dropDownMenu = this.dropDownMenu;
        // Closes a drop-down left open when the fragment becomes visible again; the null check
        // covers a call before binding.
        if (dropDownMenu != null && dropDownMenu.isOpen()){
            this.dropDownMenu.closeMenu();
        }
    }

    @Override
    public void onInvisible(){

    }

    @Override
    public void onTimeLimitReached(){
        // Reloads page one with the current rankTime but with every other request filter back at
        // its default.
        reloadFirstPage();
    }

    public String searchText = "";
    /**
     * 1-based page number; page one replaces the list and later pages append to it.
     */
    public int pageIndex = 1;

    /**
     * The same page name is passed to both Umeng calls in onResume and onPause so the start and
     * end pair up.
     */
    private final static String PAGE_START_LABEL = "直播-直播达人榜";
    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(PAGE_START_LABEL);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(PAGE_START_LABEL);
    }

    @Override
    public void onStart(){
        super.onStart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
        // Must run before anything touches dropDownMenu, because this call assigns it.
        ButterKnife.bind(this, contentView);

        // dayLabels keeps the original date labels so resetFilterMenu can restore them after
        // switching to the past-7-days lists.
        dayLabels = AppUtils.getLast7DaysLabels();
        weekLabels = AppUtils.getRecentWeekRanges();
        monthLabels = AppUtils.getRecentMonths();
        weekValues = AppUtils.getRecentWeekRangeDates();
        monthValues = AppUtils.getRecentMonthRanges();
        // The date tab starts with dayLabels, and this same list object is handed to
        // subTypeAdapter below.
        categoryNames = dayLabels;
        timeNames = AppUtils.getLast7DaysDates();

        // Tab titles follow popupViews order: rank type, first date label, filter, all. get(0)
        // needs at least one date label.
        menuTitles.clear();
        menuTitles.add(rankTypes[0]);
        menuTitles.add(categoryNames.get(0));
        menuTitles.add("筛选");
        menuTitles.add("全部");

        // Chosen here because reloadFirstPage below copies rankTime into the request.
        rankTime = timeNames.get(0);

        // Tab 0: rank types laid out in a wrapping row.
        View view1 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
        RecyclerView recyclerView1 = (RecyclerView) view1.findViewById(R.id.constellation);
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(activity);
        recyclerView1.setLayoutManager(flexboxLayoutManager1);
        mainTypeAdapter = new ConstellationAdapter2(activity, Arrays.asList(rankTypes));
        recyclerView1.setAdapter(mainTypeAdapter);

        // Tab 1: a vertical list of date labels.
        View view2 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
        RecyclerView recyclerView2 = (RecyclerView) view2.findViewById(R.id.constellation);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        recyclerView2.setLayoutManager(linearLayoutManager1);
        subTypeAdapter = new DropDownAdapter(activity, categoryNames);
        recyclerView2.setAdapter(subTypeAdapter);

        // Tab 2: author-industry chips, empty until getEventData supplies the author list.
        View view3 = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
        RecyclerView recyclerView3 = (RecyclerView) view3.findViewById(R.id.constellation);
        TextView textView3 = (TextView) view3.findViewById(R.id.tv_screen_title);
        textView3.setText("达人行业");
        FlexboxLayoutManager flexboxLayoutManager3 = new FlexboxLayoutManager(activity);
        recyclerView3.setLayoutManager(flexboxLayoutManager3);
        authorCategoryAdapter = new ConstellationAdapter(activity);
        recyclerView3.setAdapter(authorCategoryAdapter);

        // Tab 3: goods-category chips, filled the same way from the goods list.
        View view4 = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
        RecyclerView recyclerView4 = (RecyclerView) view4.findViewById(R.id.constellation);
        TextView textView4 = (TextView) view4.findViewById(R.id.tv_screen_title);
        textView4.setText("商品类目");
        FlexboxLayoutManager flexboxLayoutManager4 = new FlexboxLayoutManager(activity);
        recyclerView4.setLayoutManager(flexboxLayoutManager4);
        goodsCategoryAdapter = new GoodsCategoryAdapter(activity);
        recyclerView4.setAdapter(goodsCategoryAdapter);

        // Each listener receives the fragment, so through its public members it can change
        // rankRequest, tab texts and paging and trigger loads.
        mainTypeAdapter.setOnItemClickListener(new LiveExpertRankListener(LiveExpertFragment.this));

        subTypeAdapter.setOnItemClickListener(new LiveExpertTimeListener(LiveExpertFragment.this));
        
        authorCategoryAdapter.setOnItemClickListener(new LiveExpertTabListener(LiveExpertFragment.this));
        
        goodsCategoryAdapter.setOnItemClickListener(new LiveExpertCategoryListener(LiveExpertFragment.this));

        // Cleared first so a repeated onCreateView does not append duplicates; the order must
        // match menuTitles.
        popupViews.clear();
        popupViews.add(view1);
        popupViews.add(view2);
        popupViews.add(view3);
        popupViews.add(view4);
        //内容
        View listView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
        refreshLayout = listView.findViewById(R.id.mRefreshLayout);
        refreshFooter = listView.findViewById(R.id.mRefreshFooter);
        recyclerView = listView.findViewById(R.id.mRecyclerView);

        blankLayout = listView.findViewById(R.id.ll_blank);
        noDataLayout = listView.findViewById(R.id.ll_nodata);
        loadLayout = listView.findViewById(R.id.ll_load);
        hintText = listView.findViewById(R.id.tv_hint);
        blankText = listView.findViewById(R.id.tv_blank);
        addExpertText = listView.findViewById(R.id.tv_expert_add);
        addExpertText.setVisibility(View.VISIBLE);
        addExpertText.setOnClickListener(new LiveExpertAddExpertClickListener(LiveExpertFragment.this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        liveAuthorAdapter = new LiveExpertRankAdapter(activity);
        liveAuthorAdapter.setOnItemClickListener(new LiveExpertItemClickListener(LiveExpertFragment.this));
        recyclerView.setAdapter(liveAuthorAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setReboundDuration(200);
        refreshLayout.setOnRefreshListener(new LiveExpertRefreshListener(LiveExpertFragment.this));
        refreshLayout.setOnLoadMoreListener(new LiveExpertLoadMoreListener(LiveExpertFragment.this));
        // Tapping the blank-state prompt goes to the user-search listener; updateEmptyHint decides
        // when that prompt is visible.
        blankText.setOnClickListener(new LiveExpertUserSearchListener(LiveExpertFragment.this));

        reloadFirstPage();

        //init dropdownmenu
        dropDownMenu.setupMenu(menuTitles, popupViews, listView);

        reloadFirstPage();

        return contentView;

    }

    public void resetFilterMenu(){
        // Skips the reset before binding or when there is no account id, and nothing is reloaded
        // in that case.
        if (dropDownMenu == null || TextUtils.isEmpty(getAccountId())){
            return;
        }

        // Before hour 8 the date tab uses the past-7-days lists, otherwise the lists built in onCreateView.
        // rankTime always takes the first date of whichever set applies.
        if (isBeforeHour(8)) {
            categoryNames = AppUtils.getPast7DaysLabels();
            timeNames = AppUtils.getPast7DaysDates();
            rankTime = AppUtils.getPast7DaysDates().get(0);
        }else {
            categoryNames = dayLabels;
            timeNames = AppUtils.getLast7DaysDates();
            rankTime = AppUtils.getLast7DaysDates().get(0);
        }
        // Points the date tab at the chosen labels so its positions line up with timeNames.
        subTypeAdapter.dataList = categoryNames;

        // Indices follow the tab order set in onCreateView.
        dropDownMenu.updateTabText(0, rankTypes[0]);
        dropDownMenu.updateTabText(1, categoryNames.get(0));
        dropDownMenu.updateTabText(2, "筛选");
        dropDownMenu.updateTabText(3, "全部");//商品分类

        // Every popup returns to its first item, matching the default request that reloadFirstPage
        // rebuilds.
        mainTypeAdapter.setSelectedPosition(0);
        subTypeAdapter.setSelectedPosition(0);
        authorCategoryAdapter.setSelectedPosition(0);
        goodsCategoryAdapter.setSelectedPosition(0);

        // Scrolls to the top before reloading so page one is seen from its start.
        recyclerView.scrollToPosition(0);
        reloadFirstPage();
    }

    public final void loadRankList(boolean load){
        // Only a fresh page one with load false shows the full-screen spinner and hides the rest;
        // with load true, or on later pages, the current list stays visible during loading.
        if (pageIndex == 1 && !load) {
            loadLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            // Clears the no-more-data state left by the previous query's last page.
            refreshLayout.resetNoMoreData();
        }

        // Sends rankRequest as a JSON body together with its map form, and the callback updates
        // the views directly.
        requester.postAsync("api/live/PostLiveAuthorRank", new Gson().toJson(rankRequest), rankRequest.getMap(), new ApiCallback(){
            @Override
            public void onError(int code, String msg) {
                // A server error shows the blank state, with the hint chosen by updateEmptyHint.
                blankLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                loadLayout.setVisibility(View.GONE);
                updateEmptyHint(LiveExpertFragment.this);
            }

            @Override
            public void onFailure(IOException e) {
                // A transport failure shows the no-network layout and stops both refresh
                // animations.
                showNetworkError();
                noDataLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadLayout.setVisibility(View.GONE);
                blankLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    // A malformed body throws JSONException into the catch below, which shows the
                    // blank state.
                    int code = new JSONObject(str).optInt("code");
                    String msg = new JSONObject(str).optString("msg");
                    String data = new JSONObject(str).optString("data");
                    // Stored before any branch, so it holds the code of every parsed reply,
                    // including those that return early.
                    lastResultCode = code;
                    // For these codes the one-key login opens and MainActivity.instance.selectTab
                    // runs with the active tab index. Like 1003 and 1013 this returns early, yet
                    // the finally block still hides the spinner, ends refresh and runs the
                    // last-page test.
                    if (code == 1006 || code == 1010){
                        OneKeyLogin.showOneKeyLogin(activity, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex,0);
                        return;
                    }else if (code == 1003){
                        startActivity(new Intent(getActivity(), VipActivity.class));
                        return;
                    }else if (code == 1013){
                        refreshLayout.finishLoadMore();
                        startActivity(new Intent(getActivity(), VipActivity.class));
                        return;
                    }else if (code != 0 || TextUtils.isEmpty(data)) {
                        if(code != 1002){
                            AppUtils.showToastView(context, msg);
                        }
                        if (pageIndex == 1) {
                            blankLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Parses the whole reply again into a typed BaseResult to get the page
                        // object.
                        ResLiveAuthorRank data1 = (ResLiveAuthorRank) ((BaseResult) new Gson().fromJson(str, new TypeToken<BaseResult<ResLiveAuthorRank>>() {
                        }.getType())).getData();
                        if (data1 != null) {
                            totalCount = data1.getTotalCount();
                            liveAuthorRanks = data1.getLiveAuthorRankList();
                            // A non-empty page one replaces the adapter's list and later pages
                            // append. An empty page shows the blank state, even past page one.
                            if (liveAuthorRanks != null && liveAuthorRanks.size() > 0) {
                                if (pageIndex == 1) {
                                    liveAuthorAdapter.dataList = liveAuthorRanks;
                                } else {
                                    liveAuthorAdapter.addData(liveAuthorRanks);
                                }
                                blankLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                blankLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            blankLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }
                    updateEmptyHint(LiveExpertFragment.this);

                } catch (JSONException e) {
                    e.printStackTrace();
                    blankLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }finally {
                    loadLayout.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Redraws after every parsed reply, including error codes and early returns.
                    liveAuthorAdapter.notifyDataSetChanged();
                    // The page size is pageSize (set in reloadFirstPage), so pages end when
                    // pageIndex × size reaches totalCount. Example: size 20, page 3, total 55 → 60
                    // ≥ 55, no more loading. totalCount keeps its last value after a failure; at 0
                    // the first page always counts as the last.
                    if (pageIndex * pageSize >= totalCount) {
                        // Once the last page is reached, updateBlankFooter picks the footer text.
                        refreshLayout.setNoMoreData(true);
                        updateBlankFooter(LiveExpertFragment.this);
                    }else {
                        refreshLayout.setNoMoreData(false);
                    }
                }
            }
        });
    }

    public static void updateEmptyHint(LiveExpertFragment liveExpertFragment) {
        // If the keyword differs from "", no author category is chosen and the goods category is
        // "全部", the blank state shows the search prompt and the add button. Otherwise it shows the
        // plain no-data text and hides both.
        if (liveExpertFragment.rankRequest.getKeyword() != "" && liveExpertFragment.rankRequest.getCategoryId() == 0
                && liveExpertFragment.rankRequest.getProCategoryName().equals("全部")) {
            liveExpertFragment.hintText.setText("榜单中没有你想要的结果？");
            liveExpertFragment.blankText.setVisibility(View.VISIBLE);
            liveExpertFragment.addExpertText.setVisibility(View.VISIBLE);
        } else {
            liveExpertFragment.hintText.setText("暂无数据");
            liveExpertFragment.blankText.setVisibility(View.GONE);
            liveExpertFragment.addExpertText.setVisibility(View.GONE);
        }
    }

    public static void updateBlankFooter(LiveExpertFragment liveExpertFragment){
        // Uses the same condition as updateEmptyHint, applied to the footer shown at the last
        // page; each call gives the search link a new LiveExpertMusicSearchListener.
        if (liveExpertFragment.rankRequest.getKeyword() != "" && liveExpertFragment.rankRequest.getCategoryId() == 0
                && liveExpertFragment.rankRequest.getProCategoryName().equals("全部")) {
            liveExpertFragment.refreshFooter.getTv_blank().setText("榜单中没有你想要的结果？");
            liveExpertFragment.refreshFooter.getTv_search().setVisibility(View.VISIBLE);
            liveExpertFragment.refreshFooter.getTv_search().setOnClickListener(new LiveExpertMusicSearchListener(liveExpertFragment));
        } else {
            liveExpertFragment.refreshFooter.getTv_blank().setText("我是有底线的~");
            liveExpertFragment.refreshFooter.getTv_search().setVisibility(View.GONE);
        }
    }

    public final void reloadFirstPage(){
        // Every call resets keyword, categories and rank type to defaults and keeps only rankTime,
        // then fetches page one with the spinner.
        pageIndex = 1;
        rankRequest.setCategoryId(0);
        rankRequest.setRankType(1);
        rankRequest.setTime(rankTime);
        rankRequest.setKeyword("");
        rankRequest.setProCategoryName("全部");
        // pageSize is also used in the last-page test in loadRankList, so both must agree.
        rankRequest.setSize(pageSize);
        rankRequest.setIndex(pageIndex);
        loadRankList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread. Missing or empty "goods"/"author" lists leave the previous
     * data in place. Before onCreateView has run the adapters are null, so only the fields are stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map map) {
        if(map == null){
            return;
        }

        // Unchecked casts, so the element types are whatever the event sender put in the map.
        List goods = (List) map.get("goods");
        if(goods != null && goods.size() > 0){
            // The field and the adapter share this list object.
            goodsCategories = goods;
            //商品分类列表
            if(goodsCategoryAdapter != null) {
                goodsCategoryAdapter.dataList = goods;
                goodsCategoryAdapter.notifyDataSetChanged();
            }
        }

        List author = (List) map.get("author");
        if(author != null && author.size() > 0){
            authorCategories = author;
            //达人分类列表
            if(authorCategoryAdapter != null) {
                authorCategoryAdapter.dataList = author;
                authorCategoryAdapter.notifyDataSetChanged();
            }
        }
    }
}
