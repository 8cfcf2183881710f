/*
 * Hosts the goods-analysis screen: a title, a search view, and a sliding tab bar driving a
 * ViewPager over four ranking child fragments. onCreateView builds everything once, picks the
 * starting tab from the "index" argument and requests the goods categories. Those categories are
 * posted on the default EventBus rather than used here. selectTab both switches the tab and calls
 * a reset or reload method on the chosen child, and onInvisible uses it to restore the current tab
 * after clearing the search text.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.FragmentTabAdapter;

import net.ellazo.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.StableViewPager;


import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener2.BaseFragment;
import app.listener2.GoodsSearchListener;
import app.listener2.GoodsTabListener;

import app.util.AppUtils;


public class GoodsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.mTabs)
    public SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    public StableViewPager viewpager;
    @BindView(R.id.search_view)
    public CustomSearchView searchView;
    public View rootView;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles match the fragments list by position, so a new tab needs an entry here, in the
     * fragments list and in the switch in selectTab.
     */
    public String[] tabTitles = {"全网销量榜", "带货视频榜", "抖音品牌榜", "小店排行榜"};

    public GoodsDouyinFragment douyinFragment;
    public GoodsLiveFragment liveFragment;
    public GoodsBrandFragment brandFragment;
    public GoodsShopFragment shopFragment;

    /**
     * Index of the shown tab; it is set from the "index" argument on the first build (default 0)
     * and updated by every selectTab call.
     */
    public int currentIndex = 0;

    public GoodsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tab_category, null);
            ButterKnife.bind(this, rootView);
            tv_title.setText("商品分析");
            searchView.setHint("请输入关键词在排行榜中搜索");
            searchView.setSearchListener(new GoodsSearchListener(this));
            // Child fragments are created only if missing, so instances assigned before the view
            // is built are kept.
            if (douyinFragment == null) {
                douyinFragment = new GoodsDouyinFragment();
            }
            if (liveFragment == null) {
                liveFragment = new GoodsLiveFragment();
            }
            if (brandFragment == null) {
                brandFragment = new GoodsBrandFragment();
            }
            if (shopFragment == null) {
                shopFragment = new GoodsShopFragment();
            }

            fragments.add(douyinFragment);
            fragments.add(liveFragment);
            fragments.add(brandFragment);
            fragments.add(shopFragment);
            FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(getChildFragmentManager());
            fragmentAdapter.fragments = fragments;
            viewpager.setAdapter(fragmentAdapter);
            // With four pages, an offscreen limit of 4 keeps every child fragment's view alive
            // while switching tabs.
            viewpager.setOffscreenPageLimit(4);

            mTabs.setViewPager(viewpager, tabTitles);
            mTabs.setOnTabSelectListener(new GoodsTabListener(this));
            Bundle arguments = getArguments();
            if (arguments != null) {
                currentIndex = arguments.getInt("index", 0);
            }
            // Must run after the child fragments exist and mTabs is bound, because selectTab calls
            // a method on the chosen child.
            selectTab(currentIndex);

            loadCategories();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onNetworkConnected() {
        // Categories are refetched only when an account id is present.
        if (!TextUtils.isEmpty(getAccountId())) {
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
        // douyinFragment is only null before the view is first built, so this skips the reset
        // then. Afterwards the search text is cleared and the current tab is selected again, which
        // calls the matching child's reset or reload method.
        if (douyinFragment != null) {
            searchView.setTextStr("");
            selectTab(currentIndex);
        }
    }

    @Override
    public void onTimeLimitReached() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    public final void loadCategories() {
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                showNetworkError();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    int code = new JSONObject(response).optInt("code");
                    String msg = new JSONObject(response).optString("msg");
                    String data = new JSONObject(response).optString("data");

                    // Code 1006 ends silently, with no toast and no event.
                    if (code == 1006) {
                        return;
                    }
                    if (code == 0 && !TextUtils.isEmpty(data)) {//请求成功
                        BaseResult<List<ResGoodsCategory>> baseResult = new Gson().fromJson(response,
                                new TypeToken<BaseResult<List<ResGoodsCategory>>>() {
                                }.getType());
                        List<ResGoodsCategory> ranks = baseResult.getData();

                        // A non-empty list is posted as a raw TreeMap under the key "goods" on the
                        // default EventBus, where subscribers for TreeMap events receive it; an
                        // empty or null list posts nothing.
                        if (ranks != null && ranks.size() > 0) {
                            TreeMap treeMap = new TreeMap();
                            treeMap.put("goods", ranks);
                            EventBus.getDefault().post(treeMap);
                        }
                    } else {
                        // Any non-zero code except 1006, and also code 0 with an empty data
                        // string, shows msg as a toast.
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
        };
        // This GET sends an empty parameter map to the URL that prefs.getUrl returns for
        // "API_CATEGORIES_NEW".
        requester.getAsync(requester.prefs.getUrl("API_CATEGORIES_NEW"), new HashMap<>(), callback);
    }

    /**
     * The index is recorded even before the tabs are bound, so it is kept unless the "index"
     * argument overrides it in onCreateView. Once mTabs exists, the tab bar moves and the matching
     * child's method runs; for example, index 2 calls brandFragment.reloadData(). An index outside
     * 0 to 3 only moves the tab bar.
     */
    public void selectTab(int index) {
        this.currentIndex = index;
        if (mTabs != null) {
            mTabs.setCurrentTab(index);
            switch (index){
                case 0:
                    douyinFragment.resetFilters();
                    break;
                case 1:
                    liveFragment.resetAndReload();
                    break;
                case 2:
                    brandFragment.reloadData();
                    break;
                case 3:
                    shopFragment.resetAndReload();
                    break;
            }
        }
    }
}
