/*
 * Runs a search screen that shows either a history panel, filled with saved queries from the
 * server, or a result panel that holds four tab fragments in a view pager. applyIntentSearch picks
 * the first panel from the launch intent or the search box text, and onNetworkConnected runs it
 * again. A query goes to searchKeyword, which records it on the server, and to
 * dispatchSearchToTab, which hands the keyword to the fragment for the chosen tab. The history
 * requests share searchLogs with the adapter. Most of their outcomes end in
 * updateHistoryVisibility, which decides which history view shows.
 */
package com.dorvovik.douyin_android.activity;

import app.adapter.FragmentTabAdapter;
import app.adapter.SearchHistoryAdapter;
import app.listener.SearchHistoryItemClickListener;
import app.listener.SearchResultListener;
import app.listener.SearchViewListener2;
import app.util.AppUtils;
import app.util.OneKeyLogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResSearchLog;
import com.dorvovik.douyin_android.fragment.SearchAllFragment;
import com.dorvovik.douyin_android.fragment.SearchExpertFragment;
import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;
import com.dorvovik.douyin_android.fragment.SearchLiveFragment;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.StableViewPager;

import net.ellazo.ApiCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

/**
 * Clicks on the finish and delete controls come here; tab, history-item and search-box events go
 * to listener objects that are each given this activity.
 */
