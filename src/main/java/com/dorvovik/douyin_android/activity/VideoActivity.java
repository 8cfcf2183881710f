/*
 * Hosts a screen with a search box and three tabs, each backed by a fragment in a view pager.
 * onCreate creates the three fragments, hands the list to a FragmentTabAdapter and links the tab
 * strip. It then selects the tab given by the intent's index extra and triggers the first load on
 * that tab's fragment. Search input goes to a VideoSearchListener and tab selection to a
 * VideoTabListener.
 */
package com.dorvovik.douyin_android.activity;

import app.adapter.FragmentTabAdapter;
import app.listener.VideoSearchListener;
import app.listener.VideoTabListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.HotMusicFragment;
import com.dorvovik.douyin_android.fragment.HotTopicFragment;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.StableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜页面
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.mTabs)
    public SlidingTabLayout mTabs;

    @BindView(R.id.search_view)
    public CustomSearchView searchView;

    @BindView(R.id.viewpager)
    public StableViewPager viewpager;
    public String[] tabTitles = new String[]{"热门视频榜", "热门音乐榜", "热门话题榜"};
    public List<Fragment> fragments = new ArrayList<>();
    public HotVideoFragment hotVideoFragment;
    public HotMusicFragment hotMusicFragment;
    public HotTopicFragment hotTopicFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        tv_title.setText("视频分析");
        ib_back.setOnClickListener(this);

        searchView.setHint("请输入关键词在排行榜中搜索");
        searchView.setSearchListener(new VideoSearchListener(this));

        // Each fragment is created only if its field is still null. The fragments are then added
        // in the order of tabTitles.
        if (hotVideoFragment == null) {
            hotVideoFragment = new HotVideoFragment();
        }
        if (hotMusicFragment == null) {
            hotMusicFragment = new HotMusicFragment();
        }
        if (hotTopicFragment == null) {
            hotTopicFragment = new HotTopicFragment();
        }

        fragments.add(hotVideoFragment);
        fragments.add(hotMusicFragment);
        fragments.add(hotTopicFragment);

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The adapter gets this list by reference, so it pages through the three fragments in the
        // order they were added.
        tabAdapter.fragments = fragments;
        viewpager.setAdapter(tabAdapter);
        // With a limit of 3 and only three pages, every page the pager creates stays retained
        // instead of being destroyed when it scrolls out of view.
        viewpager.setOffscreenPageLimit(3);

        mTabs.setViewPager(viewpager, tabTitles);
        mTabs.setOnTabSelectListener(new VideoTabListener(this));

        // The start tab comes from the index extra and defaults to 0. For index 1, the second tab
        // is selected and hotMusicFragment.resetFilter() runs. Values outside 0 to 2 call none of
        // the load methods.
        int currIndex = 0;
        Intent intent = this.getIntent();
        if(intent != null) {
            currIndex = intent.getIntExtra("index", 0);
        }

        mTabs.setCurrentTab(currIndex);
        if (currIndex == 0) {
            hotVideoFragment.resetAndLoad();
        } else if (currIndex == 1) {
            hotMusicFragment.resetFilter();
        } else if (currIndex == 2) {
            hotTopicFragment.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the search box's keyboard when the screen stops being visible.
        searchView.hideKeyboard();
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        }
    }
}
