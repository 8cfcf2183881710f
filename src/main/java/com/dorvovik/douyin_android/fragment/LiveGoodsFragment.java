/*
 * Shows a paged list of live-goods rankings under a three-tab drop-down filter menu. onCreateView
 * builds the three filter panels (rank titles, date labels, goods categories), gives each adapter
 * a listener built with this fragment, and sets up the refreshable list. resetAndReload restores
 * the default request and calls requestRankList, which posts the request as JSON and fills
 * liveGoodsAdapter. Paging state lives in pageIndex, request and totalCount: page 1 replaces the
 * list and later pages append to it. Goods categories arrive through an EventBus map, and a
 * network reconnect resets every filter and reloads.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.recyclerview.widget.SimpleItemAnimator;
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

import app.adapter.ConstellationAdapter2;
import app.adapter.DropDownAdapter;
import app.adapter.GoodsCategoryAdapter;
import app.adapter.LiveGoodsRankAdapter;

import app.listener2.BaseFragment;
import app.listener2.LiveGoodsCategoryListener;
import app.listener2.LiveGoodsDropdownListener;
import app.listener2.LiveGoodsItemClickListener;
import app.listener2.LiveGoodsLoadMoreListener;
import app.listener2.LiveGoodsRefreshListener;
import app.listener2.LiveGoodsSearchByTypeClickListener;
import app.listener2.LiveGoodsSearchClickListener;
import app.listener2.LiveGoodsTabSelectListener;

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
import com.dorvovik.douyin_android.bean.req.ReqLiveGoodsRank;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.bean.result.ResLiveGoodsRank;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.ellazo.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Fields are public, and every listener is constructed with the fragment itself, so the fragment's
 * state is reachable from those listener objects.
 */
public class LiveGoodsFragment extends BaseFragment {
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    public ConstellationAdapter2 rankTabAdapter;
    public DropDownAdapter subCategoryAdapter;
    public GoodsCategoryAdapter goodsAdapter;
    public List<ResGoodsCategory> goodsCategories = new ArrayList<>();
    /**
     * One request object is reused for every page, and requestRankList serializes it as it stands
     * at the time of the call.
     */
    public ReqLiveGoodsRank request = new ReqLiveGoodsRank();
    public MRefreshFooter refreshFooter;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout, loadLayout, blankLayout;
    public SmartRefreshLayout refreshLayout;
    public LiveGoodsRankAdapter liveGoodsAdapter;

    public List<View> filterViews = new ArrayList<>();
    public String[] rankTitles = {"日榜", "周榜", "月榜"};
    public List<String> menuTitles = new ArrayList<>();
    public List<String> categories = new ArrayList<>(), subCategories = new ArrayList<>(),
            dayLabels = new ArrayList<>(), weekLabels = new ArrayList<>(),
            monthLabels = new ArrayList<>(), weekValues = new ArrayList<>(),
            monthValues = new ArrayList<>();
    /**
     * rankTime is the date value sent as the request time; onCreateView and resetFilters set it to
     * index 0 of the matching date list.
     */
    public String pendingKeyword = "", rankTime = "";
    /**
     * pageIndex 1 marks a first page, which replaces the adapter's list instead of appending to
     * it. resultCode keeps the code from the last parsed reply.
     */
    public int pageIndex = 1, resultCode = 0;
    public List<ResLiveGoodsRank.LiveGoodsRank> liveGoods;
    /**
     * Server total used by the end-of-list check; a reply without data leaves the previous value
     * in place.
     */
    public int totalCount;

    /**
     * With a keyword set and category "0", the footer shows a search prompt and a visible search
     * button wired to LiveGoodsSearchByTypeClickListener; otherwise it shows the plain end-of-list
     * text and hides the button.
     */
    public static void updateFooterBlank(LiveGoodsFragment fragment) {
        if (fragment.request.getKeyword() != "" && fragment.request.getProcategory().equals("0")) {
            fragment.refreshFooter.getTv_blank().setText("榜单中没有你想要的结果？");
            fragment.refreshFooter.getTv_search().setVisibility(View.VISIBLE);
            fragment.refreshFooter.getTv_search().setOnClickListener(new LiveGoodsSearchByTypeClickListener(fragment));
        } else {
            fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
            fragment.refreshFooter.getTv_search().setVisibility(View.GONE);
        }
    }

