/*
 * Tests VideoActivity's hot video, music and topic tabs against the backend. The static helpers,
 * which SearchTest also imports, give taps a frame of looper time and a reset debounce, tap
 * laid-out rows, trigger SmartRefreshLayout loads and open DropDownMenu tabs. The tests open the
 * screen either from Home's video-more link or from an index intent. They pick periods and filters
 * in the menus, then check the adapter contents, the blank views and the X5WebActivity intent
 * started by a row tap.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VideoActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResHotMusic;
import com.dorvovik.douyin_android.bean.result.ResHotTopic;
import com.dorvovik.douyin_android.bean.result.ResHotVideo;
import com.dorvovik.douyin_android.fragment.HotMusicFragment;
import com.dorvovik.douyin_android.fragment.HotTopicFragment;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;
import com.dorvovik.douyin_android.view.DropDownMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTestBase {

    /** Lets the main looper run the layout passes; the user then waits out the app's 1 s tap debounce. */
    static void frame() {
        // 100 ms of looper time runs the layout and posted work that the last action queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Zero puts the last recorded time far in the past, so the next tap passes the check
        // without the real 1 s sleep that RankTabs.openMenu uses.
        AppUtils.lastToastTime = 0; // AppUtils.isFastClick reads the wall clock
    }

    /** Taps a row of a list as a user would: on its laid-out view. */
    static void tapRow(RecyclerView list, int position) {
        frame();
        // The frame just run has laid the list out, so visible rows now have holders; a row off
        // screen stays null and fails the assert.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", holder != null);
        holder.itemView.performClick();
        frame();
    }

    /** Pulls the list up to load more, once the last load's footer has settled. */
    static void pullUp(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second before lets the previous load's footer finish; the second after lets the new
        // load start. Callers then wait for the rows with waitUntil.
        layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Pulls the list down to refresh it, once the last load's header has settled. */
    static void pullDown(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // autoRefresh returns false when a refresh cannot start, which fails the test here instead
        // of leading to a silent wait.
        assertTrue(layout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(View view) {
        frame();
        view.performClick();
        frame();
    }

    /** Opens the drop-down menu's tab i (tabs and dividers alternate in its tab bar). */
    static void openMenu(DropDownMenu menu, int i) {
        // Child 2i skips the dividers, so menu tab 1 is child 2.
        tap(menu.tabBar.getChildAt(2 * i));
    }

    /** The screen the way Home's navigation entries 11 to 13 open it. */
    static VideoActivity openVideo(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        // "index" chooses the starting pager page: 1 opens on the music tab, as
        // hotMusicByPeriodOpensItsDetail asserts.
        intent.putExtra("index", index);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    static Intent detailOpened(VideoActivity video) {
        Intent detail = shadowOf(video).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    static List<String> videoTitles(HotVideoFragment hot) {
        List<String> titles = new ArrayList<>();
        // Every adapter item is cast to ResHotVideo, so any other item type fails the test here.
        for (Object v : hot.videoAdapter.getDataList()) titles.add(((ResHotVideo) v).getTitle());
        return titles;
    }

    @Test
    public void homeVideoMoreOpensTheVideoTabsAndSwitchesTabs() throws Exception {
        loginBySms("13950000051");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.homeFragment.getView().findViewById(R.id.tv_video_more).performClick();
        // Robolectric only records the intent started by tv_video_more, so VideoActivity is built
        // from it.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(0, video.mTabs.getCurrentTab());
        HotVideoFragment hot = video.hotVideoFragment;
        waitUntil(() -> videoTitles(hot).equals(List.of("三分钟学会牛肉酱")));

        video.searchView.setTextStr("冷笑话");
        tap((View) video.mTabs.getTitleView(2).getParent());
        assertEquals(2, video.viewpager.getCurrentItem());
        // Switching tabs clears the search box, so the typed keyword does not reach the topic
        // tab's request.
        assertEquals("", video.searchView.getTextStr());
        HotTopicFragment topics = video.hotTopicFragment;
        waitUntil(() -> topics.blankLayout.getVisibility() == View.VISIBLE && topics.hintText.getText().toString().equals("暂无数据"));
    }

    @Test
    public void hotVideosByPeriodOpenTheirDetail() throws Exception {
        loginBySms("13950000052");
        VideoActivity video = openVideo(0);
        HotVideoFragment hot = video.hotVideoFragment;
        waitUntil(() -> hot.videoAdapter.getDataList().size() == 1);
        openMenu(hot.dropDownMenu, 0);
        tapRow((RecyclerView) hot.tabViews.get(0).findViewById(R.id.constellation), 4);
        waitUntil(() -> hot.videoAdapter.getDataList().size() == 5);
        assertEquals("近90天", ((android.widget.TextView) ((android.view.ViewGroup) hot.dropDownMenu.tabBar.getChildAt(0)).getChildAt(0)).getText().toString());
        tapRow(hot.recyclerView, 0);
        Intent detail = detailOpened(video);
        assertEquals(((ResHotVideo) hot.videoAdapter.getDataList().get(0)).getVideoDetailUrl(), detail.getStringExtra("detail_url"));
    }

    @Test
    public void hotVideoFiltersReachTheRequest() throws Exception {
        loginBySms("13950000053");
        HotVideoFragment hot = openVideo(0).hotVideoFragment;
        waitUntil(() -> hot.videoAdapter.getDataList().size() == 1);
        openMenu(hot.dropDownMenu, 0);
        tapRow((RecyclerView) hot.tabViews.get(0).findViewById(R.id.constellation), 4);
        waitUntil(() -> hot.videoAdapter.getDataList().size() == 5);

        View filters = hot.tabViews.get(1);
        RecyclerView genders = filters.findViewById(R.id.rv_sex);
        RecyclerView durations = filters.findViewById(R.id.rv_videotime);
        openMenu(hot.dropDownMenu, 1);
        tapRow(genders, 1);      // 男
        tapRow(durations, 1);    // 0-15s
        tap(filters.findViewById(R.id.tv_sure));
        waitUntil(() -> videoTitles(hot).equals(List.of("办公室里的冷笑话")));

        openMenu(hot.dropDownMenu, 1);
        // Together with the gender and duration filters still set, this matches nothing, so the
        // blank view shows.
        tap(filters.findViewById(R.id.ll_isshop));   // only videos selling goods
        tap(filters.findViewById(R.id.tv_sure));
        waitUntil(() -> hot.blankLayout.getVisibility() == View.VISIBLE);

        openMenu(hot.dropDownMenu, 1);
        RecyclerView categories = filters.findViewById(R.id.rv_avatar);
        // iv_avatar_tree toggles the category list: the first tap hides it and the second shows it
        // again, so row 3 can be tapped.
        tap(filters.findViewById(R.id.iv_avatar_tree));
        assertEquals(View.GONE, categories.getVisibility());
        tap(filters.findViewById(R.id.iv_avatar_tree));
        tapRow(categories, 3);   // 游戏
        tap(filters.findViewById(R.id.tv_clear));    // clearing resets every filter and the period
        waitUntil(() -> videoTitles(hot).equals(List.of("三分钟学会牛肉酱")));
        // Clearing also resets the request itself, so the next load asks for category 0, not only
        // the menu's display.
        assertEquals(0, hot.request.getCategory());
    }

    @Test
    public void hotMusicByPeriodOpensItsDetail() throws Exception {
        loginBySms("13950000054");
        VideoActivity video = openVideo(1);
        // Index 1 opens on pager page 1 with no tap needed.
        assertEquals(1, video.viewpager.getCurrentItem());
        HotMusicFragment music = video.hotMusicFragment;
        waitUntil(() -> music.musicAdapter.getDataList().size() == 1);
        openMenu(music.dropDownMenu, 0);
        tapRow((RecyclerView) music.filterViews.get(0).findViewById(R.id.constellation), 3);   // 近30天
        waitUntil(() -> music.musicAdapter.getDataList().size() == 3);
        tapRow(music.recyclerView, 0);
        Intent detail = detailOpened(video);
        assertEquals(((ResHotMusic) music.musicAdapter.getDataList().get(0)).getMusicDetailUrl(), detail.getStringExtra("detail_url"));
    }

    @Test
    public void hotTopicsByPeriodOpenTheirDetail() throws Exception {
        loginBySms("13950000055");
        VideoActivity video = openVideo(2);
        HotTopicFragment topics = video.hotTopicFragment;
        waitUntil(() -> topics.blankLayout.getVisibility() == View.VISIBLE);
        openMenu(topics.dropDownMenu, 0);
        // Topics start blank, so only the chosen period brings rows in.
        tapRow((RecyclerView) topics.views.get(0).findViewById(R.id.constellation), 2);   // 近7天
        waitUntil(() -> topics.topicAdapter.getDataList().size() == 2);
        tapRow(topics.recyclerView, 0);
        Intent detail = detailOpened(video);
        assertEquals(((ResHotTopic.Topic) topics.topicAdapter.getDataList().get(0)).getTopicDetailUrl(), detail.getStringExtra("detail_url"));
    }

    @Test
    public void searchBoxKeywordFiltersTheCurrentTab() throws Exception {
        loginBySms("13950000056");
        VideoActivity video = openVideo(2);
        HotTopicFragment topics = video.hotTopicFragment;
        waitUntil(() -> topics.blankLayout.getVisibility() == View.VISIBLE);
        openMenu(topics.dropDownMenu, 0);
        tapRow((RecyclerView) topics.views.get(0).findViewById(R.id.constellation), 4);   // 近90天
        waitUntil(() -> topics.topicAdapter.getDataList().size() == 4);
        video.searchView.setTextStr("冷笑话");
        tap(video.searchView.findViewById(R.id.iv_search));
        // The keyword narrows only the current tab's list, from the 4 topics loaded for the period
        // down to 1.
        waitUntil(() -> topics.topicAdapter.getDataList().size() == 1);
        assertEquals("冷笑话大赛", ((ResHotTopic.Topic) topics.topicAdapter.getDataList().get(0)).getTitle());
    }
}
