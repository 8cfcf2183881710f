/*
 * Shows a paged, date-filtered list of hot music inside a dropdown-menu layout. onCreateView
 * builds the view once: a filter panel with the five date labels becomes the menu's single tab,
 * and a refreshable RecyclerView becomes its content. Tab clicks, item clicks, pull-to-refresh and
 * load-more go to listener objects that receive this fragment. loadData sends searchTitle,
 * pageIndex, pageSize and dateRange to the server, and its callback switches between the loading,
 * blank, no-data and list panels. Page 1 replaces the list and later pages append, and pageIndex
 * times pageSize against totalCount decides when load-more stops.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.recyclerview.widget.SimpleItemAnimator;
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

import app.adapter.HotMusicAdapter;
import app.adapter.ConstellationAdapter2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResHotMusic;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import app.listener2.BaseFragment;
import app.listener2.HotMusicTabListener;
import app.listener2.HotMusicItemClickListener;
import app.listener2.HotMusicRefreshListener;
import app.listener2.HotMusicLoadMoreListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.util.OneKeyLogin;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.UrlBuilder;


/**
 * 热门音乐榜
 */
public class HotMusicFragment extends BaseFragment {

    /**
     * Cached root; while it is non-null, onCreateView reuses it instead of inflating again, so
     * list and filter state survive the view being recreated.
     */
    public View rootView;
    /**
     * loadData toggles these panels against refreshLayout to show loading, empty or failure
     * states.
     */
    public LinearLayout llBlank;
    public LinearLayout llNoData;
    public LinearLayout llLoad;
    public TextView tvHint;
    public TextView tvBlank;

    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    public MRefreshFooter refreshFooter;
    /**
     * Index-aligned with dateRanges, e.g. index 1 pairs "近3天" with "3d"; resetFilter uses index 0
     * of both together.
     */
    public String[] dateLabels = {"24小时", "近3天", "近7天", "近30天", "近90天"};
    public String[] dateRanges = {"24h", "3d", "7d", "30d", "90d"};
    /**
     * After onCreateView each holds one entry, the first date label and the filter panel, and both
     * go to dropDownMenu.setupMenu as one tab.
     */
    public List<String> filterTitles = new ArrayList<>();
    public List<View>   filterViews = new ArrayList<>();
    public ConstellationAdapter2 filterAdapter;
    /**
     * Sent as the DateRange parameter; starts at "24h", and resetFilter puts it back there.
     */
    public String dateRange = dateRanges[0];
    //音乐列表
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public HotMusicAdapter musicAdapter;
    public String searchTitle = "";//搜索关键词
    /**
     * 1-based; the value 1 makes loadData replace the adapter's list, and any larger value
     * appends.
     */
    public int pageIndex = 1;//加载数据的页码
    /**
     * Item count reported by the server, compared against pageIndex * pageSize to decide whether
     * more pages remain.
     */
    public int totalCount;//总条数
    public int resultCode = 0;

    /**
     * dropDownMenu is null until ButterKnife binds the view, so the check lets this run before
     * onCreateView; an open filter panel is closed.
     */
    @Override
    public void onVisible() {
        if(dropDownMenu!=null) {
            if (dropDownMenu.isOpen()) {
                dropDownMenu.closeMenu();
            }
        }
    }