    /**
     * Same condition as updateFooterBlank, applied to the empty-list view: either the search
     * prompt with blankText shown, whose click goes to LiveGoodsSearchClickListener, or the
     * no-data text with blankText hidden.
     */
    public static void showEmptyHint(LiveGoodsFragment fragment) {
        if (fragment.request.getKeyword() != "" && fragment.request.getProcategory().equals("0")) {
            fragment.hintText.setText("榜单中没有你想要的结果？");
            fragment.blankText.setVisibility(View.VISIBLE);
        } else {
            fragment.hintText.setText("暂无数据");
            fragment.blankText.setVisibility(View.GONE);
        }
    }
    /**
     * Both are looked up from the refresh layout in onCreateView and are null before it runs.
     */
    public TextView hintText;
    public TextView blankText;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent; ButterKnife then fills dropDownMenu from this view.
        View view = layoutInflater.inflate(R.layout.layout_list_dropdownmenu, null);
        ButterKnife.bind(this, view);
        // Labels and their matching values for the day, week and month ranges all come from
        // AppUtils.
        dayLabels = AppUtils.getLast7DaysLabels();
        weekLabels      = AppUtils.getRecentWeekRanges();
        monthLabels = AppUtils.getRecentMonths();
        weekValues = AppUtils.getRecentWeekRangeDates();
        monthValues      = AppUtils.getRecentMonthRanges();
        // Aliases dayLabels rather than copying it, so a change to one list shows in the
        // other.
        categories = dayLabels;

        // subCategories holds the date values that run parallel to the labels in categories, so
        // index 0 supplies the default rankTime.
        subCategories = AppUtils.getLast7DaysDates();
        // Initial tab texts are the first rank title, the first date label and the all-categories
        // label; resetFilters puts back the same three.
        menuTitles.clear();
        menuTitles.add(rankTitles[0]);
        menuTitles.add(categories.get(0));
        menuTitles.add("全部");
        rankTime = subCategories.get(0);

        // The first panel shows the rank titles in a flexbox grid.
        View constellationView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
        RecyclerView constellation = constellationView.findViewById(R.id.constellation);
        constellation.setLayoutManager(new FlexboxLayoutManager(activity));
        rankTabAdapter = new ConstellationAdapter2(activity, Arrays.asList(rankTitles));
        constellation.setAdapter(rankTabAdapter);

        View constellationView2 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
        RecyclerView expert = constellationView2.findViewById(R.id.constellation);
        expert.setLayoutManager(new LinearLayoutManager(activity));
        subCategoryAdapter = new DropDownAdapter(activity, categories);
        expert.setAdapter(subCategoryAdapter);

        // The category grid starts empty and is filled only when getEventData receives a goods
        // list.
        View expertView = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
        RecyclerView zodiac = expertView.findViewById(R.id.constellation);
        ((TextView) expertView.findViewById(R.id.tv_screen_title)).setText("商品类目");
        zodiac.setLayoutManager(new FlexboxLayoutManager(activity));
        goodsAdapter = new GoodsCategoryAdapter(activity);
        zodiac.setAdapter(goodsAdapter);

        rankTabAdapter.setOnItemClickListener(new LiveGoodsTabSelectListener(this));
        subCategoryAdapter.setOnItemClickListener(new LiveGoodsDropdownListener(this));
        goodsAdapter.setOnItemClickListener(new LiveGoodsCategoryListener(this));

        // Panels are added in the same order as the titles in menuTitles.
        filterViews.clear();
        filterViews.add(constellationView);
        filterViews.add(constellationView2);
        filterViews.add(expertView);

