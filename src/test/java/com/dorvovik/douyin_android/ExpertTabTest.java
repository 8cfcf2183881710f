/*
 * Drives the Expert tab of MainActivity, logged in, through its three rank sub-tabs (fans, area,
 * blue V) and through the add-expert flow against the test backend. The @Before method logs in,
 * opens the tab, waits for the fans rank's first list and then settles, so late duplicate replies
 * cannot overwrite what a test does next. Tests use the RankTabs helpers to open drop-down menus,
 * pick entries and tap rows, then wait on adapter contents, request fields and started intents.
 * tapWheel imitates a finger on a WheelPicker: it lays out the panel and draws frames so the
 * wheel's scroll animation advances. @After always removes any expert padding a test added.
 */
package com.dorvovik.douyin_android;

import static com.dorvovik.douyin_android.RankTabs.choose;
import static com.dorvovik.douyin_android.RankTabs.menuText;
import static com.dorvovik.douyin_android.RankTabs.openMenu;
import static com.dorvovik.douyin_android.RankTabs.openTab;
import static com.dorvovik.douyin_android.RankTabs.runUntil;
import static com.dorvovik.douyin_android.RankTabs.search;
import static com.dorvovik.douyin_android.RankTabs.started;
import static com.dorvovik.douyin_android.RankTabs.tapRow;
import static com.dorvovik.douyin_android.RankTabs.tapSubTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.aigestudio.wheelpicker.WheelPicker;
import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;
import com.dorvovik.douyin_android.fragment.ExpertFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Expert tab and adding an expert, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTabTest extends AppTestBase {
    /**
     * These three fields are set afresh in openTheExpertTab before every test, since each test
     * runs with a new application and a new activity.
     */
    private MainActivity main;
    private ExpertFragment expert;
    private ExpertFansFragment fans;

    @Before
    public void openTheExpertTab() throws Exception {
        loginBySms("13900000010");
        main = openTab(R.id.tab_expert);
        expert = main.expertFragment;
        fans = expert.fansFragment;
        waitUntil(() -> fans.expertAdapter.getDataList().size() == 4);   // the included ones
        settle();   // the tab sends its first request twice: both replies land before a test's own
    }

    private String fansName(int row) {
        return fans.expertAdapter.getDataList().get(row).getNickName();
    }

    @Test
    public void keywordFiltersTheShownRankAndCategoriesReachTheIndustryMenus() {
        // The categories arrive apart from the list, so this waits for the fans industry menu to
        // hold 4 entries and then checks that the blue V menu got the same 4.
        waitUntil(() -> fans.industryAdapter.getItemCount() == 4);
        assertEquals(4, expert.blueVFragment.industryAdapter.getItemCount());

        search(expert.searchView, "美妆");

        waitUntil(() -> fans.expertAdapter.getDataList().size() == 1);
        assertEquals("美妆研究所", fansName(0));
    }

    @Test
    public void fansRankFilterPanelNarrowsTheListAndARowOpensItsDetailPage() {
        View panel = openMenu(fans.dropDownMenu, 2);
        tapRow(panel.findViewById(R.id.fans_num), 3);   // 10万-100万
        // tv_sure applies the chosen fans range and closes the menu, which the isOpen check below
        // confirms.
        panel.findViewById(R.id.tv_sure).performClick();

        waitUntil(() -> fans.expertAdapter.getDataList().size() == 1);
        assertEquals("老王说笑话", fansName(0));
        assertFalse(fans.dropDownMenu.isOpen());

        tapRow(fans.recyclerView, 0);
        Intent detail = started(main);
        assertEquals(X5WebActivity.class.getName(), detail.getComponent().getClassName());
        // Only the id suffix is checked, so the host and path of the detail URL may change without
        // breaking the test.
        assertTrue(detail.getStringExtra("detail_url").endsWith("id=expert-1003"));
    }

    @Test
    public void areaRankListsTheProvinceAndCityPickedOnTheWheels() {
        tapSubTab(expert.mTabs, 1);
        ExpertAreaFragment area = expert.areaFragment;
        // the first province (北京) once the province list has come
        waitUntil(() -> area.provinceNames != null && area.expertAdapter.getDataList().size() > 0
                && area.expertAdapter.getDataList().stream().allMatch(e -> e.getProvinceId() == 110000));
        // Before any choice, menu 3 is titled with the province the list is filtered by.
        assertEquals("北京", menuText(area.dropDownMenu, 3));

        View panel = openMenu(area.dropDownMenu, 3);
        tapWheel(panel.findViewById(R.id.wp_province), 1, panel);   // 广东
        tapWheel(panel.findViewById(R.id.wp_city), 2, panel);       // 深圳市
        // Applying the wheels sends the province and city as the area rank's filter.
        panel.findViewById(R.id.tv_sure).performClick();

        waitUntil(() -> "美妆研究所".equals(area.expertAdapter.getDataList().get(0).getNickName()));
        assertEquals(1, area.expertAdapter.getDataList().size());
        // The menu title joins the chosen province and city with a hyphen.
        assertEquals("广东-深圳市", menuText(area.dropDownMenu, 3));
    }

    @Test
    public void theAreaRankSendsTheChosenDayAsADateAfterItsMenusReset() {
        tapSubTab(expert.mTabs, 1);
        ExpertAreaFragment area = expert.areaFragment;
        waitUntil(() -> area.expertAdapter.getDataList().size() > 0);
        tapSubTab(expert.mTabs, 0);
        // a zone where it is past 8 o'clock, when the reset takes the last-7-days lists
        TimeZone host = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a zone where it is now about noon. At 05 UTC, 12 - 5 = 7 gives GMT+07:00; at 20
        // UTC, 12 - 20 = -8 gives GMT-08:00. %+03d always writes a sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        try {
            tapSubTab(expert.mTabs, 1);   // resets the area rank's menus
        } finally {
            // The host zone is put back in finally, so later tests and assertions run in the JVM's
            // usual zone.
            TimeZone.setDefault(host);
        }

        choose(area.dropDownMenu, 1, R.id.constellation, 1);
        // After the reset, picking entry 1 of menu 1 must leave a plain yyyy-MM-dd string in the
        // request's date; the value itself is printed if the match fails.
        assertTrue(area.request.getDate(), area.request.getDate().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void blueVRankFollowsTheIndustryChoice() {
        tapSubTab(expert.mTabs, 2);
        ExpertBlueVFragment blueV = expert.blueVFragment;
        waitUntil(() -> blueV.expertAdapter.getDataList().size() == 2);

        choose(blueV.dropDownMenu, 3, R.id.constellation, 3);   // 游戏

        waitUntil(() -> blueV.expertAdapter.getDataList().size() == 1);
        assertEquals("游戏小课堂", blueV.expertAdapter.getDataList().get(0).getNickName());
        assertEquals("游戏", menuText(blueV.dropDownMenu, 3));
    }

    @Test
    public void emptyRankOffersSiteSearchAndAddingTheExpert() throws Exception {
        search(expert.searchView, "深夜食堂");
        // An empty result hides the refresh layout and shows the blank layout together with the
        // add link.
        waitUntil(() -> fans.blankLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fans.refreshLayout.getVisibility());
        assertEquals(View.VISIBLE, fans.expertAddTextView.getVisibility());

        fans.blankTextView.performClick();
        Intent site = started(main);
        assertEquals(SearchActivity1.class.getName(), site.getComponent().getClassName());
        // The site search is opened with type 1 and the keyword that found nothing in the rank.
        assertEquals(1, site.getIntExtra("type", 0));
        assertEquals("深夜食堂", site.getStringExtra("searchStr"));

        fans.expertAddTextView.performClick();
        Intent add = started(main);
        assertEquals(AddExpertActivity.class.getName(), add.getComponent().getClassName());

        AddExpertActivity adding = Robolectric.buildActivity(AddExpertActivity.class, add).setup().get();
        // The add screen searches the same keyword on opening, and exactly one match is expected.
        waitUntil(() -> adding.adapter.getDataList().size() == 1);
        assertEquals("深夜食堂阿杰", adding.adapter.getDataList().get(0).getTitle());
        tapRow(adding.mRecyclerView, 0);
        assertEquals(X5WebActivity.class.getName(), started(adding).getComponent().getClassName());

        View addButton = adding.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add);
        assertEquals("添加收录", ((TextView) addButton).getText().toString());
        addButton.performClick();
        // Adding is asynchronous, so the success dialog exists only after the server replies.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("收录成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        done.findViewById(R.id.ok).performClick();
        // Once the dialog is confirmed, the row's button changes from the add label to the
        // in-progress label.
        assertEquals("正在收录", ((TextView) addButton).getText().toString());

        Thread.sleep(1100);   // the app drops toasts closer than 1 s apart (real clock)
        addButton.performClick();   // the row still offers it; the expert is already included now
        // Adding an expert who is already included fails on the server, and the app reports that
        // failure as a toast.
        waitUntil(() -> "添加失败".equals(shownToast()));
    }

    @Test
    public void aSubTabChangeResetsThatTabsFilters() {
        choose(fans.dropDownMenu, 3, R.id.constellation, 0);   // 美食
        waitUntil(() -> fans.expertAdapter.getDataList().size() == 1);
        assertEquals("美食", menuText(fans.dropDownMenu, 3));

        // Switching away and back resets the fans rank's menus: menu 3 returns to its first label,
        // the category to 0, and the list to all four experts.
        tapSubTab(expert.mTabs, 1);
        tapSubTab(expert.mTabs, 0);

        waitUntil(() -> fans.expertAdapter.getDataList().size() == 4);
        assertEquals("全部", menuText(fans.dropDownMenu, 3));
        assertEquals(0, fans.request.getCategory());
    }

    @Test
    public void refreshAndLoadMoreFetchTheSecondPageAndStopAtTheTotal() throws Exception {
        CollectionsTest.padExperts(35);   // more experts than one page (30) holds

        // autoRefresh acts like a pull and reloads page one, which now holds 30 of the padded
        // experts.
        fans.refreshLayout.autoRefresh();   // pull to refresh
        runUntil(() -> fans.expertAdapter.getDataList().size() == 30);
        // The total comes from the server's reply, and the padding makes it larger than one page.
        int total = fans.totalCount;
        assertTrue(total > 30);

        assertTrue(fans.refreshLayout.autoLoadMore());   // scrolled to the end
        runUntil(() -> fans.expertAdapter.getDataList().size() == total);
        // After page 2 every expert is loaded, and the footer shows its end-of-list text.
        assertEquals(2, fans.pageIndex);
        assertEquals("我是有底线的~", fans.refreshFooter.getTv_blank().getText().toString());

        // Waiting for the layout to go idle means that a false from autoLoadMore below comes from
        // the list being complete, not from a load still running.
        runUntil(() -> fans.refreshLayout.getState() == RefreshState.None);
        assertFalse(fans.refreshLayout.autoLoadMore());   // all loaded: no third request
        settle();
        assertEquals(2, fans.pageIndex);
    }

    @After
    public void putTheExpertsBack() throws IOException {
        CollectionsTest.padExperts(0);   // other test classes see the data set's experts (none added, none padded)
    }

    @Test
    public void monthRankReplied1003OpensVip() {
        choose(fans.dropDownMenu, 0, R.id.constellation, 2);   // 月榜
        // The fragment keeps the reply's result code; when that code is 1003 it starts
        // VipActivity, which the next line checks.
        waitUntil(() -> fans.resultCode == 1003);
        assertEquals(VipActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** Taps the wheel `rows` rows below its middle row and lets it settle there. */
    private static void tapWheel(WheelPicker wheel, int rows, View panel) {
        // Measuring and laying out the panel at 1080 px wide gives the wheel a real height;
        // without it getHeight is 0 and every tap lands at y 0.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        // A row is taken as a fifth of the wheel's height. For example, a 500 px wheel with rows 2
        // gives y = 250 + 2 * 100 = 450, two rows below the middle.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap rather than a drag or a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Twenty rounds of 20 ms advance the looper clock by 400 ms, with one draw per round to
        // move the scroll on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // a frame: the parent draws the wheel, which moves it on (computeScroll)
            panel.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, Math.max(1, panel.getHeight()),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }
}
