/*
 * Exercises the collections screen, UserCollectionActivity, and its five tab fragments (experts,
 * goods, videos, music, topics) against the test backend. Each test logs in by SMS and collects
 * items by calling the backend's collect link with the account id as the appToken cookie. It then
 * opens the screen and waits until the chosen tab's adapter reaches the expected size. The helpers
 * here tap tabs, read the detail intent a row tap starts, and cancel a row through its delete
 * button and confirm dialog; the gesture helpers come from VideoTest and MainScreenTest. Expert
 * padding is server state shared with other classes, so loadMoreStopsAtTheTotal always removes it
 * in a finally block.
 */
package com.dorvovik.douyin_android;

import static com.dorvovik.douyin_android.MainScreenTest.cell;
import static com.dorvovik.douyin_android.VideoTest.frame;
import static com.dorvovik.douyin_android.VideoTest.pullDown;
import static com.dorvovik.douyin_android.VideoTest.pullUp;
import static com.dorvovik.douyin_android.VideoTest.tap;
import static com.dorvovik.douyin_android.VideoTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.UserCollectionActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.dorvovik.douyin_android.bean.result.ResCollectExpertBean;
import com.dorvovik.douyin_android.bean.result.ResCollectMusicBean;
import com.dorvovik.douyin_android.bean.result.ResCollectProductBean;
import com.dorvovik.douyin_android.bean.result.ResCollectTopicBean;
import com.dorvovik.douyin_android.bean.result.ResCollectVideoBean;
import com.dorvovik.douyin_android.fragment.UserExpertFragment;
import com.dorvovik.douyin_android.fragment.UserMusicFragment;
import com.dorvovik.douyin_android.fragment.UserProductFragment;
import com.dorvovik.douyin_android.fragment.UserTopicFragment;
import com.dorvovik.douyin_android.fragment.UserVideoFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest extends AppTestBase {

    /**
     * The user's collect (or uncollect) of an item on its detail page in the app's web view: the
     * stand-in's collect link, with the login token in the appToken cookie.
     */
    static void collect(LoginInfo user, String ref, boolean on) throws IOException {
        // The on flag is sent as 1 or 0; for example collect(user, "expert-1001", true) sends GET
        // static/collect?id=expert-1001&on=1 with cookie appToken set to the user's account id.
        call("GET", "static/collect?id=" + ref + "&on=" + (on ? 1 : 0), "appToken=" + user.getAccountId());
    }

    /** The stand-in's test-only call: its experts as the data set has them, plus n copies. */
    static void padExperts(int n) throws IOException {
        // Padding is shared server state: padExperts(0) is the call that undoes it, and every
        // caller here or in ExpertTabTest makes it in finally or @After.
        call("POST", "_test/experts?pad=" + n, null);
    }

    /**
     * Works like testCall but can add a Cookie header. The body is read and dropped, and reading
     * it still makes an error status throw IOException.
     */
    private static void call(String method, String path, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        try (InputStream in = connection.getInputStream()) {
            in.readAllBytes();
        }
    }

    /** The screen as the Me tab's "my collections" row opens it. */
    static UserCollectionActivity openCollections() {
        // Builds the screen straight from an Intent, skipping the main screen; setup() runs the
        // lifecycle through resume, so each tab's first load is already sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCollectionActivity.class);
        return Robolectric.buildActivity(UserCollectionActivity.class, intent).setup().get();
    }

    static void tapTab(UserCollectionActivity screen, int i) {
        // The click goes to the parent of the tab's title view, the whole tab item, not to the
        // text view itself.
        tap((View) screen.mTabs.getTitleView(i).getParent());
    }

    /** Swipes a row open and taps its cancel button, then confirms the dialog. */
    static void cancelRow(RecyclerView list, int position) {
        // frame lays the list out first, since findViewHolderForAdapterPosition returns null for
        // rows that have not been laid out yet.
        frame();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", row != null);
        // The delete button is clicked directly, and the dialog it opens must be the latest one
        // shown, or the message check below fails.
        row.itemView.findViewById(R.id.ll_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认取消收藏？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    static String detailOpened(UserCollectionActivity screen) {
        // getNextStartedActivity consumes the recorded intent, so each call checks one launch; if
        // the row tap started nothing, detail is null and the next line throws.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("detail_url");
    }

    @Test
    public void meTabOpensCollectionsAndAChosenTabReloads() throws Exception {
        LoginInfo user = loginBySms("13970000071");
        collect(user, "expert-1001", true);
        collect(user, "topic-8001", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_user).performClick();
        // Lets the Me tab's own requests land before its collections row is clicked.
        settle();
        main.userFragment.rl_collect.performClick();
        // Replays the intent the Me tab actually started, so the screen is built exactly as the
        // app asked for it.
        UserCollectionActivity screen = Robolectric.buildActivity(UserCollectionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        UserExpertFragment experts = screen.expertFragment;
        // Only expert-1001 was collected as an expert, so the experts tab, shown first, holds
        // exactly one row.
        waitUntil(() -> experts.adapter.getDataList().size() == 1);
        assertEquals("小厨娘日记", ((ResCollectExpertBean) experts.adapter.getDataList().get(0)).getNickName());

        collect(user, "topic-8002", true);   // collected meanwhile on a detail page
        // Choosing the topics tab makes it reload, so topic-8002, collected after the screen
        // opened, shows up as a second row.
        tapTab(screen, 4);
        UserTopicFragment topics = screen.topicFragment;
        waitUntil(() -> topics.adapter.getDataList().size() == 2);
    }

    @Test
    public void expertCollectionOpensDetailAndCancels() throws Exception {
        LoginInfo user = loginBySms("13970000072");
        collect(user, "expert-1001", true);
        collect(user, "expert-1002", true);
        UserCollectionActivity screen = openCollections();
        UserExpertFragment experts = screen.expertFragment;
        waitUntil(() -> experts.adapter.getDataList().size() == 2);
        tapRow(experts.mRecyclerView, 0);
        // The detail page must be opened with the URL the server gave for that same row.
        assertEquals(((ResCollectExpertBean) experts.adapter.getDataList().get(0)).getAuthorDetailUrl(), detailOpened(screen));
        cancelRow(experts.mRecyclerView, 0);
        // After the cancel, the remaining expert must be the one the first test found alone. So
        // row 0 was expert-1002, which fits the newest-first order also seen on the goods tab.
        waitUntil(() -> experts.adapter.getDataList().size() == 1);
        settle();
        assertEquals("小厨娘日记", ((ResCollectExpertBean) experts.adapter.getDataList().get(0)).getNickName());
    }

    @Test
    public void goodsCollectionOpensDetailCancelsAndRefreshes() throws Exception {
        LoginInfo user = loginBySms("13970000073");
        collect(user, "goods-2001", true);
        collect(user, "goods-2002", true);
        UserCollectionActivity screen = openCollections();
        tapTab(screen, 1);
        UserProductFragment goods = screen.productFragment;
        waitUntil(() -> goods.adapter.getDataList().size() == 2);
        frame();
        TextView rate = (TextView) cell(goods.mRecyclerView, 0, R.id.tv_rate);
        // Row 0 holds goods-2002, the later collect, so the list is ordered newest first.
        assertEquals("30.0%", rate.getText().toString());   // goods-2002, the newer
        tapRow(goods.mRecyclerView, 0);
        assertEquals(((ResCollectProductBean) goods.adapter.getDataList().get(0)).getProductDetailUrl(), detailOpened(screen));
        cancelRow(goods.mRecyclerView, 0);
        waitUntil(() -> goods.adapter.getDataList().size() == 1);
        settle();   // the row goes at once; the list's reload that follows lands before the pull
        collect(user, "goods-2003", true);   // collected meanwhile on a detail page
        // A pull refreshes from page one, so the list returns to two rows: goods-2001, which
        // survived the cancel, and goods-2003.
        pullDown(goods.mRefreshLayout);
        waitUntil(() -> goods.adapter.getDataList().size() == 2);
    }

    @Test
    public void videoCollectionOpensDetailAndCancels() throws Exception {
        LoginInfo user = loginBySms("13970000074");
        collect(user, "video-6001", true);
        collect(user, "video-6002", true);
        UserCollectionActivity screen = openCollections();
        tapTab(screen, 2);
        UserVideoFragment videos = screen.videoFragment;
        waitUntil(() -> videos.adapter.getDataList().size() == 2);
        frame();
        TextView time = (TextView) cell(videos.mRecyclerView, 0, R.id.tv_time);
        // Only the shape yyyy-MM-dd HH:mm is checked, since the value depends on when the item was
        // collected and on the JVM's time zone.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        tapRow(videos.mRecyclerView, 0);
        assertEquals(((ResCollectVideoBean) videos.adapter.getDataList().get(0)).getVideoDetailUrl(), detailOpened(screen));
        cancelRow(videos.mRecyclerView, 0);
        waitUntil(() -> videos.adapter.getDataList().size() == 1);
    }

    @Test
    public void musicCollectionOpensDetailAndCancels() throws Exception {
        LoginInfo user = loginBySms("13970000075");
        collect(user, "music-7001", true);
        collect(user, "music-7002", true);
        UserCollectionActivity screen = openCollections();
        tapTab(screen, 3);
        UserMusicFragment music = screen.musicFragment;
        waitUntil(() -> music.adapter.getDataList().size() == 2);
        tapRow(music.mRecyclerView, 0);
        assertEquals(((ResCollectMusicBean) music.adapter.getDataList().get(0)).getMusicDetailUrl(), detailOpened(screen));
        // The same cancel path as the other tabs: the row leaves the music list once the server
        // accepts the cancel.
        cancelRow(music.mRecyclerView, 0);
        waitUntil(() -> music.adapter.getDataList().size() == 1);
    }

    @Test
    public void topicCollectionOpensDetailAndCancels() throws Exception {
        LoginInfo user = loginBySms("13970000076");
        collect(user, "topic-8001", true);
        collect(user, "topic-8002", true);
        UserCollectionActivity screen = openCollections();
        tapTab(screen, 4);
        UserTopicFragment topics = screen.topicFragment;
        waitUntil(() -> topics.adapter.getDataList().size() == 2);
        tapRow(topics.mRecyclerView, 0);
        // As on the other tabs, the topic row opens the detail URL that the server sent for that
        // row.
        assertEquals(((ResCollectTopicBean) topics.adapter.getDataList().get(0)).getTopicDetailUrl(), detailOpened(screen));
        cancelRow(topics.mRecyclerView, 0);
        waitUntil(() -> topics.adapter.getDataList().size() == 1);
    }

    @Test
    public void aCancelThatFailsKeepsTheRow() throws Exception {
        LoginInfo user = loginBySms("13970000077");
        collect(user, "video-6001", true);
        UserCollectionActivity screen = openCollections();
        tapTab(screen, 2);
        UserVideoFragment videos = screen.videoFragment;
        waitUntil(() -> videos.adapter.getDataList().size() == 1);
        settle();   // the tab's first load and its reload on being chosen have both landed
        // Meanwhile, on the video's detail page, uncollected and collected again: the row's
        // collection id is no longer the server's.
        collect(user, "video-6001", false);
        collect(user, "video-6001", true);
        // Keeps the current list object, so the wait below can tell when the adapter has been
        // handed a new list.
        List<?> shown = videos.adapter.getDataList();
        cancelRow(videos.mRecyclerView, 0);
        // Waits for both the toast and a replaced data list, so the assertions run only after the
        // reload that follows the failed cancel has landed.
        waitUntil(() -> AppUtils.toast != null && videos.adapter.getDataList() != shown);
        // Reads the app's own toast field, which pointTheAppAtTheBackend clears before each test,
        // so only a toast from this test can match.
        assertEquals("取消收藏失败", ((TextView) AppUtils.toast.getView().findViewById(R.id.msg)).getText().toString());
        // The row remains because the server still holds video-6001 as collected, under its new
        // collection id.
        assertEquals(1, videos.adapter.getDataList().size());
    }

    @Test
    public void loadMoreStopsAtTheTotal() throws Exception {
        LoginInfo user = loginBySms("13970000078");
        // With 35 padded experts collected as expert-9001 to expert-9035, a 30-row page gives one
        // full page and a second page of 5.
        padExperts(35);
        try {
            for (int id = 9001; id <= 9035; id++) collect(user, "expert-" + id, true);
            UserExpertFragment experts = openCollections().expertFragment;
            waitUntil(() -> experts.adapter.getDataList().size() == 30);
            pullUp(experts.mRefreshLayout);
            waitUntil(() -> experts.adapter.getDataList().size() == 35);
            // pageIndex counts the pages loaded: 30 rows, then 5 more makes 35 at page 2.
            assertEquals(2, experts.pageIndex);
            // A further pull must not request page 3, because 35 rows already equal the total;
            // pageIndex and the size stay as they were after settling.
            pullUp(experts.mRefreshLayout);
            settle();
            frame();
            assertEquals(2, experts.pageIndex);
            assertEquals(35, experts.adapter.getDataList().size());
        } finally {
            // Runs even when an assertion fails, so later tests and classes see the data set's
            // experts without padding.
            padExperts(0);
        }
    }
}