        // The list content is inflated separately and passed to setupMenu as the menu's content
        // view.
        View refreshView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
        refreshLayout = refreshView.findViewById(R.id.mRefreshLayout);
        refreshFooter = refreshView.findViewById(R.id.mRefreshFooter);
        recyclerView = refreshView.findViewById(R.id.mRecyclerView);
        blankLayout = refreshView.findViewById(R.id.ll_blank);
        noDataLayout = refreshView.findViewById(R.id.ll_nodata);
        loadLayout = refreshView.findViewById(R.id.ll_load);
        hintText = refreshView.findViewById(R.id.tv_hint);
        blankText = refreshView.findViewById(R.id.tv_blank);
        refreshView.findViewById(R.id.tv_expert_add).setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        liveGoodsAdapter = new LiveGoodsRankAdapter(activity);
        liveGoodsAdapter.setOnItemClickListener(new LiveGoodsItemClickListener(this));
        recyclerView.setAdapter(liveGoodsAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setReboundDuration(200);
        // Pull-to-refresh and load-more both go to listener objects that hold this fragment.
        refreshLayout.setOnRefreshListener(new LiveGoodsRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LiveGoodsLoadMoreListener(this));
        blankText.setOnClickListener(new LiveGoodsSearchClickListener(this));

        resetAndReload();

        dropDownMenu.setupMenu(this.menuTitles, this.filterViews, refreshView);
        resetAndReload();
        return view;
    }

    /**
     * Resets to page 1 with category "0", rank type 1, the current rankTime and an empty keyword,
     * then loads as a fresh first page, which shows the loading view.
     */
    public final void resetAndReload() {
        pageIndex = 1;
        request.setProcategory("0");
        request.setRankType(1);
        request.setTime(rankTime);
        request.setKeyword("");
        // pageSize is sent as the page size and is used again in the end-of-list check
        // below.
        request.setSize(pageSize);
        request.setIndex(pageIndex);
        requestRankList(false);
    }

