/*
 * Shows a paged, pull-to-refresh list of the user's collected videos and fetches each page from
 * the server. onCreateView inflates the layout once, binds the views, and wires refresh,
 * load-more, item-click and adapter listeners that each receive this fragment, then requests the
 * first page. loadData reads the shared pageIndex and order fields. Its callback replaces or
 * appends adapter data, switches between the list and the empty view, ends the refresh and
 * load-more animations, and uses totalCount to decide whether more pages exist. onResume and
 * onPause bracket analytics page tracking with the same label.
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

import app.adapter.UserVideoAdapter;

import app.listener.UrlBuilder;

import app.listener2.BaseFragment;
import app.listener2.UserVideoAdapterListener;
import app.listener2.UserVideoItemClickListener;
import app.listener2.UserVideoLoadMoreListener;
import app.listener2.UserVideoRefreshListener;

import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResCollectVideoBean;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;


public class UserVideoFragment extends BaseFragment {

    public View rootView;
    public static final int DEFAULT_FLAG = 0;
    /**
     * pageIndex is 1-based: page 1 replaces the adapter list and shows the empty view when nothing
     * comes back, while any later page appends. resultCode keeps the code from the last successful
     * response.
     */
    public int pageIndex = 1, order = 1, resultCode = 0;
    /**
     * totalCount holds the server's total item count and starts at 0; it changes only when a page
     * returns items.
     */
    public int collectType = 2, totalCount;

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

    public UserVideoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and the first page requested only once. On a later call the cached
        // view is first detached from its old parent, because Android throws if a view that still
        // has a parent is added to another container.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.layout_list_refresh, null);
            ButterKnife.bind(this, rootView);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setReboundDuration(200);
            mRefreshLayout.setOnRefreshListener(new UserVideoRefreshListener(this));
            mRefreshLayout.setOnLoadMoreListener(new UserVideoLoadMoreListener(this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            adapter = new UserVideoAdapter(activity);
            adapter.setOnItemClickListener(new UserVideoItemClickListener(this));
            adapter.itemListener = new UserVideoAdapterListener(this);
            mRecyclerView.setAdapter(adapter);

            loadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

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
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的收藏-视频列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return to the screen; adapter is set in onCreateView, which the
        // fragment lifecycle runs before onResume.
        adapter.notifyDataSetChanged();
        MobclickAgent.onPageStart("我的收藏-视频列表");
    }

    public final void loadData() {
        // The same four values go into both the query string and params; sort is always 0 and
        // pageSize is inherited.
        String query = new StringBuilder().append("pageIndex=").append(pageIndex).append("&pageSize=").append(pageSize).append("&order=")
                .append(order).append("&sort=").append(0).toString();
        String url = UrlBuilder.build(requester.prefs, "API_USER_COLLECTION_VIDEO", new StringBuilder(), query);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("order", String.valueOf(order));
        params.put("sort", String.valueOf(0));
        requester.getAsync(url, params, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    int code = new JSONObject(result).optInt("code");
                    new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    resultCode = code;
                    // Codes 1006 and 1010 only open the one-key login prompt with that code and
                    // leave the list as it is, though the finally block still ends the loading
                    // state.
                    switch (resultCode) {
                        case 1006:
                        case 1010:
                            OneKeyLogin.showOneKeyLogin(activity, code);
                            break;
                        default:
                            // Items are parsed only for code 0 with a data field that is neither
                            // empty nor the literal "[]"; Gson then maps the whole body, including
                            // its count, into BaseResult.
                            if (code == 0 && !TextUtils.isEmpty(data) && !TextUtils.equals(data, "[]")) {
                                BaseResult<List<ResCollectVideoBean>> baseResult =
                                        (BaseResult<List<ResCollectVideoBean>>) new Gson().fromJson
                                                (result, new TypeToken<BaseResult<List<ResCollectVideoBean>>>() {
                                                }.getType());
                                if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                                    totalCount = baseResult.getCount();
                                    if (pageIndex == 1) {
                                        // The list is replaced or appended here without notifying;
                                        // the finally block calls notifyDataSetChanged for both
                                        // cases.
                                        adapter.dataList = baseResult.getData();
                                    } else {
                                        adapter.addData(baseResult.getData());
                                    }
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                    ll_nodata.setVisibility(View.GONE);
                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata_hint.setText("暂无收藏~");
                                    mRefreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // On a non-zero code or empty data, a later page leaves the items
                                // already shown in place.
                                if (pageIndex == 1) {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata_hint.setText("暂无收藏~");
                                    mRefreshLayout.setVisibility(View.GONE);
                                }
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    ll_load.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    adapter.notifyDataSetChanged();
                    // With pageSize 10 and totalCount 25, page 2 gives 20 < 25 and loading stays
                    // enabled, while page 3 gives 30 >= 25 and the footer shows its end text. If
                    // no page has returned items, totalCount is still 0 and the first check
                    // already ends loading.
                    if (pageIndex * pageSize >= totalCount) {//没有加载更多了
                        mRefreshLayout.setNoMoreData(true);
                        mRefreshFooter.getTv_blank().setText("我是有底线的~");
                    } else {
                        mRefreshLayout.setNoMoreData(false);
                    }
                }
            }

            // Unlike onSuccess, neither failure path calls setNoMoreData or notifies the adapter,
            // so the earlier no-more-data state and the rows stay as they were.
            @Override
            public void onFailure(IOException e) {
                showNetworkError();
                // On failure or error the empty view replaces the list only when the first page
                // was requested.
                if (pageIndex == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_hint.setText("暂无数据");
                    mRefreshLayout.setVisibility(View.GONE);
                }
                ll_load.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int status, String message) {
                showError(status, message);
                if (pageIndex == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_hint.setText("暂无数据");
                    mRefreshLayout.setVisibility(View.GONE);
                }
                ll_load.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
