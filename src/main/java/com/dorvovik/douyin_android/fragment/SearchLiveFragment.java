/*
 * Shows live-stream search results in a RecyclerView inside a SmartRefreshLayout and fetches them
 * page by page from the API_SEARCH_LIVE endpoint. onCreateView builds the view only once. It wires
 * the adapter and the click, refresh and load-more listeners (each given this fragment), takes the
 * keyword from an optional "etString" argument and calls loadData(false). A sticky EventBus Map
 * with a non-empty "searchStr" resets paging and reloads. loadData rebuilds the shared
 * reqSearchLive, including a date window from seven days back to today, and hands this fragment to
 * SearchLiveResponseCallback, so the public fields are the state those classes share.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchLiveAdapter2;
import app.listener2.BaseFragment;
import app.listener2.SearchLiveItemClickListener;
import app.listener2.SearchLiveLoadMoreListener;
import app.listener2.SearchLiveRefreshListener;
import app.listener2.SearchLiveResponseCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqSearchLive;
import com.dorvovik.douyin_android.bean.result.ResSearchLive;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索详情-直播
 */

public class SearchLiveFragment extends BaseFragment {

    // 视图根节点
    public View rootView;

    // 滚动视图
    @BindView(R.id.rv_live)
    public RecyclerView rvLive;

    // 空白视图
    @BindView(R.id.tv_blank)
    public TextView tvBlank;

    // 空白界面父视图
    @BindView(R.id.ll_blank)
    public LinearLayout llBlank;

    // 上拉刷新控件
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    // 上拉刷新页脚
    @BindView(R.id.mRefreshFooter)
    public MRefreshFooter mRefreshFooter;

    // 加载窗体
    @BindView(R.id.ll_load)
    public LinearLayout llLoad;

    // 适配器
    public SearchLiveAdapter2 liveAdapter;

    // 请求参数
    public ReqSearchLive reqSearchLive = new ReqSearchLive();
    /**
     * Never assigned in this class, so it starts as null.
     */
    public List<ResSearchLive> liveList;
    public String keyword = "";
    /**
     * 1-based page number sent through setPage. A new keyword resets it to 1, and page 1 on a
     * non-refresh call shows the loading view.
     */
    public int pageIndex = 1;
    public int totalCount;
    public int totalPage = 0;
    /**
     * loadData sends the literal 10 through setSize, not this field.
     */
    public int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view survives view recreation. On a later call it is detached from its old
        // parent so it can be attached again, and inflation, binding and the first load are
        // skipped.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            // 获取视图根节点
            rootView = inflater.inflate(R.layout.layout_search_result_live, null);

            // 视图绑定
            ButterKnife.bind(this, rootView);

            // 适配器相关
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            rvLive.setLayoutManager(layoutManager);
            liveAdapter = new SearchLiveAdapter2(activity);
            rvLive.setAdapter(liveAdapter);
            liveAdapter.setOnItemClickListener(new SearchLiveItemClickListener(this));

            //SmartRefreshLayout
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setReboundDuration(200);
            mRefreshLayout.setOnRefreshListener(new SearchLiveRefreshListener(this));   // 下拉刷新
            mRefreshLayout.setOnLoadMoreListener(new SearchLiveLoadMoreListener(this)); // 上拉加载

            // 取传入值
            Bundle variable = getArguments();
            // A null arguments Bundle is tolerated. Then, as with an empty "etString", keyword
            // stays the empty string and the first load still runs.
            if (variable != null) {
                String etString = variable.getString("etString", "");
                if (!"".equals(etString))
                    keyword = etString;
            }

            // isRefresh is false and pageIndex is 1, so this first load shows the loading view.
            loadData(false);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name, so the analytics library
        // can time visits to this page.
        MobclickAgent.onPageEnd("搜索结果-直播");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索结果-直播");
    }

    // 获取EventBus传来的搜索关键字
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventLiveData(Map map) {
        // Null events are ignored. Because the subscription is sticky, the latest posted Map is
        // also delivered when this object is registered with EventBus.
        if (map == null)
            return;
        // A non-String value under "searchStr" would throw ClassCastException here.
        String searchStr = (String) map.get("searchStr");
        // 搜索栏关键字不为空,发送搜索请求
        if (searchStr != null && !"".equals(searchStr)) {
            // Paging is reset before the request, so the new keyword starts at its first page with
            // the loading view shown.
            pageIndex = 1;
            keyword = searchStr;
            loadData(false);
        }
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {
        // Only the loading view is hidden; the list and blank views keep their current visibility.
        llLoad.setVisibility(View.GONE);
    }

    // 数据请求
    public final void loadData(boolean isRefresh) {

        // Every filter field is rewritten on each call with the fixed strings and numbers below.
        // Only keyword, pageIndex and the two dates vary between requests.
        reqSearchLive.setAge("不限");
        reqSearchLive.setCategory(0);
        Date date = new Date();
        date.toLocaleString();
        // The end date is the current moment formatted as yyyy-MM-dd.
        reqSearchLive.setEnddate(new SimpleDateFormat("yyyy-MM-dd").format(date));
        reqSearchLive.setFirstcategoryId(0);
        reqSearchLive.setGender(2);
        reqSearchLive.setIsshop(0);
        reqSearchLive.setCity("不限");
        reqSearchLive.setKeyword(keyword);
        reqSearchLive.setLaimai(2);
        reqSearchLive.setLivepro("不限");
        reqSearchLive.setLivesalesvolume("不限");
        reqSearchLive.setLivevolume("不限");
        reqSearchLive.setMore_age("不限");
        reqSearchLive.setMore_city("不限");
        reqSearchLive.setMore_gender(2);
        reqSearchLive.setMore_province("不限");
        reqSearchLive.setOrder_by("desc");
        reqSearchLive.setPage(pageIndex);
        reqSearchLive.setPeoplepeak("不限");
        reqSearchLive.setProcategory("0");
        reqSearchLive.setProvince("不限");
        reqSearchLive.setSize(10);
        // 设置显示日期范围为七天前,时区设为GMT+8:00
        Calendar calendar = Calendar.getInstance();
        TimeZone gmt = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(gmt);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add with -7 days rolls the month and year back as needed, so the start date is
        // always a valid day seven days earlier.
        calendar.add(Calendar.DATE, -7);
        String s = sdf.format(calendar.getTime());
        reqSearchLive.setStartdate(s);

        // Only a first-page call with isRefresh false swaps the list and blank views for the
        // loading view and clears the footer's no-more-data state. Refresh calls and later pages
        // keep the list visible.
        if (pageIndex == 1 && !isRefresh) {
            llLoad.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            llBlank.setVisibility(View.GONE);
            mRefreshLayout.resetNoMoreData();
        }
        // The request goes out as a Gson JSON body and as getMap(), and the asynchronous reply
        // reaches SearchLiveResponseCallback, which holds this fragment.
        requester.postAsync(requester.prefs.getUrl("API_SEARCH_LIVE"), new Gson().toJson(reqSearchLive),
                reqSearchLive.getMap(), new SearchLiveResponseCallback(this));
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