public class SearchActivity1 extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these fields through SearchActivity1_ViewBinding, so they
     * are null before that call.
     */
    @BindView(R.id.search_view)
    public CustomSearchView searchView;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.rv_search_history)
    public RecyclerView rvSearchHistory;
    @BindView(R.id.ll_blank_history)
    public LinearLayout llBlankHistory;
    @BindView(R.id.rl_search_history)
    public RelativeLayout rlSearchHistory;
    @BindView(R.id.mTabs)
    public SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    public StableViewPager viewpager;
    @BindView(R.id.ll_search_result)
    public LinearLayout llSearchResult;

    public SearchAllFragment allFragment;// 全部
    public SearchExpertFragment expertFragment;//达人
    public SearchGoodsFragment goodsFragment;  //商品
    public SearchLiveFragment liveFragment;    //直播
    /**
     * The titles, the fragments list and the cases in dispatchSearchToTab share one index order: 0
     * all, 1 expert, 2 goods, 3 live. Changing one without the others sends a keyword to the wrong
     * tab.
     */
    public String[] tabTitles = new String[]{"全部", "达人", "商品", "直播"};
    public List<Fragment> fragments = new ArrayList<>();
    public SearchHistoryAdapter historyAdapter;
    /**
     * When a load returns a non-empty list, this is the same list object as
     * historyAdapter.dataList, so changing it in place changes what the adapter shows.
     */
    public List<ResSearchLog> searchLogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks each view up by id
        // in this layout and fails if one is missing.
        setContentView(R.layout.activity_search1);
        ButterKnife.bind(this);
        tvFinish.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        // Each fragment receives the search box text as it is at this moment, under the key
        // "etString". Later queries reach the fragments only through the fields set in
        // dispatchSearchToTab.
        if (allFragment == null) {
            allFragment = new SearchAllFragment();
            Bundle args = new Bundle();
            args.putString("etString", searchView.getTextStr());
            allFragment.setArguments(args);
        }
        if (expertFragment == null) {
            expertFragment = new SearchExpertFragment();
            Bundle args = new Bundle();
            args.putString("etString", searchView.getTextStr());
            expertFragment.setArguments(args);
        }
        if (liveFragment == null) {
            liveFragment = new SearchLiveFragment();
            Bundle args = new Bundle();
            args.putString("etString", searchView.getTextStr());
            liveFragment.setArguments(args);
        }
        if (goodsFragment == null) {
            goodsFragment = new SearchGoodsFragment();
            Bundle args = new Bundle();
            args.putString("etString", searchView.getTextStr());
            goodsFragment.setArguments(args);
        }

        // The fragments are added in tabTitles order, and setViewPager pairs each title with the
        // page at the same position.
        fragments.add(allFragment);
        fragments.add(expertFragment);
        fragments.add(goodsFragment);
        fragments.add(liveFragment);
        // The list is assigned straight to the adapter's field before setAdapter, so the pages
        // exist when the pager first asks for them.
        FragmentTabAdapter loginAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        loginAdapter.fragments = fragments;
        viewpager.setAdapter(loginAdapter);
        mTabs.setViewPager(viewpager, tabTitles);
        mTabs.setOnTabSelectListener(new SearchResultListener(this));

        //搜索记录
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(this);
        // FlexboxLayoutManager lays history entries out in rows that wrap, not in a single column.
        rvSearchHistory.setLayoutManager(linearLayoutManager);
        historyAdapter = new SearchHistoryAdapter(this);
        rvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchHistoryItemClickListener(this));

        // The screen starts on the history panel; applyIntentSearch may switch it to the results
        // straight after.
        rlSearchHistory.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        searchView.setHint("搜索达人/商品/直播");
        searchView.setSearchListener(new SearchViewListener2(this));

        applyIntentSearch();
    }

    /**
     * Fetches saved queries with an empty parameter map. Code 0 with a non-empty data field parses
     * the whole response as BaseResult<List<ResSearchLog>>, and a non-empty list is handed to the
     * adapter. Codes 1006 and 1010 show the one-key login, select a tab on MainActivity and return
     * without touching the panels.
     */
    public final void loadSearchLog() {
        presenter.getAsync(presenter.prefs.getUrl("API_GET_SEARCH_LOG"), new HashMap<>(), new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                // Failure and error still refresh the panels, so the user sees either the blank
                // view or the last loaded list.
                showNetworkDisconnectedHint();
                updateHistoryVisibility(SearchActivity1.this);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    int code = new JSONObject(response).optInt("code");
                    String msg = new JSONObject(response).optString("msg");
                    String data = new JSONObject(response).optString("data");
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(SearchActivity1.this, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                        return;
                    }
                    if (code == 0) {
                        if (!TextUtils.isEmpty(data)) {
                            BaseResult result = new Gson().fromJson(response, new TypeToken<BaseResult<List<ResSearchLog>>>() {
                            }.getType());
                            // searchLogs is replaced even by an empty list. That leaves the
                            // adapter holding its old items, while updateHistoryVisibility hides
                            // the list behind the blank view.
                            searchLogs = (List<ResSearchLog>) result.getData();
                            if (searchLogs != null && searchLogs.size() > 0) {
                                historyAdapter.dataList = searchLogs;
                                historyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    updateHistoryVisibility(SearchActivity1.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String response) {
                showError(code, response);
                updateHistoryVisibility(SearchActivity1.this);
            }
        });
    }

    /**
     * Static and given the activity so the callbacks can call it. It always puts history over
     * results, then shows the list when searchLogs has items and the blank view otherwise; null
     * counts as empty.
     */
    public static void updateHistoryVisibility(SearchActivity1 activity) {
        activity.llSearchResult.setVisibility(View.GONE);
        activity.rlSearchHistory.setVisibility(View.VISIBLE);
        if (activity.searchLogs != null && activity.searchLogs.size() > 0) {
            activity.llBlankHistory.setVisibility(View.GONE);
            activity.rvSearchHistory.setVisibility(View.VISIBLE);
        } else {
            activity.llBlankHistory.setVisibility(View.VISIBLE);
            activity.rvSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 处理从外部 intent 进入搜索页的逻辑
     */
    public final void applyIntentSearch() {
        // With no extras, isSearch is false and type is 0, the first tab; searchStr may be null.
        boolean isSearch = getIntent().getBooleanExtra("isSearch", false);
        int type = getIntent().getIntExtra("type", 0);
        String searchStr = getIntent().getStringExtra("searchStr");
        // Example: isSearch true, type 2, searchStr "shoes" shows the results panel with "shoes"
        // in the box, records the query, and gives tab 2 pageIndex 1 and keyword "shoes". A null
        // or empty searchStr makes searchKeyword switch back to history and load the log, and
        // dispatchSearchToTab still runs afterwards.
        if (isSearch) {
            rlSearchHistory.setVisibility(View.GONE);
            llSearchResult.setVisibility(View.VISIBLE);
            searchView.setTextStr(searchStr);
            searchView.moveCursorToEnd();
            searchKeyword(searchStr);
            dispatchSearchToTab(type);
        } else {
            // Without the flag the box text decides: empty text goes to history, and any other
            // text is searched again on the tab already selected.
            String textStr = searchView.getTextStr();
            if (textStr == null || "".equals(textStr)) {
                rlSearchHistory.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                loadSearchLog();
            } else {
                rlSearchHistory.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
                searchKeyword(searchView.getTextStr());
                dispatchSearchToTab(mTabs.getCurrentTab());
            }
        }
    }

    /**
     * 切换到指定 tab 并广播当前搜索词
     */
    public void switchTabAndTrack(int type) {
        // Posts a sticky TreeMap with the key "searchStr". EventBus keeps the latest sticky event
        // of that class, so a subscriber that registers later still receives it.
        mTabs.setCurrentTab(type);
        searchView.hideKeyboard();
        Map<String, Object> map = new TreeMap<>();
        map.put("searchStr", searchView.getTextStr());
        EventBus.getDefault().postSticky(map);
    }

    /**
     * 根据搜索类型分发到对应 tab
     */
    public void dispatchSearchToTab(int type) {
        // Only tab 0 starts a search here, through search(); tabs 1 to 3 just get page 1 and the
        // keyword. A type outside 0 to 3 matches no case, so it only moves the tab and hides the
        // keyboard.
        if (mTabs != null) {
            mTabs.setCurrentTab(type);
        }
        switch (type) {
            case 0:  // all
                allFragment.keyword = searchView.getTextStr();
                allFragment.search();
                break;
            case 1:  // expert
                expertFragment.page = 1;
                expertFragment.keyword = searchView.getTextStr();
                break;
            case 2:  // goods
                goodsFragment.pageIndex = 1;
                goodsFragment.keyword = searchView.getTextStr();
                break;
            case 3:  // live
                liveFragment.pageIndex = 1;
                liveFragment.keyword = searchView.getTextStr();
                break;
        }
        searchView.hideKeyboard();
    }

    /**
     * An empty query goes back to history. Otherwise the query is sent to recordSearch, and its
     * response is acted on only for the login codes. The panels are not touched.
     */
    public final void searchKeyword(String searchStr) {
        if (searchStr == null || "".equals(searchStr)) {
            rlSearchHistory.setVisibility(View.VISIBLE);
            llSearchResult.setVisibility(View.GONE);
            loadSearchLog();
        } else {
            presenter.recordSearch(searchStr, new ApiCallback() {
                @Override
                public void onFailure(IOException e) {
                    showNetworkDisconnectedHint();
                }

                @Override
                public void onSuccess(String response) {
                    BaseResult result = new Gson().fromJson(response, BaseResult.class);
                    if (result.getCode() == 1006 || result.getCode() == 1010) {
                        OneKeyLogin.showOneKeyLogin(SearchActivity1.this, result.getCode());
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                    }
                }

                @Override
                public void onError(int code, String response) {
                    showError(code, response);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // tv_finish hides the keyboard and closes the screen; iv_delete asks the server to delete
        // every loaded history entry.
        switch (view.getId()) {
            case R.id.tv_finish:
                searchView.hideKeyboard();
                finish();
                break;
            case R.id.iv_delete:
                // Nothing is sent while no history is loaded. The ids are joined with commas and
                // no trailing comma, so ids 4, 9 and 12 give "4,9,12".
                if (searchLogs != null && searchLogs.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < searchLogs.size(); i++) {
                        if (i == searchLogs.size() - 1) {
                            builder.append(searchLogs.get(i).getId());
                        } else {
                            builder.append(searchLogs.get(i).getId() + ",");
                        }
                    }
                    presenter.deleteSearchLog(builder.toString(), new ApiCallback() {
                        @Override
                        public void onFailure(IOException e) {
                            showNetworkDisconnectedHint();
                            updateHistoryVisibility(SearchActivity1.this);
                        }

                        @Override
                        public void onSuccess(String responseString) {
                            BaseResult result = new Gson().fromJson(responseString, BaseResult.class);
                            // The login codes return before updateHistoryVisibility, unlike every
                            // other outcome of this request.
                            if (result.getCode() == 1006 || result.getCode() == 1010) {
                                OneKeyLogin.showOneKeyLogin(SearchActivity1.this, result.getCode());
                                MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                                return;
                            }
                            if (result.getCode() == 0) {
                                AppUtils.showToastView(SearchActivity1.this, "删除成功");
                                // This is only reachable with a non-empty list, and loadSearchLog
                                // assigned that same list to historyAdapter.dataList. Clearing it in
                                // place therefore empties the adapter as well.
                                searchLogs.clear();
                                historyAdapter.notifyDataSetChanged();
                            }
                            updateHistoryVisibility(SearchActivity1.this);
                        }

                        @Override
                        public void onError(int code, String response) {
                            showError(code, response);
                            updateHistoryVisibility(SearchActivity1.this);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onNetworkConnected() {
        // The entry logic runs again only when getAccountId returns non-empty text, so each
        // reconnect reloads history or repeats the search.
        String token = getAccountId();
        if (!TextUtils.isEmpty(token)) {
            applyIntentSearch();
        }
    }

    @Override
    public void onNetworkDisconnected() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // onPageEnd here pairs with onPageStart in onResume, and both must pass the same page name
        // for the analytics calls to match.
        super.onPause();
        searchView.hideKeyboard();
        MobclickAgent.onPageEnd("搜索页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索页");
    }

}
