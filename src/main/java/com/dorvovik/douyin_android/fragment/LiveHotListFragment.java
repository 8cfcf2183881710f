/*
 * Shows a ranking list fetched from the API_LIVE_PRO_HOUR_RANK endpoint inside a pull-to-refresh
 * list, and the request callbacks leave one of four panels visible: loading (ll_load), list
 * (mRefreshLayout), blank (llBlank) or network failure (ll_nodata). onCreateView wires the adapter
 * and the refresh and load-more listeners, then starts the first load. Network reconnect, the
 * time-limit callback and resetAndReload all call loadRanks again with the shared keyword field.
 * loadRanks sends the request, and its success callback puts the parsed list into
 * adapter.dataList, marks that no further page exists and lets updateFooter pick the footer text
 * from keyword.
 */
package com.dorvovik.douyin_android.fragment;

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

import app.adapter.LiveHotListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResLiveProHourRank;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import app.listener2.BaseFragment;
import app.listener2.LiveHotItemClickListener;
import app.listener2.LiveHotListRefreshListener;
import app.listener2.LiveHotLoadMoreListener;
import app.listener2.LiveHotSearchClickListener;

import app.listener.UrlBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import app.util.OneKeyLogin;
import app.util.AppUtils;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveHotListFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRefreshFooter)
    public MRefreshFooter mRefreshFooter;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.tv_expert_add)
    public TextView tvExpertAdd;
    @BindView(R.id.ll_blank)
    public LinearLayout llBlank;
    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;
    @BindView(R.id.ll_load)
    public LinearLayout ll_load;


    /**
     * Search keyword sent with every request, where empty asks for the unfiltered list;
     * resetAndReload clears it, the search tap passes it on, and updateFooter reads it.
     */
    public String keyword = "";
    public LiveHotListAdapter adapter;
    /**
     * Last list parsed from a successful reply; the same list object is assigned to
     * adapter.dataList, so both refer to one list.
     */
    public List<ResLiveProHourRank> rankList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the root of layout_list_refresh is not measured against
        // container's layout params.
        View view = inflater.inflate(R.layout.layout_list_refresh, null);
        ButterKnife.bind(this, view);
        tvBlank.setOnClickListener(this);
        //建立布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new LiveHotListAdapter(activity);
        adapter.setOnItemClickListener(new LiveHotItemClickListener(this));
        mRecyclerView.setAdapter(adapter);


        // Pull-to-refresh and load-more both delegate to listener classes that receive this
        // fragment; loadRanks resets the no-more-data flag and sets it again after each parsed
        // reply.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setReboundDuration(200);
        mRefreshLayout.setOnRefreshListener(new LiveHotListRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new LiveHotLoadMoreListener(this));

        // The first load starts as soon as the view is built, with the current keyword, which is
        // empty on a new instance.
        loadRanks(keyword, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed in onResume so the analytics page is closed
        // under the same key.
        MobclickAgent.onPageEnd("直播-直播带货榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("直播-直播带货榜");
    }

    @Override
    public void onNetworkConnected() {
        // Clears the keyword and reloads from the top through resetAndReload, which does nothing
        // while the view is unbound or there is no account id.
        resetAndReload();
    }

    @Override
    public void onNetworkDisconnected() {
        // Only hides the loading panel; the other panels keep whatever state the last callback
        // left.
        ll_load.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_blank:
                // Opens the search screen with the current keyword as searchStr, along with
                // isSearch true and type 3 as they stand.
                Intent intent = new Intent(activity, SearchActivity1.class);
                intent.putExtra("isSearch", true);
                intent.putExtra("type", 3);
                intent.putExtra("searchStr", keyword);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Called after each parsed reply. For a keyword search, the footer asks whether the result is
     * missing and shows a search link wired to LiveHotSearchClickListener. Otherwise it shows
     * end-of-list text and hides the link.
     */
    public static void updateFooter(LiveHotListFragment frag) {
        if (frag.keyword != "") {
            frag.mRefreshFooter.getTv_blank().setText("榜单中没有你想要的结果？");
            frag.mRefreshFooter.getTv_search().setVisibility(View.VISIBLE);
            frag.mRefreshFooter.getTv_search().setOnClickListener(new LiveHotSearchClickListener(frag));
        } else {
            frag.mRefreshFooter.getTv_blank().setText("我是有底线的~");
            frag.mRefreshFooter.getTv_search().setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the whole ranking for searchStr in one request. When more is false, it first shows
     * only the loading panel and resets the footer's no-more-data state so a later load-more can
     * fire; when true, the current list stays on screen. The reply always replaces
     * adapter.dataList rather than appending to it.
     */
    public final void loadRanks(String searchStr, final boolean more) {
        if (!more) {
            ll_load.setVisibility(View.VISIBLE);
            llBlank.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayout.resetNoMoreData();
        }

        // Only a bare "&" keyword is URL-encoded
        if ("&".equals(searchStr)) {
            try {
                // UTF-8 is a standard Java charset, so the catch is not expected to run; if it
                // did, searchStr would stay "&".
                searchStr = URLEncoder.encode(searchStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Example: keyword "abc" gives "keyword=abc", and "&" gives "keyword=%26"; any other text
        // goes in unencoded.
        String param = "keyword=" + searchStr;
        StringBuilder builder = new StringBuilder();
        // The endpoint key and the param string go to UrlBuilder with a fresh builder, and the
        // same keyword also rides in the params map given to getAsync.
        String url = UrlBuilder.build(requester.prefs, "API_LIVE_PRO_HOUR_RANK", builder, param);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", searchStr);

        requester.getAsync(url, params, new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                // Transport failure: shows the failure panel and ends both the refresh and
                // load-more animations so the layout does not stay in a loading state.
                showNetworkError();
                ll_nodata.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ll_load.setVisibility(View.GONE);
                llBlank.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String jsonStr) {
                // The refresh animation is stopped before parsing, so it ends even when the JSON
                // is malformed.
                mRefreshLayout.finishRefresh();
                try {
                    // The reply is parsed once per field. optInt gives 0 when code is missing, so
                    // such a reply is treated as code 0, and a missing data field fails the
                    // emptiness check below.
                    int code = new JSONObject(jsonStr).optInt("code");
                    String msg = new JSONObject(jsonStr).optString("msg");
                    String data = new JSONObject(jsonStr).optString("data");

                    // Codes 1006 and 1010 open the one-key login with that code and reselect the
                    // main activity's active tab, leaving the panels and the adapter as they were.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(activity, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                        return;
                    }

                    if (code == 0 && !TextUtils.isEmpty(data)) {
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // can build a BaseResult holding a list of ResLiveProHourRank from the
                        // whole reply, not just from data.
                        Type type = new TypeToken<BaseResult<List<ResLiveProHourRank>>>() {
                        }.getType();
                        BaseResult<List<ResLiveProHourRank>> result =
                                new Gson().fromJson(jsonStr, type);
                        rankList = result.getData();
                        // A null or empty list shows the blank panel, and adapter.dataList keeps
                        // its previous contents in that case.
                        if (rankList != null && rankList.size() > 0) {
                            llBlank.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            adapter.dataList = rankList;
                            ll_nodata.setVisibility(View.GONE);
                            ll_load.setVisibility(View.GONE);
                        } else {
                            llBlank.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                            ll_nodata.setVisibility(View.GONE);
                            ll_load.setVisibility(View.GONE);
                        }
                    } else {
                        // Any other code, or code 0 with empty data, clears the adapter and shows
                        // the blank panel; a toast with msg appears for every such code except
                        // 1002.
                        if (code != 1002) {
                            AppUtils.showToastView(getContext(), msg);
                        }
                        adapter.clear();
                        llBlank.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.GONE);
                        ll_load.setVisibility(View.GONE);
                    }

                    // Runs for every parsed reply except the login codes: it redraws the list,
                    // sets no-more-data so load-more shows the footer instead of requesting again,
                    // and updates the footer text.
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.setNoMoreData(true);
                    LiveHotListFragment.updateFooter(LiveHotListFragment.this);


                } catch (JSONException e) {
                    // Malformed JSON shows the blank panel but leaves the adapter data and the
                    // no-more-data state as they were.
                    e.printStackTrace();
                    llBlank.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.GONE);
                    ll_load.setVisibility(View.GONE);
                    LiveHotListFragment.updateFooter(LiveHotListFragment.this);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Server-reported error: passes code and message to showError and shows the blank
                // panel; unlike onFailure, the refresh and load-more animations are not finished
                // here.
                showError(errorCode, errorMsg);
                llBlank.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.GONE);
                ll_load.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Returns without loading while the view is unbound or getAccountId() is empty; otherwise
     * scrolls to the top, drops the keyword and reloads the full list.
     */
    public void resetAndReload() {
        if (mRecyclerView == null || TextUtils.isEmpty(getAccountId()))
            return;
        mRecyclerView.scrollToPosition(0);
        keyword = "";
        loadRanks(keyword, false);


    }


    @Override
    public void onTimeLimitReached() {
        // Reloads with the current keyword kept, unlike resetAndReload.
        loadRanks(keyword, false);
    }

}
