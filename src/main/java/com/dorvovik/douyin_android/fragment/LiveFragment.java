/*
 * Builds a three-tab live-streaming ranking screen: a title, a search box, and a view pager of
 * three child fragments linked to a sliding tab strip. The root view is inflated and wired once,
 * then reused whenever the framework asks for the view again. The starting tab comes from the
 * "index" argument, and selectTab moves the strip and resets the chosen child fragment.
 * loadCategories fetches goods and author category lists and posts each non-empty list on the
 * default EventBus for subscribers to read by key. It runs when the view is first built and again
 * when the network comes back with a non-empty account id.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.FragmentTabAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.StableViewPager;

import app.listener2.BaseFragment;
import app.listener2.LiveSearchListener;
import app.listener2.LiveTabSelectListener;

import net.ellazo.ApiCallback;

import app.util.AppUtils;



import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;


public class LiveFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mTabs)
    public SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    public StableViewPager viewpager;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.search_view)
    public CustomSearchView searchView;
    public View rootView;
    /**
     * Titles pair with pages by position, so their order must match the order in which fragments
     * are added below.
     */
    public String[] tabTitles = {"直播带货榜", "直播达人榜", "直播爆品榜"};
    /**
     * Filled only inside the first-inflation branch, so each page is added once per cached root
     * view.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public LiveHotListFragment hotListFragment;
    public LiveExpertFragment expertFragment;
    public LiveGoodsFragment goodsFragment;
    /**
     * Expected to be 0 to 2; any other value moves only the tab strip and resets no child.
     */
    public int selectedTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the view means a second call skips the wiring below, so pages and listeners are
        // not added twice.
        if (rootView == null) {
            //初始化View
            rootView = inflater.inflate(R.layout.fragment_tab_category, null);
            //初始化注释器
            ButterKnife.bind(this, rootView);
            tvTitle.setText("直播分析");
            searchView.setHint("请输入关键词在排行榜中搜索");
            searchView.setSearchListener(new LiveSearchListener(this));
            // Existing child instances are kept, so a page's own state survives as long as this
            // fragment object does.
            if (hotListFragment == null) {
                hotListFragment = new LiveHotListFragment();
            }
            if (expertFragment == null) {
                expertFragment = new LiveExpertFragment();
            }
            if (goodsFragment == null) {
                goodsFragment = new LiveGoodsFragment();
            }
            fragments.add(hotListFragment);
            fragments.add(expertFragment);
            fragments.add(goodsFragment);
            // The child fragment manager makes the pages owned by this fragment rather than by the
            // activity.
            FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
            adapter.fragments = fragments;
            viewpager.setAdapter(adapter);
            // With three pages, a limit of 2 keeps every page alive once created, so switching
            // tabs never destroys one.
            viewpager.setOffscreenPageLimit(2);
            mTabs.setViewPager(viewpager, tabTitles);
            mTabs.setOnTabSelectListener(new LiveTabSelectListener(this));
            // getInt falls back to 0 when the key is missing, so the hot-list tab is the default.
            if (getArguments() != null) {
                selectedTab = getArguments().getInt("index",0);
            }
            // Runs after binding, so mTabs is set and the selected child is reset before
            // categories load.
            selectTab(selectedTab);
            loadCategories();
        } else {
            // A reused view may still be attached to the previous container; Android throws
            // IllegalStateException if a view with a parent is added again.
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {     }
    }

    @Override
    public void onNetworkConnected() {
        // Categories reload only when an account id is present; an empty or null id does nothing.
        if (TextUtils.isEmpty(getAccountId())) {
        } else {
            loadCategories();
        }
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {
        // Clears the search text and re-applies the current tab, which resets that page's filters
        // or list.
        if (hotListFragment!=null) {
            searchView.setTextStr("");
            selectTab(selectedTab);
            Objects.requireNonNull(hotListFragment);
        }
    }

    @Override
    public void onTimeLimitReached() {

    }

    /**
     * 加载直播带货榜，直播达人，直播爆品分类
     */
    public final void loadCategories() {
        // Goods categories are sent to EventBus.getDefault().post in a map keyed "goods". Code 1006 and other
        // non-zero codes end silently here. An empty or missing list sends nothing.
        requester.getAsync(requester.prefs.getString("API_CATEGORIES_NEW"), new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // optInt gives 0 when "code" is missing, and optString gives "" when "data" is
                    // missing, so a body with no data fails the check below. A body that is not a
                    // JSON object throws JSONException, which is only printed.
                    int code = new JSONObject(result).optInt("code");
                    String msg = new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    if (code == 1006) return;
                    if (code == 0 && !TextUtils.isEmpty(data)) {
                        // Gson parses the whole envelope again to get the typed list out of
                        // BaseResult.
                        BaseResult<List<ResGoodsCategory>> baseResult = (BaseResult<List<ResGoodsCategory>>) new Gson()
                                .fromJson(result,
                                        new TypeToken<BaseResult<List<ResGoodsCategory>>>() {
                                        }.getType());
                        List<ResGoodsCategory> list = baseResult.getData();
                        if (list != null && list.size() > 0) {
                            // Each posted map holds a single key, "goods" here and "author" below,
                            // which tells subscribers which list arrived.
                            Map<String, Object> returnMap = new TreeMap<>();
                            returnMap.put("goods", list);
                            EventBus.getDefault().post(returnMap);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                showError(code, msg);
            }

            @Override
            public void onFailure(IOException e) {
                showNetworkError();
            }
        });
        // Runs alongside the goods request, so the two events can arrive in either order. Unlike
        // goods, a bad response shows a toast, and a network failure does nothing.
        requester.getAuthorCategory(new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    int code = new JSONObject(result).optInt("code");
                    String msg = new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    if (code == 0 && !TextUtils.isEmpty(data)) {
                        BaseResult<List<ResAuthorCategory>> baseResult = (BaseResult<List<ResAuthorCategory>>) new Gson()
                                .fromJson(result,
                                        new TypeToken<BaseResult<List<ResAuthorCategory>>>() {
                                        }.getType());
                        List<ResAuthorCategory> list = baseResult.getData();
                        if (list != null && list.size() > 0) {
                            Map<String, Object> returnMap = new TreeMap<>();
                            returnMap.put("author", list);
                            EventBus.getDefault().post(returnMap);
                        }
                    } else {
                        // The toast is also shown for code 0 with empty data, using whatever msg
                        // came back.
                        AppUtils.showToastView(context, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                showError(code, msg);
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * The index is stored even when the views are not bound yet, so a later onCreateView opens
     * that tab. Example: index 1 moves the strip to the second tab and calls resetFilterMenu on
     * the expert page.
     */
    public void selectTab(int index){
        selectedTab = index;
        if(mTabs!=null) {
            mTabs.setCurrentTab(index);
            switch (index){
                case 0:
                    hotListFragment.resetAndReload();
                    break;
                case 1:
                    expertFragment.resetFilterMenu();
                    break;
                case 2:
                    goodsFragment.resetFilters();
                    break;
            }
        }
    }
}
