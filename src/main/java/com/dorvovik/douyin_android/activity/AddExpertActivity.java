/*
 * Searches authors by keyword and shows the results page by page in a RecyclerView inside a
 * pull-to-refresh layout. A non-empty "searchStr" extra fills the search box and starts the first
 * load at once. The search, refresh, load-more and item-click listeners each receive the activity
 * itself, which exposes page, keyword and loadSearchResults publicly. loadSearchResults builds the
 * request from keyword and page, calls presenter.getAsync, and in the callback either replaces or
 * appends the adapter data, switches between the list and the blank view, stops the refresh
 * indicators and decides whether more pages exist.
 */
package com.dorvovik.douyin_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AddExpertAdapter;
import app.listener.ExpertDetailClickListener;
import app.listener.ExpertLoadMoreListener;
import app.listener.ExpertRefreshListener;
import listener.SearchListener;
import app.listener.UrlBuilder;
import app.util.AppUtils;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResAddExpert;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AddExpertActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_add_expert)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_blank)
    public LinearLayout llBlank;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.search_view)
    public CustomSearchView searchView;
    @BindView(R.id.ll_load)
    public LinearLayout ll_load;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRefreshFooter)
    public MRefreshFooter mRefreshFooter;
    public AddExpertAdapter adapter;
    /**
     * Pages are counted from 1; page 1 replaces the list and any higher page appends to it.
     */
    public int page = 1;//页
    /**
     * Together with pageSize this caps paging: when page * pageSize reaches 140, that is from page
     * 14 on, the layout reports no more data.
     */
    public int maxCount = 140;//最大总数
    public int pageSize = 10;//每页的个数
    public String keyword = "";
    /**
     * Holds the code of the last response that reached the JSON parse; it stays 0 until a response
     * arrives.
     */
    public int lastCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expert);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        searchView.setHint("请输入抖音昵称或抖音号进行收录");
        searchView.setSearchListener(new SearchListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AddExpertAdapter(this);
        adapter.setOnItemClickListener(new ExpertDetailClickListener(this));
        mRecyclerView.setAdapter(adapter);
        // Only a non-null, non-empty extra starts a search here; otherwise the list stays empty
        // until a listener triggers a load.
        String searchStr = getIntent().getStringExtra("searchStr");
        if (searchStr != null && !"".equals(searchStr)) {
            searchView.setTextStr(searchStr);
            searchView.moveCursorToEnd();
            keyword = searchStr;
            loadSearchResults(false);
        }
        initRefresh();
    }

    private void initRefresh() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setReboundDuration(200);
        //触发刷新事件
        mRefreshLayout.setOnRefreshListener(new ExpertRefreshListener(this));
        //触发加载事件上拉加载
        mRefreshLayout.setOnLoadMoreListener(new ExpertLoadMoreListener(this));
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("添加收录");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("添加收录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 加载搜索结果
     */
    public final void loadSearchResults(boolean isScrollLoad) {
        // The full-screen loading view shows only for a first-page load that did not come from
        // scrolling; all three callbacks hide it again.
        if (page == 1 && !isScrollLoad) {
            ll_load.setVisibility(View.VISIBLE);
        }
        String searchKeyword = keyword;
        // Only a keyword that is exactly "&" is URL-encoded (to %26); any other keyword, including
        // one that contains "&", goes into the query unchanged.
        if ("&".equals(searchKeyword)) {
            try {
                searchKeyword = URLEncoder.encode(searchKeyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The same keyword and page go both into the URL query and into the params map, and both
        // are handed to getAsync.
        String query = "keyword=" + searchKeyword + "&page=" + page;
        String url = UrlBuilder.build(presenter.prefs, "API_GET_AUTHOR_SEARCH", new StringBuilder(), query);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", searchKeyword);
        params.put("page", String.valueOf(page));
        presenter.getAsync(url, params, new ApiCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    // optInt and optString return 0 and an empty string for missing keys, so a
                    // response without a code is handled as success, and one without data shows
                    // msg as a toast.
                    int code = new JSONObject(res).optInt("code");
                    String msg = new JSONObject(res).optString("msg");
                    String data = new JSONObject(res).optString("data");
                    lastCode = code;
                    switch (code) {
                        case 0:
                            if (!TextUtils.isEmpty(data)) {
                                // The whole response is parsed again with Gson into BaseResult so
                                // the data array becomes a list of ResAddExpert.
                                BaseResult<List<ResAddExpert>> parse = new Gson().fromJson(res, new TypeToken<BaseResult<List<ResAddExpert>>>() {
                                }.getType());
                                // A null or empty result list switches to the blank view on page 1;
                                // on a later page the earlier results stay shown.
                                if (parse.getData() != null && parse.getData().size() > 0) {
                                    if (page == 1) {
                                        adapter.dataList = parse.getData();
                                    } else {
                                        adapter.addData(parse.getData());
                                    }
                                    updateBlankState(AddExpertActivity.this, true);
                                } else if (page == 1) {
                                    updateBlankState(AddExpertActivity.this, false);
                                }
                            } else {
                                AppUtils.showToastView(AddExpertActivity.this, msg);
                            }
                            break;
                        // Codes 1006 and 1010 both open the one-key login prompt, which receives
                        // the code.
                        case 1006:
                            OneKeyLogin.showOneKeyLogin(AddExpertActivity.this, code);
                            break;
                        case 1010:
                            OneKeyLogin.showOneKeyLogin(AddExpertActivity.this, code);
                            break;
                        default:
                            AppUtils.showToastView(AddExpertActivity.this, msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs whether parsing succeeds or throws, so the loading
                    // view and both refresh indicators are stopped and the adapter redrawn after
                    // every successful response.
                    ll_load.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    adapter.notifyDataSetChanged();
                    //没有更多数据
                    if (page * pageSize >= maxCount) {
                        mRefreshLayout.setNoMoreData(true);
                        mRefreshFooter.getTv_blank().setText("我是有底线的~");
                    } else {
                        mRefreshLayout.setNoMoreData(false);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // showError gets the code and message; here only the loading view is hidden, and
                // the list and blank views keep their state.
                showError(code, msg);
                ll_load.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(IOException e) {
                // A network failure shows the blank view in place of the list, stops both
                // indicators and resets no-more-data so a later load-more can run again.
                llBlank.setVisibility(View.VISIBLE);
                ll_load.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.resetNoMoreData();
            }

        });
    }

    /**
     * The list layout and the blank view are always set to opposite visibility: true shows the
     * list, false shows the blank view.
     */
    public static void updateBlankState(AddExpertActivity activity, boolean isShow) {
        if (isShow) {
            activity.mRefreshLayout.setVisibility(View.VISIBLE);
            activity.llBlank.setVisibility(View.GONE);
        } else {
            activity.llBlank.setVisibility(View.VISIBLE);
            activity.mRefreshLayout.setVisibility(View.GONE);
        }
    }

}
