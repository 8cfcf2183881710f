/*
 * Shows a collection screen with five tabs, each backed by its own fragment in a view pager.
 * onCreate builds the five fragments and puts them in the shared fragments list in tab order. It
 * then attaches a CollectionPagerAdapter that reads that list and the tabTitles array, and links
 * the sliding tab strip to the pager. Tab selections go to a UserCollectionTabListener, and the
 * back button finishes the activity.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.UserCollectionTabListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.UserExpertFragment;
import com.dorvovik.douyin_android.fragment.UserMusicFragment;
import com.dorvovik.douyin_android.fragment.UserProductFragment;
import com.dorvovik.douyin_android.fragment.UserTopicFragment;
import com.dorvovik.douyin_android.fragment.UserVideoFragment;
import com.dorvovik.douyin_android.view.StableViewPager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 收藏页面
 */
public class UserCollectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.mTabs)
    public SlidingTabLayout mTabs;
    @BindView(R.id.mViewpager)
    public StableViewPager mViewPager;

    public UserExpertFragment expertFragment;
    public UserProductFragment productFragment;
    public UserVideoFragment videoFragment;
    public UserMusicFragment musicFragment;
    public UserTopicFragment topicFragment;
    /**
     * Position i in this list pairs with tabTitles[i]. The two must keep the same length and
     * order, since the adapter takes its page count from this list and its titles from the array.
     */
    public List<Fragment> fragments = new CopyOnWriteArrayList<>();
    public String[] tabTitles = new String[]{"达人", "商品", "视频", "音乐", "话题"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        ButterKnife.bind(this);

        tv_title.setText("我的收藏");

        expertFragment = new UserExpertFragment();
        productFragment = new UserProductFragment();
        videoFragment = new UserVideoFragment();
        musicFragment = new UserMusicFragment();
        topicFragment = new UserTopicFragment();

        // Fragments are added in tab order, so position 0 is the expert fragment under the first
        // title and position 4 is the topic fragment under the last.
        fragments.add(expertFragment);
        fragments.add(productFragment);
        fragments.add(videoFragment);
        fragments.add(musicFragment);
        fragments.add(topicFragment);

        // The list is filled first so the adapter reports all five pages when the pager and the
        // tab strip query it.
        CollectionPagerAdapter pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setViewPager(mViewPager, tabTitles);
        mTabs.setOnTabSelectListener(new UserCollectionTabListener(this));

        ib_back.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if(id == R.id.ib_back) {
            finish();
        }
    }

    /**
     * Collection fragment pager adapter.
     */
    public class CollectionPagerAdapter extends FragmentPagerAdapter {

        public CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // The page count follows the list size, which is 5 after onCreate.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
