/*
 * Shows product search results in a RecyclerView inside a SmartRefreshLayout and fetches them page
 * by page from the API_SEARCH_GOODS endpoint. onCreateView builds the view only once. It wires the
 * adapter, the click, refresh and load-more listeners (each given this fragment), reads the
 * keyword from the "etString" argument and calls loadData(false). A sticky EventBus Map with a
 * non-empty "searchStr" resets pageIndex to 1 and reloads with that keyword. loadData fills the
 * shared reqSearchGoods from keyword and pageIndex and hands this fragment to
 * SearchGoodsResponseCallback, so the public counters, list and views are the state shared with
 * those listener and callback classes.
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

import app.adapter.SearchGoodsAdapter2;
import app.listener2.BaseFragment;
import app.listener2.SearchGoodsItemClickListener;
import app.listener2.SearchGoodsLoadMoreListener;
import app.listener2.SearchGoodsRefreshListener;
import app.listener2.SearchGoodsResponseCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqSearchGoods;
import com.dorvovik.douyin_android.bean.result.ResSearchGoods;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索详情-商品
 */
public class SearchGoodsFragment extends BaseFragment {

    // 视图根节点
    public View rootView;

    // 滚动视图
    @BindView(R.id.rv_goods)
    public RecyclerView rvGoods;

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
    public SearchGoodsAdapter2 goodsAdapter;

    // 请求参数
    public ReqSearchGoods reqSearchGoods = new ReqSearchGoods();
    /**
     * Never assigned in this class, so it starts as null.
     */
    public List<ResSearchGoods> goodsList;
    public String keyword = "";
    /**
     * 1-based page number copied into the request. A new keyword resets it to 1, and page 1 on a
     * non-refresh call is what brings up the full-screen loading view.
     */
    public int pageIndex = 1;
    public int totalCount;
    public int totalPage = 0;
    /**
     * loadData sends the literal 10 as page size, not this field, so changing pageSize alone does
     * not change the requested page size.
     */
    public int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view survives view recreation. On a later call it is only detached from its old
        // parent, because a View that still has a parent cannot be added to another, and is then
        // returned without being inflated, bound or loaded again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            // 获取视图根节点
            rootView = inflater.inflate(R.layout.layout_search_result_goods, null);

            // 视图绑定
            ButterKnife.bind(this, rootView);

            // 适配器相关
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            rvGoods.setLayoutManager(layoutManager);
            goodsAdapter = new SearchGoodsAdapter2(activity);
            rvGoods.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new SearchGoodsItemClickListener(this));

            //SmartRefreshLayout
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setReboundDuration(200);
            mRefreshLayout.setOnRefreshListener(new SearchGoodsRefreshListener(this));   // 下拉刷新
            mRefreshLayout.setOnLoadMoreListener(new SearchGoodsLoadMoreListener(this)); // 上拉加载

            // 取传入值
            Bundle variable = getArguments();
            // An empty or absent "etString" leaves keyword as the empty string, and the first load
            // still runs with it.
            String etString = variable.getString("etString", "");
            if (!"".equals(etString))
                keyword = etString;

            // The first load passes isRefresh false with pageIndex 1, so loadData shows the
            // loading view instead of the list.
            loadData(false);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name, so the analytics library
        // can time each visit to this page.
        MobclickAgent.onPageEnd("搜索结果-商品");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索结果-商品");
    }

    // 获取EventBus传来的搜索关键字
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventGoodsData(Map map) {
        // Null events are ignored. Because the subscription is sticky, the most recent posted Map
        // is also delivered when this object is registered with EventBus.
        if (map == null)
            return;
        // A value under "searchStr" that is not a String would throw ClassCastException at this
        // cast.
        String searchStr = (String) map.get("searchStr");
        // 搜索栏关键字不为空,发送搜索请求
        if (searchStr != null && !"".equals(searchStr)) {
            // Paging is reset before the request, so the new keyword starts from its first page
            // and takes the loading-view branch in loadData.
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
        // Only the loading view is hidden; the list and blank views keep whatever visibility they
        // had.
        llLoad.setVisibility(View.GONE);
    }

    // 数据请求
    public final void loadData(boolean isRefresh) {
        // Every filter field is rewritten on each call, so the shared request object carries only
        // the fixed values set here plus the current keyword and pageIndex.
        reqSearchGoods.setAssociatedVideoRange(-1);
        reqSearchGoods.setCategoryId("0");
        reqSearchGoods.setCommissionRateRange(-1);
        reqSearchGoods.setCoupon(0);
        reqSearchGoods.setFirstcategoryId(0);
        reqSearchGoods.setIsDiscover(0);
        reqSearchGoods.setKey(keyword);
        reqSearchGoods.setPageIndex(pageIndex);
        reqSearchGoods.setPageSize(10);
        reqSearchGoods.setPriceRange(-1);
        reqSearchGoods.setSort(1);
        reqSearchGoods.setSource(-1);
        reqSearchGoods.setViewRange(-1);
        reqSearchGoods.setVolumeRange(-1);

        // Only a first-page call with isRefresh false hides the list and blank views behind the
        // loading view and clears the footer's no-more-data state. A call with isRefresh true, or
        // for a later page, leaves the list on screen.
        if (pageIndex == 1 && !isRefresh) {
            llLoad.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            llBlank.setVisibility(View.GONE);
            mRefreshLayout.resetNoMoreData();
        }
        // The URL is looked up by key, and the request goes out both as a Gson JSON body and as
        // getMap(). The asynchronous reply is passed to SearchGoodsResponseCallback, which holds
        // this fragment.
        requester.postAsync(requester.prefs.getUrl("API_SEARCH_GOODS"), new Gson().toJson(reqSearchGoods),
                reqSearchGoods.getMap(), new SearchGoodsResponseCallback(this));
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
