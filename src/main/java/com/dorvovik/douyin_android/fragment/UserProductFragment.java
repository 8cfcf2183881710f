/*
 * Shows the user's collected products as a paged pull-to-refresh list. It follows the music list's
 * flow but uses its own adapter, its own endpoint key and an extra categoryId fixed at 0.
 * onCreateView inflates and binds once, attaches refresh, load-more and click listeners that each
 * receive this fragment, and issues the first loadData call. The callback replaces the adapter's
 * rows on page 1, appends them on later pages, swaps between the list and the no-data view, and
 * ends both animations. pageIndex is read when the request is built and again when the reply
 * returns, so it should not change while a request is pending.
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

import app.adapter.CollectProductAdapter;
import net.ellazo.ApiCallback;
import app.listener.UrlBuilder;
import app.listener2.BaseFragment;
import app.listener2.UserProductItemClickListener;
import app.listener2.UserProductListener;
import app.listener2.UserProductLoadMoreListener;
import app.listener2.UserProductRefreshListener;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResCollectProductBean;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


public class UserProductFragment extends BaseFragment {
    /**
     * Cached after the first inflate; a later onCreateView detaches it from its old parent and
     * returns it instead of inflating again.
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
     * Created once with rootView; the callback writes dataList directly on page 1 and uses addData
     * on later pages.
     */
    public CollectProductAdapter adapter;

    /**
     * pageIndex starts at 1, and 1 means a fresh load. totalCount holds the server count from the
     * last non-empty page and is 0 before that. sortOrder is sent as order.
     */
    public int pageIndex=1,totalCount,sortOrder=1;

    public final static int INITIAL_VALUE = 0;

    /**
     * Overwritten by every parsed success reply, including the login codes; kept as is when the
     * body is not JSON.
     */
    public int responseCode = INITIAL_VALUE;

    public int collectType = 5;

    @Override
    public void onInvisible() {}

    @Override
    public void onVisible() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup and the first request happen only here, so returning after the view was destroyed
        // shows the cached rows without a new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_list_refresh, null);
            ButterKnife.bind(this, rootView);//绑定
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setReboundDuration(200);
            // 下拉刷新监听器
            mRefreshLayout.setOnRefreshListener(new UserProductRefreshListener(UserProductFragment.this));
            // 上拉加载监听器
            mRefreshLayout.setOnLoadMoreListener(new UserProductLoadMoreListener(UserProductFragment.this));

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            adapter = new CollectProductAdapter(activity);
            adapter.setOnItemClickListener(new UserProductItemClickListener(UserProductFragment.this));

            // Both listeners get this fragment, whose paging fields and loadData are public.
            adapter.listener = new UserProductListener(UserProductFragment.this);
            mRecyclerView.setAdapter(adapter);
            // Requested after setAdapter so the callback never writes to a null adapter.
            loadData();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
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
        // Must use the same page name as onPageStart so the analytics calls pair up.
        MobclickAgent.onPageEnd("我的收藏-商品列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes onCreateView already assigned adapter, which the fragment lifecycle runs before
        // onResume.
        adapter.notifyDataSetChanged(); // 通知数据和状态变化
        MobclickAgent.onPageStart("我的收藏-商品列表");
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

    /**
     * 获取用户收藏商品列表
     */
    public final void loadData() {
        // Reads pageIndex when the reply arrives, so rows are replaced or appended according to
        // the page index current at that moment.
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(int code, String errorMessage) {
                // An error or network failure on the first page hides the list and shows the no-data
                // view; on a later page the rows already shown stay.
                showError(code, errorMessage);
                if (pageIndex == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    tv_nodata_hint.setText("暂无数据");
                    mRefreshLayout.setVisibility(View.GONE);
                }
                // Ending both gestures covers whichever one started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ll_load.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(IOException e) {
                // Follows the same first-page rule as onError but shows a generic network message
                // instead of the server's.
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
                    // A non-JSON body throws here; catch only logs it, and finally still hides the
                    // loader and ends both animations.
                    int code = new JSONObject(response).optInt("code");
                    String msg = new JSONObject(response).optString("msg");
                    String data = new JSONObject(response).optString("data");
                    responseCode = code;
                    // Either code sends the user to one-key login and leaves the list as it was.
                    if(code == 1006 || code == 1010){
                        OneKeyLogin.showOneKeyLogin(activity, code);
                    }else {
                        // optString returns "" for a missing data key and the array's text
                        // otherwise, so "" and "[]" both skip parsing; a nonzero code goes to the
                        // else branch too.
                        if (code == 0 && !TextUtils.isEmpty(data) && !TextUtils.equals(data, "[]")) {
                            final Type listType = new TypeToken<BaseResult<List<ResCollectProductBean>>>() {}.getType();
                            // Gson reparses the whole body; the TypeToken keeps the generic type
                            // so the elements become ResCollectProductBean.
                            BaseResult<List<ResCollectProductBean>> result = new Gson().fromJson(response, listType);
                            if (result.getData() != null && result.getData().size() > 0) {
                                // Set only for a non-empty page; empty or failed replies keep the
                                // earlier count.
                                totalCount = result.getCount();
                                if (pageIndex == 1) {
                                    adapter.dataList = result.getData();
                                } else {
                                    adapter.addData(result.getData());
                                }
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                ll_nodata.setVisibility(View.GONE);
                            } else {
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
                    // With pageSize 20 and totalCount 45, page 2 gives 40 < 45 and loading stays
                    // on, while page 3 gives 60 >= 45 and the footer shows its end text. While
                    // totalCount is still 0, the first page already counts as the last.
                    if(pageIndex*pageSize >= totalCount){
                        //已全部加载完毕
                        mRefreshLayout.setNoMoreData(true);
                        mRefreshFooter.getTv_blank().setText("我是有底线的~");
                    }else{
                        mRefreshLayout.setNoMoreData(false);
                    }
                }
            }
        };
        // The same paging values, categoryId 0, order and sort 0 go into this query string for
        // UrlBuilder and into params for getAsync; change both together.
        String query = new StringBuilder().append("pageIndex=").append(pageIndex).append("&pageSize=").append(pageSize).append("&categoryId=").append(0)
                .append("&order=").append(sortOrder).append("&sort=").append(0).toString();
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(requester.prefs, "API_USER_COLLECTION_PRODUCT", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("categoryId", String.valueOf(0));
        params.put("order", String.valueOf(sortOrder));
        params.put("sort", String.valueOf(0));
        requester.getAsync(url, params, callback);
    }
}
