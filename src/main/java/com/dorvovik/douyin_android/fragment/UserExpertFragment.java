/*
 * Shows the user's collected experts as a paged list in a RecyclerView inside a pull-to-refresh
 * layout that also loads more pages. onCreateView inflates and binds the view once, caches it in
 * rootView, hands this fragment to the refresh, load-more, item-click and adapter listeners, and
 * starts the first loadData. loadData requests the page chosen by pageIndex and order, and its
 * callback either opens the login prompt, replaces or appends adapter rows, or shows the empty
 * placeholder. Every callback path ends the refresh and load-more animations, and a successful one
 * also sets the no-more-data state from totalCount.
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

import app.adapter.CollectExpertAdapter;
import app.listener.UrlBuilder;
import app.listener2.BaseFragment;
import app.listener2.UserExpertAdapterListener;
import app.listener2.UserExpertItemClickListener;
import app.listener2.UserExpertLoadMoreListener;
import app.listener2.UserExpertRefreshListener;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResCollectExpertBean;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;


public class UserExpertFragment extends BaseFragment {
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRefreshFooter)
    public MRefreshFooter mRefreshFooter;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public CollectExpertAdapter adapter;
    @BindView(R.id.ll_load)
    public LinearLayout ll_load;
    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;
    @BindView(R.id.tv_nodata_hint)
    public TextView tv_nodata_hint;

    /**
     * One-based page number; page 1 makes a response replace the adapter's list, and any higher
     * page makes it append.
     */
    public int pageIndex = 1;
    public int order = 1;
    /**
     * Item count reported by the server, compared with pageIndex * pageSize to decide whether more
     * pages exist; it only changes when a non-empty page arrives.
     */
    public int totalCount;

    public static final int defaultCode = 0;
    /**
     * Code of the most recent response, written before any branching on it; it stays defaultCode
     * until the first response comes back.
     */
    public int resultCode = defaultCode;
    public int collectType = 1;
    /**
     * Cached inflated view, kept so that binding, listener setup and the first load happen only
     * once per fragment instance.
     */
    public View rootView;

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onTimeLimitReached() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and loads; later calls return the same view with its
        // existing rows instead of reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_list_refresh, null);
            ButterKnife.bind(this, rootView);

            //下拉刷新
            this.mRefreshLayout.setEnableRefresh(true);
            this.mRefreshLayout.setEnableLoadMore(true);
            this.mRefreshLayout.setReboundDuration(200);
            this.mRefreshLayout.setOnRefreshListener(new UserExpertRefreshListener(this));
            //加载更多
            this.mRefreshLayout.setOnLoadMoreListener(new UserExpertLoadMoreListener(this));

            //初始化适配器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            this.mRecyclerView.setLayoutManager(linearLayoutManager);
            adapter = new CollectExpertAdapter(activity);
            this.adapter.setOnItemClickListener(new UserExpertItemClickListener(this));
            UserExpertAdapterListener listener = new UserExpertAdapterListener(this);
            adapter.listener = listener;
            this.mRecyclerView.setAdapter(adapter);

            //加载数据
            loadData();
        } else {
            // Detach the cached view from its old parent before it is reused
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A View may have only one parent, so adding it to a new container while it is still
            // attached to the old one would throw.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics page time covers exactly the
        // resumed period.
        MobclickAgent.onPageEnd("我的收藏-达人列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows from the adapter's current data on every resume.
        this.adapter.notifyDataSetChanged();
        MobclickAgent.onPageStart("我的收藏-达人列表");
    }

    /**
     * The same values go into both the query string and the params map, so a change to one must
     * also be made in the other.
     */
    public final void loadData() {
        // categoryId and sort are always sent as 0; only pageIndex, pageSize and order vary
        // between requests.
        String query = new StringBuilder().append("pageIndex=").append(this.pageIndex).append("&pageSize=").append(this.pageSize).append("&categoryId=")
                .append(0).append("&order=").append(this.order).append("&sort=").append(0).toString();
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(requester.prefs, "API_USER_COLLECTION_EXPERT", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(this.pageIndex));
        params.put("pageSize", String.valueOf(this.pageSize));
        params.put("categoryId", String.valueOf(0));
        params.put("order", String.valueOf(this.order));
        params.put("sort", String.valueOf(0));
        // All three callbacks touch the views directly and finish both refresh and load-more,
        // because one method serves pull-to-refresh and paging alike.
        requester.getAsync(url, params, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The body is parsed with JSONObject just to read code and data; malformed
                    // JSON throws JSONException, which is caught below, and the finally block
                    // still runs.
                    int _resultCode = new JSONObject(response).optInt("code");
                    String msg = new JSONObject(response).optString("msg");
                    String _response = new JSONObject(response).optString("data");
                    resultCode = _resultCode;
                    // These two codes hand the code to the one-key login prompt and leave the
                    // current rows and placeholders unchanged.
                    if (_resultCode == 1006 || _resultCode == 1010) {
                        OneKeyLogin.showOneKeyLogin(activity, _resultCode);
                    } else if (resultCode == 0 && !TextUtils.isEmpty(_response) && !TextUtils.equals(_response, "[]")) {
                        //解析JSON
                        Type jsonType = new TypeToken<BaseResult<List<ResCollectExpertBean>>>() {
                        }.getType();
                        // The whole body is parsed again with Gson into the typed wrapper, which
                        // supplies both the row list and the total count.
                        BaseResult<List<ResCollectExpertBean>> result = new Gson().fromJson(response, jsonType);
                        if (result.getData() != null && result.getData().size() > 0) {
                            totalCount = result.getCount();
                            // Page 1 swaps in the new list reference; later pages extend the
                            // existing one through addData.
                            if (pageIndex == 1) {
                                adapter.dataList = result.getData();
                            } else {
                                adapter.addData(result.getData());
                            }
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            ll_nodata.setVisibility(View.GONE);
                        } else {
                            // An empty parsed list hides the whole refresh layout on any page, not
                            // only on page 1.
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata_hint.setText("暂无收藏~");
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (pageIndex == 1) {
                            ll_nodata.setVisibility(View.VISIBLE);
                            tv_nodata_hint.setText("暂无收藏~");
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every outcome of onSuccess, including the login branch and parse
                    // errors, so the loading view and spinners always stop.
                    ll_load.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    adapter.notifyDataSetChanged();
                    // With a pageSize of 10, page 3 and totalCount 25 give 30 >= 25, so the footer
                    // switches to its end-of-list text; page 2 gives 20 < 25 and load-more stays
                    // enabled.
                    if (pageIndex * pageSize >= totalCount) {
                        mRefreshLayout.setNoMoreData(true);
                        mRefreshFooter.getTv_blank().setText("我是有底线的~");
                    } else {
                        mRefreshLayout.setNoMoreData(false);
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {
                // A failure on page 1 replaces the list with the placeholder; on later pages the
                // loaded rows stay visible, and neither totalCount nor the no-more-data state
                // changes.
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
            public void onError(int code, String msg) {
                // Handled like onFailure, except that the server's code and message are passed on
                // for display.
                showError(code,msg);
                if (pageIndex == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_hint.setText("暂无数据");
                    mRefreshLayout.setVisibility(View.GONE);
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ll_load.setVisibility(View.GONE);
            }
        });
    }
}