    /**
     * Restarts from page 1; passing false makes loadData show the loading panel and clear the
     * no-more-data state.
     */
    @Override
    public void onTimeLimitReached() {
        pageIndex = 1;
        loadData(false);
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a reused root is detached from its old container
        // first; otherwise adding it again would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            // Must precede setupMenu below, because only ButterKnife assigns dropDownMenu.
            ButterKnife.bind(this, rootView);
            //dropdownmenu
            View contentView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView constellationView = (RecyclerView) contentView.findViewById(R.id.constellation);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
            constellationView.setLayoutManager(layoutManager);
            filterAdapter = new ConstellationAdapter2(activity, Arrays.asList(dateLabels));
            constellationView.setAdapter(filterAdapter);
            filterAdapter.setOnItemClickListener(new HotMusicTabListener(this));
            filterViews.clear();
            filterViews.add(contentView);
            filterTitles.clear();
            filterTitles.add(dateLabels[0]);
            //初始化RecyclerView
            View range_way_view = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = (SmartRefreshLayout) range_way_view.findViewById(R.id.mRefreshLayout);
            refreshFooter =  range_way_view.findViewById(R.id.mRefreshFooter);
            recyclerView = (RecyclerView) range_way_view.findViewById(R.id.mRecyclerView);
            llBlank = (LinearLayout)range_way_view.findViewById(R.id.ll_blank);
            llNoData = (LinearLayout)range_way_view.findViewById(R.id.ll_nodata);
            llLoad = (LinearLayout)range_way_view.findViewById(R.id.ll_load);
            tvHint = (TextView)range_way_view.findViewById(R.id.tv_hint);
            tvBlank = (TextView)range_way_view.findViewById(R.id.tv_blank);
            TextView tvAdd = (TextView)range_way_view.findViewById(R.id.tv_expert_add);
            tvAdd.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(manager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            musicAdapter = new HotMusicAdapter(activity);
            musicAdapter.setOnItemClickListener(new HotMusicItemClickListener(this));
            recyclerView.setAdapter(musicAdapter);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new HotMusicRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new HotMusicLoadMoreListener(this));
            // The list layout becomes the menu's content beneath the single filter tab.
            dropDownMenu.setupMenu(filterTitles, filterViews, range_way_view);
            // The first page loads as soon as the view is built; later calls reuse rootView and
            // skip this.
            loadData(false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Pairs with the page-start event in onResume under the same page name, so analytics time this
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("热门音乐榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("热门音乐榜");
    }

    /**
     * Restores the default filter and reloads page 1: tab title and selected filter item return to
     * the first date label, the list scrolls to the top and the keyword is cleared. Does nothing
     * before binding or when getAccountId is empty.
     */
    public void resetFilter(){
        if(dropDownMenu==null) {
            return;
        }
        if(TextUtils.isEmpty(getAccountId())) {
            return;
        }
        //更新标题
        dropDownMenu.updateTabText(0, dateLabels[0]);
        //更新状态
        filterAdapter.setSelectedPosition(0);
        recyclerView.scrollToPosition(0);
        searchTitle = "";
        pageIndex = 1;
        dateRange = dateRanges[0];
        loadData(false);
    }

    public static void showNoData(HotMusicFragment f){
        f.tvHint.setText("暂无数据");
        f.tvBlank.setVisibility(View.GONE);
    }

    public static void showBlankFooter(HotMusicFragment f){
        f.refreshFooter.getTv_blank().setText("我是有底线的~");
        f.refreshFooter.getTv_search().setVisibility(View.GONE);
    }

    /**
     * showToast only decides whether a first-page request swaps in the full-screen loading panel;
     * with true, the current list stays visible while loading.
     */
    public final void loadData(final boolean showToast) {
        if(pageIndex==1&&!showToast) {
            llLoad.setVisibility(View.VISIBLE);
            llBlank.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            // Re-arms load-more, since an earlier filter may have reached the last page.
            refreshLayout.resetNoMoreData();
        }
        ApiClient client = requester;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                llLoad.setVisibility(View.GONE);
                if(pageIndex==1) {
                    llBlank.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    showNoData(HotMusicFragment.this);
                    showBlankFooter(HotMusicFragment.this);
                }
            }

            @Override
            public void onFailure(IOException e) {
                showNetworkError();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                llLoad.setVisibility(View.GONE);
                if(pageIndex==1) {
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    llBlank.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // optInt yields 0 when code is missing, so such a response takes the success
                    // branch; extra is empty when the data field is absent.
                    int code = new JSONObject(data).optInt("code");
                    String msg = new JSONObject(data).optString("msg");
                    String extra = new JSONObject(data).optString("data");
                    resultCode = code;
                    // These two codes open one-key login and reselect the main activity's current
                    // tab, leaving the list panels unchanged.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(activity, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                    } else if (code == 1003) {
                        refreshLayout.finishLoadMore();
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    } else if (code == 1013) {
                        refreshLayout.finishLoadMore();
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    } else {
                        if (code == 0) {
                            if (!TextUtils.isEmpty(extra)) {
                                // The TypeToken subclass keeps the generic type at run time, which
                                // Gson needs to build the typed list.
                                Type type = new TypeToken<BaseResult<List<ResHotMusic>>>() {
                                }.getType();
                                BaseResult<List<ResHotMusic>> baseResult = new Gson().fromJson(data, type);
                                List<ResHotMusic> list = baseResult.getData();
                                totalCount = baseResult.getCount();
                                if (list != null && list.size() > 0) {
                                    // Page 1 replaces the adapter's list, so rows from an old
                                    // filter never mix with new ones.
                                    if (pageIndex == 1) {
                                        musicAdapter.dataList = list;
                                    } else {
                                        musicAdapter.addData(list);
                                    }
                                    llBlank.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                } else if (pageIndex == 1) {
                                    llBlank.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    // An empty later page caps totalCount at the loaded amount so
                                    // finally stops load-more, e.g. pageIndex 3 with pageSize 20
                                    // gives 60, and 3 * 20 >= 60.
                                    totalCount = pageIndex * pageSize;
                                }
                            } else {
                                if(pageIndex==1) {
                                    llBlank.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                    showNoData(HotMusicFragment.this);
                                }
                            }
                        } else {
                            if(pageIndex==1) {
                                llBlank.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                showNoData(HotMusicFragment.this);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    llBlank.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    showNoData(HotMusicFragment.this);
                    showBlankFooter(HotMusicFragment.this);
                } finally {
                    llLoad.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    musicAdapter.notifyDataSetChanged();
                    //所有页面已加载
                    if ((pageIndex * pageSize >= totalCount)) {
                        refreshLayout.setNoMoreData(true);
                        showBlankFooter(HotMusicFragment.this);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                }
            }
        };
        // Throws NullPointerException if the inherited requester is unset.
        Objects.requireNonNull(client);
        // The same four values go both into the query string given to UrlBuilder and into the
        // params map passed to getAsync.
        String query = "title=" + searchTitle + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&DateRange=" + dateRange;
        HashMap<String, String> params = new HashMap<>();
        params.put("title", searchTitle);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("DateRange", dateRange);
        client.getAsync(UrlBuilder.build(client.prefs, "API_MUSIC_FIND", new StringBuilder(), query), params, callback);
    }

}
