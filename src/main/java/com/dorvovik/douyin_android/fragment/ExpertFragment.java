/*
 * Builds a three-tab ranking screen with a title, a search box, and a sliding tab strip that
 * drives a view pager of three child fragments: fans, area and blue V. The view is inflated once
 * and kept in rootView; later onCreateView calls only detach it from its old parent and return it.
 * The starting tab comes from the "index" argument. selectTab records the position in currentTab
 * and resets the filter of the matching child. Category data is requested at creation, and again
 * when the network returns if an account id is present.
 */
package com.dorvovik.douyin_android.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.FragmentTabAdapter;
import app.listener2.BaseFragment;
import app.listener2.ExpertCategoryCallback;
import app.listener2.ExpertSearchListener;
import app.listener2.ExpertTabSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.StableViewPager;

import java.util.ArrayList;
import java.util.List;

public class ExpertFragment extends BaseFragment {
    /**
     * Order matters: index 0 is fans, 1 is area and 2 is blue V. This must match tabTitles and the
     * cases in selectTab.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ExpertBlueVFragment blueVFragment;
    public ExpertFansFragment fansFragment;
    public ExpertAreaFragment areaFragment;

    public View rootView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.search_view)
    public CustomSearchView searchView;
    @BindView(R.id.mTabs)
    public SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    public StableViewPager viewpager;
    public String[] tabTitles = {"粉丝总榜", "地区排行榜", "蓝V榜"};
    /**
     * Expected range is 0 to 2, the same as the positions in fragments and tabTitles.
     */
    public int currentTab = 0; // 当前页签，可由参数 index 指定

    @Override
    public View onCreateView(LayoutInflater lf, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and builds the pager. This is also why the three
        // children are added to fragments just once.
        if (rootView == null) {
            rootView = lf.inflate(R.layout.fragment_tab_category, null);
            ButterKnife.bind(this, rootView);

            tvTitle.setText("达人分析");
            searchView.setHint("请输入关键词在排行榜中搜索");
            searchView.setSearchListener(new ExpertSearchListener(this));

            // Existing child instances are kept if these fields were already set, so the pager
            // shows the same objects the fragment later resets.
            if (areaFragment == null) {
                areaFragment = new ExpertAreaFragment();
            }
            if (blueVFragment == null) {
                blueVFragment = new ExpertBlueVFragment();
            }
            if (fansFragment == null) {
                fansFragment = new ExpertFansFragment();
            }
            fragments.add(fansFragment);
            fragments.add(areaFragment);
            fragments.add(blueVFragment);

            FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
            adapter.fragments = fragments;
            viewpager.setAdapter(adapter);
            // With three pages, a limit of 2 keeps every child alive off screen, so switching tabs
            // does not recreate them or lose their lists.
            viewpager.setOffscreenPageLimit(2);
            mTabs.setViewPager(viewpager, tabTitles);

            mTabs.setOnTabSelectListener(new ExpertTabSelectListener(ExpertFragment.this));
            final Bundle bundle = getArguments();
            if (bundle != null) {
                // For example, index 2 opens the blue V tab; a missing key falls back to 0, the
                // fans tab.
                currentTab = bundle.getInt("index", 0);
            }
            // Runs after setViewPager so the tab strip already has tabs to select.
            selectTab(currentTab);
            requester.getAuthorCategory(new ExpertCategoryCallback(this));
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
    public void onVisible() {

    }

    @Override
    public void onNetworkConnected() {
        // Categories are refetched only when getAccountId returns a non-empty id.
        if (!TextUtils.isEmpty(getAccountId())) {
            requester.getAuthorCategory(new ExpertCategoryCallback(this));
        }
    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onInvisible() {
        // fansFragment is set only once onCreateView has built the children, so this skips the
        // reset before the view exists.
        if (fansFragment != null) {
            // 恢复成初始状态，清空搜索内容
            searchView.setTextStr("");
            // Reselecting the remembered tab keeps the user on it but clears its filter along with
            // the search text.
            selectTab(currentTab);
        }
    }

    /**
     * currentTab is stored even when mTabs is not bound yet, so the value survives until the view
     * exists. A position outside 0 to 2 is passed to the tab strip but resets no filter.
     */
    public void selectTab(int position) {
        currentTab = position;
        if (null != mTabs) {
            mTabs.setCurrentTab(position);
            switch (position) {
                case 0:
                    fansFragment.resetFilter();
                    break;
                case 1:
                    areaFragment.resetFilterMenu();
                    break;
                case 2:
                    blueVFragment.resetFilterMenu();
                    break;
            }
        }

    }

    @Override
    public void onTimeLimitReached() {

    }


}
