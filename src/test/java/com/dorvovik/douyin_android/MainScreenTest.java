/*
 * Drives the main activity under Robolectric against the test backend. It checks what Home shows
 * on start and how the gated tab, the grid cells and the banners route to other activities. It
 * also covers the double-back exit, the remembered phone-state refusal, the navigation manager's
 * edits and limits, the 30-minute reload and the connectivity broadcasts. Most tests log in with
 * logIn first, then start MainActivity through startMain, which blocks until Home has goods and a
 * navigation list. After each click the test idles the main looper or calls settle/waitUntil, so
 * posted work and async replies land before the asserts. Started activities are read from the
 * shadow's queue and, where a test continues in one, built by hand from the captured intent.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.dorvovik.douyin_android.activity.LoginActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.NavigationManagerActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResNavitation;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;
import com.dorvovik.douyin_android.fragment.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.ellazo.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.PrefsUtils;
import app.util.UserSession;

/** The main screen, its tabs, Home, the navigation manager, network events, the 30-minute reload. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    /** The stand-in's default navigation (data/navigation.json "defaultSelected"). */
    private static final List<String> DEFAULT_NAV = Arrays.asList("直播带货榜", "全网销量榜", "粉丝总榜", "带货视频榜", "热门视频榜", "我的收藏");

    /** What the app does after a login: the SMS login, then the user info it caches. */
    static void logIn(String mobile) throws Exception {
        // loginBySms only opens the session; fetchUserInfo fills the cached user info
        // asynchronously, so the wait below keeps a test from reaching gated screens before that
        // info exists.
        loginBySms(mobile);
        UserSession.fetchUserInfo(RuntimeEnvironment.getApplication());
        waitUntil(() -> UserSession.getUserInfo(RuntimeEnvironment.getApplication()) != null);
    }

    private static ActivityController<MainActivity> startMain() {
        // setup() runs the activity through create, start and resume. Home then loads
        // asynchronously, so the wait covers both the goods rows and the navigation list that the
        // grid is built from.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = controller.get().homeFragment;
        waitUntil(() -> home.goodsAdapter.dataList.size() > 0 && home.navigationList != null);
        return controller;
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Reads only laid-out children, not the adapter's data, so the whole-list comparisons rely
        // on every grid cell being laid out (hence settle() before calling it).
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** The view `id` in row `position` of a laid-out list. */
    static View cell(RecyclerView grid, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so the
        // caller must have let the list lay out or this throws a NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void startShowsHomeFilledFromTheBackend() {
        MainActivity main = startMain().get();
        HomeFragment home = main.homeFragment;
        // Lets the grid and the goods lists lay out so their children can be read.
        settle();

        assertTrue(home.isVisible());
        assertTrue(main.tabHome.tvText.isSelected());
        // The grid is the navigation list in order plus a trailing "更多" cell that is not part of
        // navigationList.
        List<String> grid = new ArrayList<>(DEFAULT_NAV);
        grid.add("更多");
        assertEquals(grid, names(home.rvTitle));
        // The stand-in's best-selling goods and its top expert (data/goods.json, data/experts.json).
        TextView firstGoods = home.rvAllGoods.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("玻尿酸补水面膜 10片", firstGoods.getText().toString());
        TextView firstExpert = home.rvAllExpert.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("美妆研究所", firstExpert.getText().toString());
        assertEquals(View.VISIBLE, home.rvAllExpert.getVisibility());
        assertTrue(home.llLive.getChildCount() > 0);
        assertEquals(View.VISIBLE, home.rvAllVideo.getVisibility());
    }

    @Test
    public void gatedTabWhenLoggedOutOpensLoginAndStaysOnHome() {
        MainActivity main = startMain().get();
        // Request code 1 with result 0 (PERMISSION_GRANTED) lets the activity finish its startup
        // as if phone state had been granted, before the gated tab is tapped.
        main.onRequestPermissionsResult(1, MainActivity.requiredPermissions, new int[]{0});
        settle();

        main.tabGoods.performClick();
        AtomicReference<Intent> login = new AtomicReference<>();
        // getNextStartedActivity pops one intent per call; intents without a component are skipped
        // until the login page's explicit intent shows up.
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                login.set(next);
            }
            return login.get() != null;
        });
        // The carrier's one-key page, or the SMS/password login when the carrier gave no number.
        assertTrue(login.get().toString(), Arrays.asList(ShanYanOneKeyActivity.class.getName(), LoginActivity.class.getName())
                .contains(login.get().getComponent().getClassName()));
        // tabIndex still 0 and no goods fragment means the tap was refused before any fragment
        // transaction ran.
        assertEquals(0, main.tabIndex);
        assertNull(main.goodsFragment);
        assertTrue(main.homeFragment.isVisible());
    }

    @Test
    public void homeGridItemOpensItsTab() throws Exception {
        logIn("13900000055");
        MainActivity main = startMain().get();
        settle();

        // "粉丝总榜" (navigation id 1) is the Expert tab's first sub-tab.
        main.homeFragment.rvTitle.getChildAt(DEFAULT_NAV.indexOf("粉丝总榜")).performClick();
        // Commits the fragment transaction before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, main.tabIndex);
        assertTrue(main.expertFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());
    }

    /** Swipes the slideshow to a page (1 = first banner) and taps it. */
    private static void tapBanner(HomeFragment home, int page) {
        // The page number goes to the pager as given; callers pass banner list index + 1.
        ViewPager pager = home.isGallery.findViewById(R.id.vp_image_title);
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's children are not in page order, so the page on screen is the child whose
        // left edge equals the scroll offset, which setCurrentItem without smooth scroll sets at
        // once.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // Fails here rather than tapping a page that is not on screen.
        throw new AssertionError("no page shown");
    }

    @Test
    public void bannersOpenTheirPageOrVip() throws Exception {
        logIn("13900000056");
        MainActivity main = startMain().get();
        HomeFragment home = main.homeFragment;
        waitUntil(() -> home.bannerList != null);
        settle();

        // Tag 0 with a url: the in-app web page on that url.
        tapBanner(home, 1);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), page.getComponent().getClassName());
        // The banner's url is handed to the web activity as "detail_url".
        assertEquals(home.bannerList.get(0).getUrl(), page.getStringExtra("detail_url"));

        // Tag 10 for a user without VIP: the VIP screen on the banner's plan.
        int vip = 0;
        // Relies on the list holding a tag-10 banner; without one the index runs past the end and
        // get throws.
        while (home.bannerList.get(vip).getTag() != 10) {
            vip++;
        }
        tapBanner(home, vip + 1);
        Intent plans = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), plans.getComponent().getClassName());
        // For this new login without VIP, the banner's url is passed as the "vipIndex" extra of
        // the VIP screen.
        assertEquals(home.bannerList.get(vip).getUrl(), plans.getStringExtra("vipIndex"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = startMain().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // First press only shows the toast and opens a two-second window. After 2100 ms the window
        // is over, so the second press counts as a first press again and does not finish. The
        // third press falls inside the new window and leaves.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", shownToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // Leaving also starts the home-screen intent.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void phoneStateRefusalIsRemembered() {
        MainActivity main = startMain().get();
        // Startup asks for READ_PHONE_STATE first.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // -1 is PERMISSION_DENIED; the refusal is stored as "false" under PERMISSION_ALLOW.
        main.onRequestPermissionsResult(1, MainActivity.requiredPermissions, new int[]{-1});
        assertEquals("false", PrefsUtils.getValue(main, "PERMISSION_ALLOW", ""));

        // A fresh activity reads that preference and makes no request at all.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void navigationChangeIsSavedAndShownOnHome() throws Exception {
        logIn("13900000051");
        ActivityController<MainActivity> mainController = startMain();
        HomeFragment home = mainController.get().homeFragment;
        settle();

        // The grid's last cell opens the manager.
        home.rvTitle.getChildAt(home.rvTitle.getChildCount() - 1).performClick();
        Intent intent = shadowOf(mainController.get()).getNextStartedActivity();
        assertEquals(NavigationManagerActivity.class.getName(), intent.getComponent().getClassName());
        // Main is paused and stopped while the manager, built from the captured intent, takes the
        // screen; resuming it later is what makes Home reload.
        mainController.pause().stop();
        NavigationManagerActivity manager = Robolectric.buildActivity(NavigationManagerActivity.class, intent).setup().get();
        waitUntil(() -> manager.rankNavigations != null);
        settle();

        // Edit mode: the selected grid's last cell; remove "全网销量榜", add "蓝V榜" (rank list 2).
        cell(manager.rvHomeTitle, 6, R.id.ll_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, manager.tvSure.getVisibility());
        // Position 1 in the selected grid is "全网销量榜"; the added entry goes to the end, as the
        // final assertion shows.
        cell(manager.rvHomeTitle, 1, R.id.iv_redact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cell(manager.rvAllList, 2, R.id.iv_redact).performClick();
        // tvSure saves the edit; settle lets the save request finish before the manager closes.
        manager.tvSure.performClick();
        settle();
        manager.ivBack.performClick();
        assertTrue(manager.isFinishing());

        mainController.start().resume();
        // Home refetches on return; it must hold six entries with "蓝V榜" last before the grid is
        // read.
        waitUntil(() -> home.navigationList.size() == 6 && "蓝V榜".equals(home.navigationList.get(5).getName()));
        settle();
        assertEquals(Arrays.asList("直播带货榜", "粉丝总榜", "带货视频榜", "热门视频榜", "我的收藏", "蓝V榜", "更多"),
                names(home.rvTitle));
    }

    @Test
    public void navigationKeepsThreeToSevenEntries() throws Exception {
        logIn("13900000052");
        NavigationManagerActivity manager = Robolectric.buildActivity(NavigationManagerActivity.class).setup().get();
        waitUntil(() -> manager.rankNavigations != null);
        settle();
        cell(manager.rvHomeTitle, 6, R.id.ll_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Six selected: one more fits, the eighth does not.
        cell(manager.rvAllList, 1, R.id.iv_redact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cell(manager.rvAllList, 2, R.id.iv_redact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, manager.selectedNavigations.size());
        assertEquals("最多添加7个自定义功能", shownToast());

        // Removing stops at three.
        for (int i = 0; i < 5; i++) {
            cell(manager.rvHomeTitle, 0, R.id.iv_redact).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, manager.selectedNavigations.size());
        assertEquals("金刚区不能小于3个", shownToast());
    }

    @Test
    public void returningAfterThirtyMinutesInTheBackgroundReloads() throws Exception {
        logIn("13900000053");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        main.tabGoods.performClick();
        // Waits for the goods tab's rank fragment to finish its first load (loading layout gone)
        // before timing the background.
        waitUntil(() -> main.goodsFragment != null && main.goodsFragment.douyinFragment != null
                && main.goodsFragment.douyinFragment.loadLayout != null
                && main.goodsFragment.douyinFragment.loadLayout.getVisibility() == View.GONE);
        GoodsDouyinFragment ranks = main.goodsFragment.douyinFragment;

        // A short absence: the background seconds are counted, nothing reloads.
        controller.pause().stop();
        // 700 ms of looper time is enough for the background counter to tick at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitUntil(() -> ranks.elapsedTicks > 0);
        controller.start().resume();
        assertEquals(View.GONE, ranks.loadLayout.getVisibility());
        // Under the threshold, returning resets the count to 0 without showing the loading layout.
        assertEquals(0, ranks.elapsedTicks);

        // Thirty minutes: the count reaches 1800 (set here rather than waited for).
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitUntil(() -> ranks.elapsedTicks > 0);
        ranks.elapsedTicks = 1800;
        controller.start().resume();
        // With the count at 1800 (30 × 60 seconds), returning shows the loading layout and reloads
        // until it hides again.
        assertEquals(View.VISIBLE, ranks.loadLayout.getVisibility());
        waitUntil(() -> ranks.loadLayout.getVisibility() == View.GONE);
    }

    @Test
    public void networkEventsReachTheScreens() throws Exception {
        logIn("13900000054");
        MainActivity main = startMain().get();
        HomeFragment home = main.homeFragment;
        // Granting the phone-state permission runs initServices, which registers the receiver.
        main.onRequestPermissionsResult(1, MainActivity.requiredPermissions, new int[]{0});
        assertEquals("true", PrefsUtils.getValue(main, "PERMISSION_ALLOW", ""));
        Context app = RuntimeEnvironment.getApplication();
        // Keeps the first network and its info so the same network can be added back for the
        // connected event.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getAllNetworks()[0];
        NetworkInfo info = cm.getNetworkInfo(network);

        // With no networks, the broadcast reads as a disconnect and only the toast follows.
        shadowOf(cm).clearAllNetworks();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.hint_network_disconnected), shownToast());

        // Meanwhile the navigation changed on the account; the connected event reloads Home.
        AtomicReference<String> saved = new AtomicReference<>();
        ApiClient client = ApiClient.getInstance(app);
        // Changes the account's navigation to ids 1, 2, 3 through the API. Only the shadow's
        // network list was cleared, so the call still reaches the backend. The wait makes sure the
        // change is stored before the reconnect.
        client.postAsync(client.prefs.getUrl("API_SET_NAVITAION"), "[1, 2, 3]", new HashMap<>(), new Reply(saved));
        waitUntil(() -> saved.get() != null);
        // Re-adding the network turns the next broadcast into a connected event, which reloads
        // Home's navigation from the backend.
        shadowOf(cm).addNetwork(network, info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> home.navigationList.size() == 3);
        List<String> shown = new ArrayList<>();
        for (ResNavitation.HomeTitleNavigation item : home.navigationList) {
            shown.add(item.getName());
        }
        assertEquals(Arrays.asList("粉丝总榜", "地区排行榜", "蓝V榜"), shown);
    }
}
