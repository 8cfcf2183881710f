/*
 * Shows the user's collected topics in a paged list with pull-to-refresh and load-more.
 * onCreateView inflates and binds the layout only once. It also passes this fragment to the
 * refresh, load-more, item-click and action listeners and starts the first loadData. loadData
 * sends an asynchronous GET built from pageIndex, pageSize and order. Its callback replaces or
 * appends adapter rows, switches between the list and the empty view, and decides from totalCount
 * whether more pages remain. onResume and onPause report the page to the analytics SDK as a
 * matching start/end pair.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CollectTopicAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResCollectTopicBean;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import app.listener.UrlBuilder;
import app.listener2.BaseFragment;
import app.listener2.UserTopicActionListener;
import app.listener2.UserTopicItemClickListener;
import app.listener2.UserTopicLoadMoreListener;
import app.listener2.UserTopicRefreshListener;

import app.util.OneKeyLogin;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;


import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class UserTopicFragment extends BaseFragment {
    public static final int DEFAULT_SORT = 0;
    public View rootView;
    /**
     * Page numbers start at 1, and the callbacks treat pageIndex == 1 as a fresh list: rows are
     * replaced instead of appended, and errors show the empty view.
     */
    public int pageIndex = 1;
    public int order = 1;
    /**
     * Holds the code from the last successful response, and 1006 or 1010 routes the user to
     * one-key login.
     */
    public int resultCode = 0;
    public CollectTopicAdapter adapter;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRefreshFooter)
    public MRefreshFooter mRefreshFooter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_load)
    public LinearLayout ll_load;
    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;
    @BindView(R.id.tv_nodata_hint)
    public TextView tv_nodata_hint;
    public int collectType = 4;
    /**
     * The item total the server sent with the last non-empty page, used with pageIndex * pageSize
     * to decide when the list is exhausted.
     */
    public int totalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        // The inflated view is cached across view re-creation. On reuse it must be detached from
        // its previous parent, because a View with a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_list_refresh, null);
            // The @BindView fields stay null until this call, so it must come before any use of
            // mRefreshLayout or the other views.
            ButterKnife.bind(this, rootView);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setReboundDuration(200);
            mRefreshLayout.setOnRefreshListener(new UserTopicRefreshListener(this));//监听刷新
            mRefreshLayout.setOnLoadMoreListener(new UserTopicLoadMoreListener(this));//监听加载更多

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            adapter = new CollectTopicAdapter(activity);
            adapter.setOnItemClickListener(new UserTopicItemClickListener(this));
            adapter.actionListener = new UserTopicActionListener(this);
            mRecyclerView.setAdapter(adapter);

            // The first fetch runs only when the view is first built, and returning a cached
            // rootView does not reload.
            loadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public final void loadData() {
        // The request is built from these captured values. However, the callbacks read the live
        // pageIndex field when the response arrives.
        ApiClient client = requester;
        int currentPage = pageIndex;
        int size = pageSize;
        int currentOrder = order;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(int code, String message) {
                // An error on the first page replaces the list with the empty view; on a later page
                // the rows already shown stay.
                showError(code, message);
                if (pageIndex == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_hint.setText("暂无数据");
                    mRefreshLayout.setVisibility(View.GONE);
                }
                // Both spinners are stopped because the callback cannot tell whether a refresh or
                // a load-more started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                ll_load.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(IOException e) {
                // An IO failure is handled the same way as a server error code, apart from the
                // message shown.
                showNetworkError();
                if (pageIndex == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_hint.setText("暂无数据");
                    mRefreshLayout.setVisibility(View.GONE);
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                ll_load.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Code and data are read from the raw body first. The typed Gson parse runs
                    // only when code is 0 and data is neither empty nor the literal "[]".
                    int  code = new JSONObject(result).optInt("code");
                    new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    resultCode = code;
                    // The login flow receives the code that triggered it, and the list and views
                    // are left as they are apart from the cleanup in finally.
                    if(code == 1006 || resultCode == 1010){
                        OneKeyLogin.showOneKeyLogin(activity,resultCode);
                    }else if(code == 0 && !TextUtils.isEmpty(data) && !TextUtils.equals(data,"[]")){
                        BaseResult<List<ResCollectTopicBean>> tagOption = new Gson().fromJson(result, new TypeToken<BaseResult<List<ResCollectTopicBean>>>() {}.getType());
                        if(tagOption.getData() != null && tagOption.getData().size() > 0){
                            totalCount = tagOption.getCount();
                            if(pageIndex == 1){
                                // Page 1 assigns the new list directly to dataList; later pages go
                                // through addData and extend the existing rows.
                                adapter.dataList = tagOption.getData();
                            }else{
                                adapter.addData(tagOption.getData());
                            }
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            ll_nodata.setVisibility(View.GONE);
                        }else{
                            // This branch does not check pageIndex, so a parsed list that is null
                            // or empty hides the list on any page.
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata_hint.setText("暂无收藏~");
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                    }else{
                        // Any other code, or empty data, clears the screen only on page 1. On
                        // later pages the rows already loaded stay visible.
                        if(pageIndex == 1) {
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata_hint.setText("暂无收藏~");
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally{
                    // This runs after every outcome, including the login branch and a
                    // JSONException, so the loading view and spinners are always closed.
                    ll_load.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();//使右拉左拉停下来
                    mRefreshLayout.finishLoadMore();
                    //刷新对应的recyclerView
                    adapter.notifyDataSetChanged();

                    // Requested items are compared with the server total, e.g. page 3 with
                    // pageSize 10 gives 30 >= 25, which means the last page. totalCount
                    // changes only when a non-empty page arrives, so while it is 0 the test always
                    // holds.
                    if(pageIndex * pageSize >= totalCount){
                        mRefreshLayout.setNoMoreData(true);
                        mRefreshFooter.getTv_blank().setText("我是有底线的~");
                    }else {
                        // This re-enables load-more after a refresh brings back a total larger
                        // than what has been requested so far.
                        mRefreshLayout.setNoMoreData(false);
                    }
                }
            }
        };
        // Sort is always sent as 0. The same four values travel both in this query string and in
        // the params map.
        String query = "pageIndex=" + currentPage + "&pageSize=" + size + "&order=" + currentOrder + "&sort=" + 0;
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(client.prefs, "API_USER_COLLECTION_TOPIC", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(size));
        params.put("order", String.valueOf(currentOrder));
        params.put("sort", String.valueOf(0));
        // The call is asynchronous, so loadData returns before any callback runs.
        client.getAsync(url, params, callback);
    }

    /**
     * These BaseFragment hooks are left empty here.
     */
    @Override
    public void onVisible() { }

    @Override
    public void onInvisible() { }

    @Override
    public void onTimeLimitReached() { }

    @Override
    public void onNetworkConnected() { }

    @Override
    public void onNetworkDisconnected() { }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume for the visit to be paired.
        MobclickAgent.onPageEnd("我的收藏-话题列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created in onCreateView, which the fragment lifecycle runs before
        // onResume. Rows are redrawn on each return to the page.
        adapter.notifyDataSetChanged();
        MobclickAgent.onPageStart("我的收藏-话题列表");
    }
}