    /**
     * isLiveRefresh true keeps the current views in place on page 1 instead of switching to the
     * loading view. The URL is read from requester.prefs under API_GET_LIVE_PRODUCTRANK, and the
     * JSON body and request.getMap() are sent together.
     */
    public final void requestRankList(boolean isLiveRefresh) {
        // A fresh first-page load shows the loading view instead of the list
        if (pageIndex == 1 && !isLiveRefresh) {
            loadLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            // Clears an earlier no-more-data state so load-more works again for the new first
            // page.
            refreshLayout.resetNoMoreData();
        }
        requester.postAsync(requester.prefs.getString("API_GET_LIVE_PRODUCTRANK"), new Gson().toJson(request), request.getMap(), new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A reply that is not valid JSON throws JSONException, which the catch below
                    // turns into the blank view.
                    int code = new JSONObject(result).optInt("code");
                    String msg = new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    resultCode = code;
                    // Codes 1006 and 1010 open the one-key login and switch MainActivity's tab,
                    // while 1003 and 1013 open VipActivity. None of these change the list, but the
                    // finally block still runs for them.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(activity, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                    } else if (code == 1003) {
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    } else if (code == 1013) {
                        refreshLayout.finishLoadMore();
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    } else {
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            // A reply with code 0 and non-empty data is parsed a second time,
                            // through Gson, into the typed result.
                            BaseResult<ResLiveGoodsRank> result1 = new Gson().fromJson(result, new TypeToken<BaseResult<ResLiveGoodsRank>>() {
                            }.getType());
                            ResLiveGoodsRank goodsResponse = result1.getData();
                            if (goodsResponse != null) {
                                totalCount = goodsResponse.getTotalCount();
                                liveGoods = goodsResponse.getRanks();
                                if (liveGoods != null && liveGoods.size() > 0) {
                                    // Page 1 swaps in the new list reference; later pages append
                                    // through addData.
                                    if (pageIndex == 1) {
                                        liveGoodsAdapter.dataList = liveGoods;
                                    } else {
                                        liveGoodsAdapter.addData(liveGoods);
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
                        } else {
                            // Code 1002 shows no toast, and every other code shows msg. Only a
                            // failed first page switches to the blank view, so a failed later page
                            // leaves the rows already loaded.
                            if (code != 1002) {
                                AppUtils.showToastView(context, msg);
                            }
                            if (pageIndex == 1) {
                                blankLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        showEmptyHint(LiveGoodsFragment.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    blankLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    showEmptyHint(LiveGoodsFragment.this);
                    updateFooterBlank(LiveGoodsFragment.this);
                    // Even after this return, the finally block still hides the loader and runs
                    // the end-of-list check.
                    return;
                } finally {
                    // Runs after every branch, including the login and VIP codes, so the loader
                    // and the refresh indicators are always cleared.
                    loadLayout.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    liveGoodsAdapter.notifyDataSetChanged();
                    // Example with pageSize 20: at pageIndex 3 and totalCount 55, 60 >= 55, so
                    // load-more stops and the footer text is set. With totalCount 61, loading
                    // stays enabled.
                    if (pageIndex * pageSize >= totalCount) {
                        refreshLayout.setNoMoreData(true);
                        updateFooterBlank(LiveGoodsFragment.this);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                blankLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                loadLayout.setVisibility(View.GONE);
                showEmptyHint(LiveGoodsFragment.this);
                updateFooterBlank(LiveGoodsFragment.this);
            }

            @Override
            public void onFailure(IOException e) {
                showNetworkError();
                noDataLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadLayout.setVisibility(View.GONE);
                blankLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onNetworkConnected() {
        resetFilters();
    }

    @Override
    public void onNetworkDisconnected() {
        loadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVisible() {
        if (dropDownMenu != null && dropDownMenu.isOpen()) {
            dropDownMenu.closeMenu();
        }
    }

    @Override
    public void onTimeLimitReached() {
        resetAndReload();
    }

    @Override
    public void onInvisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map map) {
        if (map == null)
            return;
        List<ResGoodsCategory> arrayList = (List<ResGoodsCategory>) map.get("goods");
        if (arrayList != null && arrayList.size() > 0) {
            goodsCategories = arrayList;
            if (goodsAdapter != null) {
                goodsAdapter.dataList = arrayList;
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void resetFilters() {
        // Returns early if the view is not bound yet or the account id is empty.
        if (null == dropDownMenu || TextUtils.isEmpty(getAccountId())) {
            return;
        }
        // Before hour 8 the past-7-days lists are used, otherwise the last-7-days lists; in both
        // cases rankTime is index 0 of a fresh date list.
        if (isBeforeHour(8)){
            categories = AppUtils.getPast7DaysLabels();
            subCategories = AppUtils.getPast7DaysDates();
            rankTime = AppUtils.getPast7DaysDates().get(0);
        }else {
            categories = dayLabels;
            subCategories = AppUtils.getLast7DaysDates();
            rankTime = AppUtils.getLast7DaysDates().get(0);
        }
        // Only the label list reaches the adapter; subCategories stays in the fragment.
        subCategoryAdapter.dataList = categories;
        // Tab texts and selected positions return to index 0 of each option list, matching the
        // titles set in onCreateView.
        dropDownMenu.updateTabText(0, rankTitles[0]);
        dropDownMenu.updateTabText(1, categories.get(0));
        dropDownMenu.updateTabText(2, "全部");
        this.rankTabAdapter.setSelectedPosition(0);
        this.subCategoryAdapter.setSelectedPosition(0);
        recyclerView.scrollToPosition(0);
        this.goodsAdapter.setSelectedPosition(0);
        resetAndReload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd and onPageStart use the same page name, so analytics pairs the two calls for
        // this page.
        MobclickAgent.onPageEnd("直播-直播爆品榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("直播-直播爆品榜");
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
