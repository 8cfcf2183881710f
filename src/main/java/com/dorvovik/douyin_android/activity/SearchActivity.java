/*
 * Runs the search screen: it shows either a search history panel or a tabbed result panel, and it
 * fills both from server requests made through presenter. On launch, handleIntent runs once, from
 * onCreate or onResume. It either starts a search for the text and tab passed in the intent,
 * reruns the search for text already in the box, or loads the history. searchWithTab records the
 * query and fetches results into the shared authors, products and lives fields, and showResultTab
 * reads those fields to pick which list or blank view each tab shows. The listener classes built
 * in onCreate are each handed this activity.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.SearchAuthorClickListener;
import app.listener.SearchAuthorItemClickListener;
import app.listener.SearchLiveClickListener;
import app.listener.SearchLiveItemClickListener;
import app.listener.SearchLogClickListener;
import app.listener.SearchProductClickListener;
import app.listener.SearchProductItemClickListener;
import app.listener.SearchScrollListener;
import app.listener.SearchTabListener;
import app.listener.SearchViewListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchExpertAdapter;
import app.adapter.SearchExpertAdapter2;
import app.adapter.SearchGoodsAdapter;
import app.adapter.SearchGoodsAdapter2;
import app.adapter.SearchHistoryAdapter;
import app.adapter.SearchLiveAdapter;
import app.adapter.SearchLiveAdapter2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResSearch;
import com.dorvovik.douyin_android.bean.result.ResSearchLog;
import com.dorvovik.douyin_android.view.CustomSearchView;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import net.ellazo.ApiCallback;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.search_view)
    public CustomSearchView searchView;
    @BindView(R.id.ll_blank)
    public LinearLayout llBlank;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.tv_expert_add)
    public TextView tvExpertAdd;
    @BindView(R.id.ll_search_all_result)
    public ScrollView llSearchAllResult;
    @BindView(R.id.rv_all_expert)
    public RecyclerView rvAllExpert;
    @BindView(R.id.rv_all_goods)
    public RecyclerView rvAllGoods;
    @BindView(R.id.rv_all_live)
    public RecyclerView rvAllLive;
    @BindView(R.id.ll_search_result)
    public LinearLayout llSearchResult;
    @BindView(R.id.tab_search_result)
    public TabLayout tabSearchResult;
    @BindView(R.id.rl_expert)
    public RelativeLayout rlExpert;
    @BindView(R.id.rl_search_history)
    public RelativeLayout rlSearchHistory;
    @BindView(R.id.expert_more)
    public TextView expertMore;
    @BindView(R.id.goods_more)
    public TextView goodsMore;
    @BindView(R.id.live_more)
    public TextView liveMore;
    @BindView(R.id.rv_expert)
    public RecyclerView rvExpert;
    @BindView(R.id.rv_live)
    public RecyclerView rvLive;
    @BindView(R.id.rv_goods)
    public RecyclerView rvGoods;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.rv_search_history)
    public RecyclerView rvSearchHistory;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.ll_blank_history)
    public LinearLayout llBlankHistory;
    /**
     * Index of the tab used when the intent has no type extra; tab 0 is the first tab added in
     * onCreate, the all-results overview.
     */
    public final static int defaultTab = 0;
    @BindView(R.id.ll_add)
    public LinearLayout llAdd;
    @BindView(R.id.iv_expert_blank)
    public ImageView ivExpertBlank;
    @BindView(R.id.iv_goods_blank)
    public ImageView ivGoodsBlank;
    @BindView(R.id.iv_live_blank)
    public ImageView ivLiveBlank;

    /**
     * The adapters without a 2 suffix back the overview lists of tab 0, which are trimmed to two
     * entries; the adapters with a 2 suffix back the single-category lists of tabs 1 to 3.
     */
    public SearchHistoryAdapter historyAdapter;
    public SearchLiveAdapter liveAdapter;
    public SearchGoodsAdapter goodsAdapter;
    public SearchExpertAdapter expertAdapter;
    public SearchLiveAdapter2 liveResultAdapter;
    public SearchGoodsAdapter2 goodsResultAdapter;
    public SearchExpertAdapter2 expertResultAdapter;

    /**
     * Results of the most recent search that came back with a code other than 1006. showResultTab
     * treats null and empty the same way and shows the blank view for that category.
     */
    public List<ResSearch.Product> products;
    public List<ResSearch.Live> lives;
    public List<ResSearch.Author> authors;
    /**
     * History entries from the last successful history load. When the list is non-empty it is the
     * same list object as historyAdapter.dataList, so clearing it also empties the adapter.
     */
    public List<ResSearchLog> searchLogs;

    /**
     * Flipped by animateAddButton on every call, starting from true.
     */
    public boolean addButtonVisible = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        tvFinish.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        expertMore.setOnClickListener(this);
        goodsMore.setOnClickListener(this);
        liveMore.setOnClickListener(this);
        tvExpertAdd.setOnClickListener(this);
        llAdd.setOnClickListener(this);

        // All seven clickable views share this activity's onClick, which tells them apart by view
        // id.
        searchView.setHint("搜索达人/达人/直播");
        searchView.setSearchListener(new SearchViewListener(this));

        // A flexbox layout wraps history entries across rows, while every result list stacks
        // vertically.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        rvSearchHistory.setLayoutManager(flexboxLayoutManager);
        historyAdapter = new SearchHistoryAdapter(this);
        rvSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchLogClickListener(this));

        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAllLive.setLayoutManager(liveLayoutManager);
        liveAdapter = new SearchLiveAdapter(this);
        rvAllLive.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new SearchLiveClickListener(this));

        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAllGoods.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new SearchGoodsAdapter(this);
        rvAllGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new SearchProductClickListener(this));

        LinearLayoutManager expertLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAllExpert.setLayoutManager(expertLayoutManager);
        expertAdapter = new SearchExpertAdapter(this);
        rvAllExpert.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new SearchAuthorClickListener(this));

        LinearLayoutManager liveLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLive.setLayoutManager(liveLayoutManager2);
        liveResultAdapter = new SearchLiveAdapter2(this);
        rvLive.setAdapter(liveResultAdapter);
        liveResultAdapter.setOnItemClickListener(new SearchLiveItemClickListener(this));

        LinearLayoutManager goodsLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvGoods.setLayoutManager(goodsLayoutManager2);
        goodsResultAdapter = new SearchGoodsAdapter2(this);
        rvGoods.setAdapter(goodsResultAdapter);
        goodsResultAdapter.setOnItemClickListener(new SearchProductItemClickListener(this));

        LinearLayoutManager expertLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvExpert.setLayoutManager(expertLayoutManager2);
        expertResultAdapter = new SearchExpertAdapter2(this);
        rvExpert.setAdapter(expertResultAdapter);
        expertResultAdapter.setOnItemClickListener(new SearchAuthorItemClickListener(this));
        // Only the single-category author list gets a scroll listener.
        rvExpert.addOnScrollListener(new SearchScrollListener(this));

        // The order in which tabs are added fixes their indices: 0 is all, 1 is authors, 2 is
        // goods and 3 is live. showResultTab, onClick and the type extra all rely on these same
        // numbers.
        tabSearchResult.addTab(tabSearchResult.newTab().setText("全部"));
        tabSearchResult.addTab(tabSearchResult.newTab().setText("达人"));
        tabSearchResult.addTab(tabSearchResult.newTab().setText("商品"));
        tabSearchResult.addTab(tabSearchResult.newTab().setText("直播"));
        tabSearchResult.addOnTabSelectedListener(new SearchTabListener(this));

        // Exactly one of onCreate and onResume handles the intent on launch, chosen by whether an
        // account id is present. Without an account id, later resumes never run handleIntent
        // again.
        if (TextUtils.isEmpty(getAccountId())) {
            handleIntent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. With an account id present, the launch intent
        // is handled here rather than in onCreate.
        if(!TextUtils.isEmpty(getAccountId())){
            handleIntent();
        }
    }

    public final void handleIntent() {
        // getIntent keeps returning the launch intent, so the isSearch extra is removed once read
        // and later resumes keep any text typed since.
        boolean isSearch = getIntent().getBooleanExtra("isSearch", false);
        getIntent().removeExtra("isSearch");
        // The type extra chooses the tab to search with and falls back to tab 0. Its value is
        // passed to getTabAt and showResultTab without any range check.
        int tab = getIntent().getIntExtra("type", defaultTab);
        String searchStr = getIntent().getStringExtra("searchStr");
        // Three paths are possible. A search requested by the intent fills the box and searches.
        // Otherwise, text left in the box reruns the search on the current tab. An empty box loads
        // the history instead.
        if (isSearch) {
            searchView.setTextStr(searchStr);
            searchView.moveCursorToEnd();
            searchWithTab(tab);
        } else {
            String searchStr2 = searchView.getTextStr();
            if (searchStr2 != null && !"".equals(searchStr2)) {

                // Reselecting the tab that is already selected and redrawing it refreshes the
                // results for the text the user left in the box, for example after returning from
                // another screen.
                tabSearchResult.selectTab(tabSearchResult.getTabAt(tabSearchResult.getSelectedTabPosition()), true);

                showResultTab(tabSearchResult.getSelectedTabPosition());
                searchWithTab(tabSearchResult.getSelectedTabPosition());
            } else {
                loadSearchLog();
            }
        }
    }

    public final void loadSearchLog() {
        // The history request sends no parameters. The outcome picks what the history panel shows:
        // a network failure shows whatever searchLogs already holds, and an error response leaves
        // both panels as they are.
        presenter.getAsync(presenter.prefs.getUrl("API_GET_SEARCH_LOG"), new HashMap<>(), new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                showNetworkDisconnectedHint();
                showSearchHistory(SearchActivity.this);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    int code = new JSONObject(result).optInt("code");
                    String msg = new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    // For code 1006 or 1010 the method returns before showSearchHistory, so the
                    // panels stay unchanged while the one-key login is shown and MainActivity
                    // switches tab.
                    if (code == 1006 || code == 1010){
                        OneKeyLogin.showOneKeyLogin(SearchActivity.this, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                        return;
                    } else if (code == 0 && !TextUtils.isEmpty(data)) {
                        BaseResult<List<ResSearchLog>> baseResult = new Gson().fromJson(result,
                                new TypeToken<BaseResult<List<ResSearchLog>>>() {
                                }.getType());
                        searchLogs = baseResult.getData();
                        // An empty list from the server leaves historyAdapter.dataList as it was.
                        // Because searchLogs is now empty, showSearchHistory shows the blank hint
                        // instead of the list.
                        if (searchLogs != null && searchLogs.size() > 0) {
                            historyAdapter.dataList = searchLogs;
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                    // This runs for code 0 and for any other code except 1006 and 1010. With a
                    // non-zero code, searchLogs keeps its previous value, so the history shown is
                    // the last one that loaded.
                    showSearchHistory(SearchActivity.this);
                } catch (JSONException e) {
                    // On malformed JSON the panel is not switched to history.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the search result panel with tab selected and starts two independent requests: one
     * records the query and the other fetches the results. Only the results request updates the
     * lists and the views. showLoading is called before either request is sent.
     */
    public final void searchWithTab(int tab) {
        searchView.hideKeyboard();
        String searchStr = searchView.getTextStr();
        // Null or empty text never reaches the server. The user gets a toast, and the history
        // panel is shown and reloaded. Text made only of spaces is not empty here, so it is
        // searched.
        if (searchStr == null || "".equals(searchStr)) {
            AppUtils.showToastView(this, "请输入搜索内容");
            rlSearchHistory.setVisibility(View.VISIBLE);
            llSearchResult.setVisibility(View.GONE);
            loadSearchLog();
            return;
        }
        showLoading();
        rlSearchHistory.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        // Selecting the tab here keeps the tab strip in step with the tab index whose view
        // showResultTab draws when the results arrive.
        tabSearchResult.selectTab(tabSearchResult.getTabAt(tab), true);

        // Recording the query only matters to this screen through the login codes. Its success
        // result is otherwise ignored, and it does not touch the result lists.
        presenter.recordSearch(searchStr, new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                showNetworkDisconnectedHint();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showError(errorCode, errorMessage);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                BaseResult baseResult = new Gson().fromJson(result, BaseResult.class);
                // For both codes the login prompt is given 1010, not the code that was received.
                if (baseResult.getCode() == 1006 || baseResult.getCode() == 1010){
                    OneKeyLogin.showOneKeyLogin(SearchActivity.this, 1010);
                    MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                }
            }
        });

        presenter.search(searchStr, new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                // On a network failure the fields still hold the previous search's results, so the
                // tab redraws with those rather than blanks.
                showResultTab(tab);
                dismissProgressDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                showResultTab(tab);
                dismissProgressDialog();
                showError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    int code = new JSONObject(result).optInt("code");
                    String msg = new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    // A 1006 response skips clearing, loading and redrawing, so the previous
                    // results stay on screen. The finally block still dismisses the progress
                    // dialog.
                    if (code != 1006) {
                        // For any code other than 0, or for empty data, authors, products and
                        // lives are cleared, and showResultTab below shows the blank views.
                        authors = null;
                        products = null;
                        lives = null;
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            BaseResult<ResSearch> baseResult = new Gson().fromJson(result,
                                    new TypeToken<BaseResult<ResSearch>>() {
                                    }.getType());
                            ResSearch resSearch = baseResult.getData();
                            if (resSearch != null) {
                                authors = resSearch.getAuthor();
                                products = resSearch.getProduct();
                                lives = resSearch.getLive();

                                // The overview lists show at most two entries, the detail lists read the full fields
                                if (authors != null && authors.size() > 0) {
                                    // For one author the range is 0 to 1, and for five authors it
                                    // is 0 to 2, giving the first two. subList returns a view
                                    // backed by authors, so the overview follows that list as long
                                    // as it is not structurally changed.
                                    expertAdapter.dataList = authors.subList(0, authors.size() == 1 ? 1 : 2);
                                    expertAdapter.notifyDataSetChanged();
                                    // The single-category adapters are only notified here; this
                                    // method never assigns their data.
                                    expertResultAdapter.notifyDataSetChanged();
                                }
                                if (products != null && products.size() > 0) {
                                    goodsAdapter.dataList = products.subList(0, products.size() == 1 ? 1 : 2);
                                    goodsAdapter.notifyDataSetChanged();
                                    goodsResultAdapter.notifyDataSetChanged();
                                }
                                if (lives != null && lives.size() > 0) {
                                    liveAdapter.dataList = lives.subList(0, lives.size() == 1 ? 1 : 2);
                                    liveAdapter.notifyDataSetChanged();
                                    liveResultAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // The tab drawn is the one passed to searchWithTab, even if the user has
                        // switched tabs while the request was running.
                        showResultTab(tab);
                    }
                } catch (JSONException e) {
                    // If the JSON fails to parse after the fields were cleared, the old lists stay
                    // on screen but the fields are null or partly set, so the next showResultTab
                    // call may show blanks.
                    e.printStackTrace();
                } finally {
                    dismissProgressDialog();
                }
            }
        });

    }

    /**
     * Every container and the blank view are hidden first, so exactly one container or blank view
     * ends up visible for indices 0 to 3. Any other index leaves them all hidden. For example,
     * index 2 with products null shows llBlank with the goods text and hides the add text.
     */
    public final void showResultTab(int index) {
        llSearchAllResult.setVisibility(View.GONE);
        rlExpert.setVisibility(View.GONE);
        rvGoods.setVisibility(View.GONE);
        rvLive.setVisibility(View.GONE);

        llBlank.setVisibility(View.GONE);
        tvExpertAdd.setVisibility(View.GONE);

        // Tab 0 shows each category as either its list or its blank image, and the blank image and
        // the list are never both visible. Tabs 1 to 3 show either their full list or the shared
        // llBlank view with a message set for that tab.
        switch (index) {
            case 0:
                llSearchAllResult.setVisibility(View.VISIBLE);

                ivExpertBlank.setVisibility(View.GONE);
                rvAllExpert.setVisibility(View.GONE);
                ivGoodsBlank.setVisibility(View.GONE);
                rvAllGoods.setVisibility(View.GONE);
                ivLiveBlank.setVisibility(View.GONE);
                rvAllLive.setVisibility(View.GONE);

                if (authors == null || authors.size() <= 0) {
                    ivExpertBlank.setVisibility(View.VISIBLE);
                } else {
                    rvAllExpert.setVisibility(View.VISIBLE);
                }
                if (lives == null || lives.size() <= 0) {
                    ivLiveBlank.setVisibility(View.VISIBLE);
                } else {
                    rvAllLive.setVisibility(View.VISIBLE);
                }
                if (products == null || products.size() <= 0) {
                    ivGoodsBlank.setVisibility(View.VISIBLE);
                } else {
                    rvAllGoods.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (authors == null || authors.size() <= 0) {
                    llBlank.setVisibility(View.VISIBLE);
                    tvBlank.setText("暂时没有找到达人哦~");
                    // Only the empty author tab offers the add text. It opens the same add screen
                    // as llAdd, carrying the current query.
                    tvExpertAdd.setVisibility(View.VISIBLE);
                } else {
                    rlExpert.setVisibility(View.VISIBLE);
                    tvExpertAdd.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (products == null || products.size() <= 0) {
                    llBlank.setVisibility(View.VISIBLE);
                    tvBlank.setText("暂时没有找到商品哦~");
                    tvExpertAdd.setVisibility(View.GONE);
                } else {
                    rvGoods.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (lives == null || lives.size() <= 0) {
                    llBlank.setVisibility(View.VISIBLE);
                    tvBlank.setText("暂时没有找到直播哦~");
                    tvExpertAdd.setVisibility(View.GONE);
                } else {
                    rvLive.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Always switches to the history panel. It then chooses between the list and the empty hint
     * only from searchLogs, so a caller must update that field before calling.
     */
    public static void showSearchHistory(SearchActivity activity) {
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.iv_delete:
                // With no history entries the delete button does nothing and sends no request.
                if (searchLogs != null && searchLogs.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // The ids are joined with commas and no trailing separator. For example,
                    // entries with ids 3, 7 and 9 give "3,7,9".
                    for (int i = 0; i < searchLogs.size(); i++) {
                        if (i == searchLogs.size() - 1) {
                            sb.append(searchLogs.get(i).getId());
                        } else {
                            sb.append(searchLogs.get(i).getId() + ",");
                        }
                    }

                    presenter.deleteSearchLog(sb.toString(), new ApiCallback() {
                        @Override
                        public void onFailure(IOException e) {
                            showNetworkDisconnectedHint();
                            showSearchHistory(SearchActivity.this);
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            showError(errorCode, errorMessage);
                            showSearchHistory(SearchActivity.this);
                        }

                        @Override
                        public void onSuccess(String result) {
                            BaseResult baseResult = new Gson().fromJson(result, BaseResult.class);
                            // For the login codes the method returns before showSearchHistory. For
                            // any other non-zero code the entries are kept and the panel is
                            // redrawn unchanged.
                            if (baseResult.getCode() == 1006 || baseResult.getCode() == 1010){
                                OneKeyLogin.showOneKeyLogin(SearchActivity.this, baseResult.getCode());
                                MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                                return;
                            } else if (baseResult.getCode() == 0) {
                                AppUtils.showToastView(SearchActivity.this, "删除成功");
                                // Clearing empties the same list object that historyAdapter holds,
                                // which is why a notify call without reassigning dataList is
                                // enough. showSearchHistory then sees an empty searchLogs and
                                // shows the blank hint.
                                searchLogs.clear();
                                historyAdapter.notifyDataSetChanged();
                            }
                            showSearchHistory(SearchActivity.this);
                        }
                    });
                }
                break;
            case R.id.expert_more:
                // The "more" links only change the tab and the view. They redraw from the stored
                // results and make no new request.
                tabSearchResult.selectTab(tabSearchResult.getTabAt(1), true);

                showResultTab(1);
                break;
            case R.id.goods_more:
                tabSearchResult.selectTab(tabSearchResult.getTabAt(2), true);

                showResultTab(2);
                break;
            case R.id.live_more:
                tabSearchResult.selectTab(tabSearchResult.getTabAt(3), true);

                showResultTab(3);
                break;
            case R.id.tv_expert_add:
            case R.id.ll_add:
                // Both the add text and llAdd open the add screen with the current query, which
                // may be null or empty.
                Intent intent = new Intent(this, AddExpertActivity.class);
                intent.putExtra("searchStr", searchView.getTextStr());
                startActivity(intent);
                break;
        }
    }

    /**
     * Plays the given animation resource on llAdd. setFillAfter keeps the view in its end state
     * after the animation finishes. The flag is flipped whichever animation is passed, so it stays
     * accurate only if callers alternate between showing and hiding.
     */
    public static void animateAddButton(SearchActivity activity, int animation) {
        Objects.requireNonNull(activity);
        Animation anim = AnimationUtils.loadAnimation(activity, animation);
        anim.setFillAfter(true);
        activity.llAdd.startAnimation(anim);
        activity.addButtonVisible = !activity.addButtonVisible;
    }

    /**
     * Both network hooks are empty; connection loss on this screen is reported only through the
     * request callbacks.
     */
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }
}
