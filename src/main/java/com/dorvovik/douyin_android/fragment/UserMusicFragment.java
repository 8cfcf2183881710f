/*
 * Shows the signed-in user's collected music as a paged pull-to-refresh list. onCreateView
 * inflates and binds the layout once, attaches refresh, load-more and click listeners that each
 * receive this fragment, and issues the first loadData call. The loadData callback replaces the
 * adapter's rows on page 1 and appends them on later pages. It also switches between the list and
 * the no-data view and ends both refresh animations. The public paging fields are the state shared
 * by the listeners and the callback. loadData reads pageIndex both when it builds the request and
 * when the reply arrives, so pageIndex should stay unchanged while a request is pending.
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

import app.adapter.CollectMusicAdapter;
import net.ellazo.ApiCallback;
import app.listener.UrlBuilder;
import app.listener2.BaseFragment;
import app.listener2.UserMusicItemClickListener;
import app.listener2.UserMusicListener;
import app.listener2.UserMusicLoadMoreListener;
import app.listener2.UserMusicRefreshListener;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResCollectMusicBean;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class UserMusicFragment extends BaseFragment {
    /**
     * Kept after the first inflate so the list and its loaded pages outlive view recreation; null
     * only before the first onCreateView.
     */
    public View rootView;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mRefreshFooter)
    public MRefreshFooter mRefreshFooter;

    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;

    @BindView(R.id.ll_load)
    public LinearLayout ll_load;

    @BindView(R.id.tv_nodata_hint)
    public TextView tv_nodata_hint;

    /**
     * Created once with rootView; loadData's callback overwrites dataList on page 1 and calls
     * addData on later pages.
     */
    public CollectMusicAdapter adapter;

    /**
     * pageIndex counts from 1, and 1 means a fresh load. totalCount is the server count from the
     * last non-empty page and stays 0 until one arrives. sortOrder is sent as the order parameter.
     */
    public int pageIndex=1,totalCount,sortOrder=1;

    public final static int INITIAL_VALUE = 0;

    /**
     * Set from every parsed success reply, login codes included; left unchanged when the body is
     * not valid JSON.
     */
    public int responseCode = INITIAL_VALUE;

    public int collectType = 3;

    @Override
    public void onInvisible() {}

    @Override
    public void onVisible() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call sets up and loads, so loadData runs once per fragment instance
        // rather than on each view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_list_refresh, null);
            ButterKnife.bind(this, rootView);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setReboundDuration(200);
            // 下拉刷新监听器
            mRefreshLayout.setOnRefreshListener(new UserMusicRefreshListener(UserMusicFragment.this));
            // 上拉加载监听器
            mRefreshLayout.setOnLoadMoreListener(new UserMusicLoadMoreListener(UserMusicFragment.this));

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            adapter = new CollectMusicAdapter(activity);
            adapter.setOnItemClickListener(new UserMusicItemClickListener(UserMusicFragment.this));

            // Both listeners get this fragment, whose paging fields and loadData are public.
            adapter.listener = new UserMusicListener(UserMusicFragment.this);
            mRecyclerView.setAdapter(adapter);
            // Loading starts after setAdapter, so every callback path finds a non-null adapter.
            loadData();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume so the analytics calls
        // pair up.
        MobclickAgent.onPageEnd("我的收藏-音乐列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreateView having run first, as the fragment lifecycle orders it, because
        // adapter is only assigned there.
        adapter.notifyDataSetChanged(); // 通知数据和状态变化
        MobclickAgent.onPageStart("我的收藏-音乐列表");
    }

    @Override
    public void onNetworkConnected() {
        // nothing to do
    }

    @Override
    public void onNetworkDisconnected() {
        // nothing to do
    }

    @Override
    public void lazyLoad() {
        // nothing to do
    }

    public final void loadData() {
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(int code, String errorMessage) {
                showError(code, errorMessage);
                // Only a failed first page hides the list; on later pages the rows already loaded
                // remain.
                if (pageIndex == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_hint.setText("暂无数据");
                    mRefreshLayout.setVisibility(View.GONE);
                }
                // Both finish calls run, so whichever gesture started the request stops spinning.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ll_load.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(IOException e) {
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
            public void onSuccess(String response) {
                try {
                    // The body is parsed three times. A malformed body throws JSONException and
                    // jumps to finally, so no list change is made.
                    int code = new JSONObject(response).optInt("code");
                    String msg = new JSONObject(response).optString("msg");
                    String data = new JSONObject(response).optString("data");
                    responseCode = code;
                    // These two codes open one-key login and leave the list untouched; finally
                    // still stops the animations.
                    if(code == 1006 || code == 1010){
                        OneKeyLogin.showOneKeyLogin(activity, code);
                    }else {
                        // optString gives "" for a missing data key and the array's text
                        // otherwise, so "" and "[]" both skip parsing; a nonzero code also lands
                        // in the else branch.
                        if (code == 0 && !TextUtils.isEmpty(data) && !TextUtils.equals(data, "[]")) {
                            final Type listType = new TypeToken<BaseResult<List<ResCollectMusicBean>>>() {}.getType();
                            BaseResult<List<ResCollectMusicBean>> result = new Gson().fromJson(response, listType);
                            if (result.getData() != null && result.getData().size() > 0) {
                                // Updated only here, so an empty or failed reply keeps the earlier
                                // count.
                                totalCount = result.getCount();
                                if (pageIndex == 1) {
                                    // Page 1 swaps the list reference outright, which is how a
                                    // pull-to-refresh drops old rows.
                                    adapter.dataList = result.getData();
                                } else {
                                    adapter.addData(result.getData());
                                }
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                ll_nodata.setVisibility(View.GONE);
                            } else {
                                // An empty parsed list shows the no-data view on any page, while
                                // the outer else only does so on page 1.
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
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    ll_load.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    adapter.notifyDataSetChanged(); // 通知数据和状态变化
                    // With pageSize 10 and totalCount 25, page 2 gives 20 < 25 and loading stays
                    // on, while page 3 gives 30 >= 25 and the footer shows its end text. While
                    // totalCount is still 0, any page counts as the last.
                    if(pageIndex*pageSize >= totalCount){
                        mRefreshLayout.setNoMoreData(true);
                        mRefreshFooter.getTv_blank().setText("我是有底线的~");
                    }else{
                        mRefreshLayout.setNoMoreData(false);
                    }
                }
            }
        };
        // The same paging values, order and a fixed sort of 0 go both into this query string for
        // UrlBuilder and into params for getAsync; keep the two in step when adding a parameter.
        String query = new StringBuilder().append("pageIndex=").append(pageIndex).append("&pageSize=").append(pageSize).append("&order=").append(sortOrder)
                .append("&sort=").append(0).toString();
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(requester.prefs, "API_USER_COLLECTION_MUSIC", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("order", String.valueOf(sortOrder));
        params.put("sort", String.valueOf(0));
        requester.getAsync(url, params, callback);
    }
}
