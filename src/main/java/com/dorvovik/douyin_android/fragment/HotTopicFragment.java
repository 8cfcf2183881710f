/*
 * Shows a paged list of hot topics under a drop-down time-range filter and loads each page from a
 * server API. onCreateView builds the views once and caches rootView, wires the filter adapter,
 * the topic adapter and the refresh layout to listener objects that receive this fragment, then
 * calls resetRequest and loadTopics. The shared request object and pageIndex hold the paging
 * state: resetRequest puts them back to page 1, and loadTopics posts the request and either
 * replaces or appends adapter data depending on pageIndex. Response codes switch between the list,
 * blank, no-data and loading layouts, or open the login prompt or VIP screen.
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

import app.adapter.ConstellationAdapter2;
import app.adapter.HotTopicAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.req.ReqHotTopic;
import com.dorvovik.douyin_android.bean.result.ResHotTopic;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import net.ellazo.ApiCallback;


import app.listener2.BaseFragment;
import app.listener2.HotTopicTabListener;
import app.listener2.HotTopicItemClickListener;
import app.listener2.HotTopicRefreshListener;
import app.listener2.HotTopicLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.OneKeyLogin;

import org.json.JSONException;
import org.json.JSONObject;


public class HotTopicFragment extends BaseFragment {

    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public RecyclerView recyclerView;
    public LinearLayout blankLayout;
    public LinearLayout noDataLayout;
    public LinearLayout loadingLayout;
    public TextView hintText;

    /**
     * Kept index-aligned with dateRanges: refresh and resetRequest both read index 0 of each, so
     * the tab title and the requested range stay in step.
     */
    public String[] timeRangeLabels = {"24小时", "近3天", "近7天", "近30天", "近90天"};
    public String[] dateRanges = {"24h", "3d", "7d", "30d", "90d"};

    /**
     * pageIndex is 1-based, and page 1 is the signal for replacing data and showing full-screen
     * states; resultCode keeps the code of the last parsed response.
     */
    public int pageIndex = 1, resultCode = 0;
    /**
     * Holds the server total from the last successful page and is reused by the end-of-list check
     * when a later response does not update it.
     */
    public int totalCount;
    public TextView blankText;
    public View rootView;
    /**
     * Holds the drop-down tab titles and their panel views. Each is cleared and given one entry
     * before being passed together to setupMenu.
     */
    public List<String> titles = new ArrayList<>();
    public List<View> views = new ArrayList<>();
    public ConstellationAdapter2 filterAdapter;
    /**
     * One request object is mutated in place by resetRequest, refresh and onTimeLimitReached, then
     * serialized on every loadTopics call.
     */
    public ReqHotTopic request = new ReqHotTopic();
    public HotTopicAdapter topicAdapter;

    @Override
    public void onVisible() {
        // Closes a drop-down left open when the fragment was hidden, so it reappears with the list
        // uncovered.
        if (dropDownMenu != null && dropDownMenu.isOpen()) {
            dropDownMenu.closeMenu();
        }
    }
    @Override
    public void onInvisible() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is built only once; later calls reuse the cached rootView and keep the
        // loaded list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            // Must run before setupMenu, since dropDownMenu is only assigned by this binding.
            ButterKnife.bind(this, rootView);
            View constellationView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView constellation = (RecyclerView) constellationView.findViewById(R.id.constellation);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
            constellation.setLayoutManager(flexboxLayoutManager);
            filterAdapter = new ConstellationAdapter2(activity, Arrays.asList(timeRangeLabels));
            constellation.setAdapter(filterAdapter);
            filterAdapter.setOnItemClickListener(new HotTopicTabListener(this));

            views.clear();
            views.add(constellationView);

            titles.clear();
            titles.add(timeRangeLabels[0]);

            View refreshView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = (SmartRefreshLayout)refreshView.findViewById(R.id.mRefreshLayout);
            refreshFooter = (MRefreshFooter) refreshView.findViewById(R.id.mRefreshFooter);
            recyclerView = refreshView.findViewById(R.id.mRecyclerView);
            blankLayout = refreshView.findViewById(R.id.ll_blank);
            noDataLayout = refreshView.findViewById(R.id.ll_nodata);
            loadingLayout = refreshView.findViewById(R.id.ll_load);
            hintText = refreshView.findViewById(R.id.tv_hint);
            blankText = refreshView.findViewById(R.id.tv_blank);
            TextView tvAdd = refreshView.findViewById(R.id.tv_expert_add);
            tvAdd.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            topicAdapter = new HotTopicAdapter(activity);
            topicAdapter.setOnItemClickListener(new HotTopicItemClickListener(this));
            recyclerView.setAdapter(topicAdapter);

            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new HotTopicRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new HotTopicLoadMoreListener(this));

            // The refresh view becomes the content below the menu tabs, and the filter view
            // becomes the first tab's panel.
            dropDownMenu.setupMenu(titles, views, refreshView);

            resetRequest();
            loadTopics(false);
        } else {
            // A view can have only one parent, so the cached rootView is detached from its old
            // container before it is returned for re-attachment.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public final void loadTopics(boolean isVisible) {
        // Only a first-page load with isVisible false swaps in the full loading view and clears
        // the no-more-data flag. Passing true leaves the current layout in place.
        if (pageIndex == 1 && !isVisible) {
            loadingLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }
        // The endpoint URL is looked up by key from prefs, and the request is sent both as a JSON
        // body and as request.getMap().
        requester.postAsync(requester.prefs.getUrl("API_GET_TOPICLIST"), new Gson().toJson(request), request.getMap(), new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                showNetworkError();
                noDataLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingLayout.setVisibility(View.GONE);
                blankLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The code and data are read with opt* calls, so a missing field yields 0 or
                    // an empty string rather than an exception.
                    int code = new JSONObject(result).optInt("code");
                    new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    resultCode = code;
                    // Each early return below still runs the finally block, so the loading view is
                    // hidden and the refresh and load-more states are finished even when the user
                    // is redirected.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(activity, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                        return;
                    }else if (code == 1003){
                        // codes 1003 and 1013 lead to the VIP page
                        refreshLayout.finishLoadMore();
                        startActivity(new Intent(HotTopicFragment.this.getActivity(), VipActivity.class));
                        return;
                    }else if (code == 1013){
                        refreshLayout.finishLoadMore();
                        startActivity(new Intent(HotTopicFragment.this.getActivity(), VipActivity.class));
                        return;
                    }
                    // Gson parses the full typed result only when the code is 0 and data is
                    // non-empty.
                    if (code == 0 && !TextUtils.isEmpty(data)) {
                        Gson parser = new Gson();
                        BaseResult<ResHotTopic> baseResult = parser.fromJson(result, new TypeToken<BaseResult<ResHotTopic>>() {}.getType());
                        ResHotTopic response = baseResult.getData();
                        totalCount = response.getTotalCount();

                        // A null or empty topic list shows the blank view, whatever the current
                        // page.
                        if (response.getTopics() == null || response.getTopics().size() <= 0) {
                            blankLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            if (pageIndex == 1) {
                                // Page 1 replaces the adapter's list outright, and later pages are
                                // appended through addData.
                                topicAdapter.dataList = response.getTopics();
                            } else {
                                topicAdapter.addData(response.getTopics());
                            }
                            blankLayout.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero code or empty data shows the blank state only on page 1. On
                        // later pages the already loaded items stay visible.
                        if (pageIndex == 1) {
                            blankLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            showNoData(HotTopicFragment.this);
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    blankLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    showNoData(HotTopicFragment.this);
                    showEndOfList(HotTopicFragment.this);
                } finally {
                    loadingLayout.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // With a page size of 20 and totalCount 45, page 2 gives 40, which is below
                    // 45, so loading continues. Page 3 gives 60, which is at least 45, so no more
                    // data is set and the end-of-list footer text appears.
                    topicAdapter.notifyDataSetChanged();
                    // no more pages once every item has been loaded
                    if (pageIndex * pageSize >= totalCount) {
                        refreshLayout.setNoMoreData(true);
                        showEndOfList(HotTopicFragment.this);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                blankLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                showNoData(HotTopicFragment.this);
                showEndOfList(HotTopicFragment.this);
            }
        });
    }

    /**
     * Static helpers take the fragment explicitly and are called from the anonymous callback with
     * HotTopicFragment.this.
     */
    public static void showNoData(HotTopicFragment fragment) {
        // Sets the blank-state hint and hides the secondary blank text.
        fragment.hintText.setText("暂无数据");
        fragment.blankText.setVisibility(View.GONE);
    }

    public static void showEndOfList(HotTopicFragment fragment) {
        // Replaces the footer's text and hides its search view once no further pages remain.
        fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
        fragment.refreshFooter.getTv_search().setVisibility(View.GONE);
    }

    @Override
    public void onNetworkConnected() {}
    @Override
    public void onNetworkDisconnected() {}
    @Override
    public void onTimeLimitReached() {
        // Reloads the current request from page 1 and shows the loading state.
        pageIndex = 1;
        // The page number sent to the server comes from the request, not from pageIndex, so both
        // must be set.
        request.setIndex(pageIndex);
        loadTopics(false);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Must use the same page name as onPageStart in onResume so the analytics session pairs up.
        MobclickAgent.onPageEnd("热门话题榜");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("热门话题榜");
    }

    public void refresh() {
        // Does nothing before the menu is bound or when getAccountId returns an empty value.
        if (dropDownMenu == null || TextUtils.isEmpty(getAccountId())) {
            return;
        }
        // Resets the visible tab title, the highlighted filter item and the scroll position so
        // that they match the default range that resetRequest applies next.
        dropDownMenu.updateTabText(0, timeRangeLabels[0]);
        filterAdapter.setSelectedPosition(0);
        recyclerView.scrollToPosition(0);
        resetRequest();
        pageIndex = 1;
        loadTopics(false);
    }

    public final void resetRequest() {
        // pageIndex and the request index are set together because loadTopics reads the first and
        // sends the second.
        pageIndex = 1;
        request.setIndex(pageIndex);
        // The page size is also used by the end-of-list check in loadTopics, so both must read
        // pageSize.
        request.setSize(pageSize);
        // The defaults are the first date range, an empty title and sort value 1.
        request.setDateRange(dateRanges[0]);
        request.setTitle("");
        request.setSortValue(1);
    }
}
