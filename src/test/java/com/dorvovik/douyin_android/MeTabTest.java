/*
 * Tests the Me tab and the screens it leads to: settings, about, customer service, the card wallet
 * and inviting friends. It reuses LoginTest's steps for starting MainActivity, waiting for started
 * intents, reading toasts and answering as WeChat, and it prepares accounts through the API before
 * opening screens. Popups are read from the shadow application's latest popup window and dialogs
 * from ShadowDialog, so each step acts on whatever was opened last.
 */
package com.dorvovik.douyin_android;

import static com.dorvovik.douyin_android.LoginTest.WeChat;
import static com.dorvovik.douyin_android.LoginTest.fetchUserInfo;
import static com.dorvovik.douyin_android.LoginTest.reply;
import static com.dorvovik.douyin_android.LoginTest.startMainWithPermissions;
import static com.dorvovik.douyin_android.LoginTest.toastText;
import static com.dorvovik.douyin_android.LoginTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.dorvovik.douyin_android.activity.AboutUsActivity;
import com.dorvovik.douyin_android.activity.CradActivity;
import com.dorvovik.douyin_android.activity.CustomerServiceActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.UserSettingActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.FriendsActivity;
import com.dorvovik.douyin_android.fragment.UserFragment;
import com.dorvovik.douyin_android.wxapi.WXEntryActivity;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import event.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import app.util.OneKeyLogin;

/** The Me tab, settings, about, customer service, the card wallet and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestBase {

    // ---- the jobs ----

    @Test
    public void meTabShowsTheUserTheirUnreadCardsAndTheWelcomeBonus() throws Exception {
        // A logged-in new account with its user info cached and the welcome bonus granted.
        newUserWithBonus("13700000001");
        UserFragment me = openMeTab();

        // The user id row shows the phone number once the user info has loaded.
        waitUntil(() -> "13700000001".equals(me.tv_userid.getText().toString()));
        assertEquals("用户0001", me.tv_username.getText().toString());
        assertEquals("免费版", me.tv_vip_desc.getText().toString());
        // The unread-card row shows once the bonus cards load, and the count after the bonus is 2.
        waitUntil(() -> me.give_messageliner.getVisibility() == View.VISIBLE);
        assertEquals("2", me.give_message.getText().toString());
        // The latest dialog is the welcome-bonus one, recognized by its image view.
        Dialog bonus = ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        assertNotNull(bonus.findViewById(R.id.dialog_new_user_levlen_img));
    }

    @Test
    public void theMeTabRowsAskALoggedOutUserToLogIn() {
        UserFragment me = openMeTab();
        assertEquals("点击登录", me.tv_username.getText().toString());
        // Logged out, the card row starts the one-key page.
        me.rl_card.performClick();
        waitForStarted(ShanYanOneKeyActivity.class);
        // Zeroed so the settings row's tap is not dropped as a repeat of the card row's tap.
        OneKeyLogin.lastClickTime = 0;
        me.rl_setting.performClick();
        waitForStarted(ShanYanOneKeyActivity.class);
    }

    @Test
    public void settingsBindAWeChatAndUnbindTheBoundOne() throws Exception {
        WeChat.install();
        // Logged in with no WeChat bound, so the row shows its bind state.
        UserSettingActivity settings = openSettings("13700000003");
        assertEquals("去绑定", settings.tv_wechat_status.getText().toString());
        settings.rl_wechat.performClick();
        // authorize reads the auth request the row's tap sent, and WXEntryActivity delivers the
        // answer.
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.authorize("WXCODE:wx-openid-me-3")).setup();
        // Binding waits for a confirm dialog, and its confirm view finishes the bind.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "解绑".equals(settings.tv_wechat_status.getText().toString()));
        assertEquals("绑定成功", toastText());

        // A second tap on the now-bound row unbinds, with no dialog in between.
        settings.rl_wechat.performClick();
        waitUntil(() -> "去绑定".equals(settings.tv_wechat_status.getText().toString()));
        assertEquals("解绑成功", toastText());
    }

    @Test
    public void settingsShareTheAppToWeChatOnceItIsBound() throws Exception {
        WeChat.install();
        UserSettingActivity settings = openSettings("13700000004");
        // Before any WeChat is bound, the share row only shows a toast.
        settings.rl_share.performClick();
        assertEquals("请绑定微信后进行分享", toastText());

        // Binds a WeChat through the API instead of the screen. The code and type go both in the
        // query string and in params.
        String body = reply((c, cb) -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("code", "WXCODE:wx-openid-me-4");
            params.put("wechatType", "1");
            c.getAsync(c.prefs.getUrl("API_WECHAT_BIND") + "?code=WXCODE:wx-openid-me-4&wechatType=1", params, cb);
        });
        assertTrue(body, body.contains("\"code\":0"));
        // Refreshes the cached user info so the new settings screen built below sees the binding.
        fetchUserInfo();
        settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        Thread.sleep(850); // the row ignores a tap within 800 ms of the last toast
        settings.rl_share.performClick();
        // With WeChat bound, the share row opens the share popup instead.
        PopupWindow share = latestPopup();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.ll_wechat_session).performClick();
        // The chat option sends a share request, and its link must be the download page.
        assertEquals("https://mobile.example/download", WeChat.sharedLink(WeChat.sentRequest()));
    }

    @Test
    public void logoutFromTheSettingsClearsTheSession() throws Exception {
        UserSettingActivity settings = openSettings("13700000005");
        settings.tv_logout.performClick();
        // Logout waits for a confirm dialog; confirming closes settings and clears the login.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(AppUtils.isLoggedIn(settings));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheAgreementPages() throws Exception {
        UserSettingActivity settings = openSettings("13700000006");
        settings.rl_about.performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                waitForStarted(AboutUsActivity.class)).setup().get();
        // The about screen shows the version name with a "v" in front.
        assertEquals("v" + AppUtils.getVersionName(about), about.tvAppVersion.getText().toString());
        about.findViewById(R.id.rl_agreement).performClick();
        // Each agreement row opens X5WebActivity, and its agreement extra names the page to show.
        assertEquals("key_user_agreement", waitForStarted(X5WebActivity.class).getStringExtra("agreement"));
        about.findViewById(R.id.rl_privacy).performClick();
        assertEquals("key_user_privacy", waitForStarted(X5WebActivity.class).getStringExtra("agreement"));
    }

    @Test
    public void customerServiceShowsTheQrCodeAndALongPressSavesIt() throws Exception {
        UserSettingActivity settings = openSettings("13700000007");
        settings.rl_sc.performClick();
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                waitForStarted(CustomerServiceActivity.class)).setup().get();
        // Waits until the QR code has been loaded as a bitmap, which the long press needs in order
        // to save it.
        waitUntil(() -> service.iv_qrcode.getDrawable() instanceof BitmapDrawable);

        service.iv_qrcode.performLongClick();
        // The long press asks for confirmation in an AlertDialog, and its positive button saves.
        androidx.appcompat.app.AlertDialog save = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the save and its toast run before the folder is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one file must be in zsjx_img under external storage. If the folder was never
        // made, listFiles gives null and the test fails here as well.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "zsjx_img").listFiles();
        assertEquals(1, saved.length);
        assertTrue(toastText().startsWith("图片已保存至："));
    }

    @Test
    public void aCardIsGivenToAnotherUsersPhoneAndTheMeTabCountFollows() throws Exception {
        // The receiving number is logged in once so it has an account; the giver then logs in
        // through newUserWithBonus.
        loginBySms("13700000018");
        newUserWithBonus("13700000008");
        UserFragment me = openMeTab();
        waitUntil(() -> "2".equals(me.give_message.getText().toString()));
        me.rl_card.performClick();
        CradActivity cards = Robolectric.buildActivity(CradActivity.class, waitForStarted(CradActivity.class)).setup().get();
        RecyclerView list = cards.findViewById(R.id.card_recy);
        // The giver's two bonus cards must be listed before one is given.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        PopupWindow give = openGivePopup(list);
        ((EditText) give.getContentView().findViewById(R.id.pop_give_ed)).setText("13700000018");
        give.getContentView().findViewById(R.id.pop_ok_bt).performClick();
        // The given card leaves the list, so one of the two remains.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("赠送成功", toastText());
        assertFalse(give.isShowing());
        // The unread-card row on the Me tab follows the change and hides.
        waitUntil(() -> me.give_messageliner.getVisibility() == View.GONE);
    }

    @Test
    public void inviteFriendsSharesTheInvitationAndShowsTheTask() throws Exception {
        WeChat.install();
        newUserWithBonus("13700000009");
        UserFragment me = openMeTab();
        me.rl_freads.performClick();
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class,
                waitForStarted(FriendsActivity.class)).setup().get();
        // extraText holds the invite code the screen loaded, and the test waits for both it and
        // the friend count.
        waitUntil(() -> friends.extraText != null && friends.friendsNum.getText().length() > 0);
        assertEquals("(0", friends.friendsNum.getText().toString());

        friends.inviteButton.performClick();
        latestPopup().getContentView().findViewById(R.id.ll_wechat_session).performClick();
        Bundle sent = WeChat.sentRequest();
        // The shared link ends with the invite code.
        assertEquals("https://test-mobile.example/invitation?invitecode=" + friends.extraText, WeChat.sharedLink(sent));
        // WeChat reports a successful share, and the app starts the task from that.
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.shared(sent)).setup();
        // The task starts with the share; a friend registers with the code.
        waitUntil(() -> friends.remainingSeconds > 0);
        String before = friends.timeSecond.getText().toString();
        // Two seconds on the main looper must change the countdown shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(before.equals(friends.timeSecond.getText().toString()));

        String invitee = "13700000019";
        // The invitee asks for a code and logs in with the invite code, as a friend coming through
        // the link would.
        reply((c, cb) -> c.getSmsCode(invitee, cb));
        String code = smsCode(invitee);
        reply((c, cb) -> c.smsLogin(invitee, code, friends.extraText, cb));
        // A fresh screen loads the friend count again, which must now be 1.
        FriendsActivity again = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        waitUntil(() -> "(1".equals(again.friendsNum.getText().toString()));
        // Tapping the description opens a popup listing the invited phones, one here.
        again.descLayout.performClick();
        waitUntil(() -> latestPopup().getContentView().findViewById(R.id.friends_recy_pop) != null);
        RecyclerView phones = latestPopup().getContentView().findViewById(R.id.friends_recy_pop);
        assertEquals(1, phones.getAdapter().getItemCount());
    }

    @Test
    public void theCardWalletRefreshesAndLoadsMore() throws Exception {
        loginBySms("13700000012");
        fetchUserInfo();
        CradActivity cards = Robolectric.buildActivity(CradActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.card_recy);
        // No bonus has been granted yet, so the empty-list view is shown.
        waitUntil(() -> cards.findViewById(R.id.lin_null_data).getVisibility() == View.VISIBLE);

        // Grants the bonus cards through the API while the screen is open, so only a refresh can
        // show them.
        assertTrue(reply((c, cb) -> c.checkBonus(cb)).contains("\"code\":0"));
        cards.refreshLayout.autoRefresh();
        // The refresh's animation runs on the main looper clock, so the wait advances that clock.
        animateUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, cards.findViewById(R.id.lin_null_data).getVisibility());

        // Loading more moves to page 2 yet adds nothing, so the list keeps its 2 cards.
        cards.refreshLayout.autoLoadMore();
        animateUntil(() -> cards.page == 2);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // ---- the rules ----

    @Test
    public void aCardIsNotGivenToANumberThatIsNotElevenDigits() throws Exception {
        newUserWithBonus("13700000010");
        CradActivity cards = Robolectric.buildActivity(CradActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.card_recy);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        PopupWindow give = openGivePopup(list);
        ((EditText) give.getContentView().findViewById(R.id.pop_give_ed)).setText("1370000001");
        // Ten digits are refused with a toast, and the popup stays open for a fix.
        give.getContentView().findViewById(R.id.pop_ok_bt).performClick();
        waitUntil(() -> "请输入正确的11位手机号".equals(toastText()));
        assertTrue(give.isShowing());
        settle();
        // Nothing was given, so both cards are still listed.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aTimedOutInvitationStartsAgainWhenSharedAgain() throws Exception {
        WeChat.install();
        newUserWithBonus("13700000011");
        // Tells the test server to expire this account's invitation task.
        testCall("POST", "_test/expireTask?mobile=13700000011");
        ActivityController<FriendsActivity> screen = Robolectric.buildActivity(FriendsActivity.class).setup();
        FriendsActivity friends = screen.get();
        waitUntil(() -> "任务已超时  重新开始".equals(friends.inviteButton.getText().toString()));

        // The first tap only resets the label to the invite text; the tap after the pause opens
        // the share popup.
        friends.inviteButton.performClick();
        assertEquals("邀请好友", friends.inviteButton.getText().toString());
        Thread.sleep(850); // the button ignores a second tap within 800 ms
        friends.inviteButton.performClick();
        latestPopup().getContentView().findViewById(R.id.ll_wechat_session).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.shared(WeChat.sentRequest())).setup();

        waitUntil(() -> friends.remainingSeconds > 0);
        // countdownTask stays posted on the handler while the task runs.
        assertTrue(friends.handler.hasCallbacks(friends.countdownTask));
        // Closing the screen stops its countdown.
        screen.pause().stop().destroy();
        // Destroying the screen removes the posted countdown.
        assertFalse(friends.handler.hasCallbacks(friends.countdownTask));
    }

    @Test
    public void aShareReportedBeforeTheTaskLoadedIsTakenWithoutAFault() {
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        settle();   // logged out: the task's request is refused, so no task is loaded
        // No task was loaded, and the test passes as long as the event call below throws nothing.
        assertNull(friends.friendsResult.getData());
        // What the event bus calls when WXEntryActivity reports the share.
        friends.getEventData(new MessageEvent("msg_wechat_share_success", ""));
    }

    // ---- steps ----

    /** A new account as the app leaves it after registering: logged in, welcome bonus granted. */
    private static void newUserWithBonus(String mobile) throws Exception {
        // Logs in, caches the user info, then grants the bonus through the API.
        loginBySms(mobile);
        fetchUserInfo();
        String body = reply((c, cb) -> c.checkBonus(cb));
        // The reply body is the failure message, so a refused grant shows the server's answer.
        assertTrue(body, body.contains("\"code\":0"));
    }

    private static UserFragment openMeTab() {
        // Starts MainActivity with permissions and taps the user tab.
        MainActivity main = startMainWithPermissions();
        main.findViewById(R.id.tab_user).performClick();
        // Idles so the tab's fragment exists before userFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.userFragment;
    }

    private static UserSettingActivity openSettings(String mobile) throws Exception {
        // The account logs in and the user info is cached before the Me tab opens, so the settings
        // row opens settings and not the one-key page.
        loginBySms(mobile);
        fetchUserInfo();
        UserFragment me = openMeTab();
        me.rl_setting.performClick();
        return Robolectric.buildActivity(UserSettingActivity.class, waitForStarted(UserSettingActivity.class)).setup().get();
    }

    private static PopupWindow openGivePopup(RecyclerView list) {
        // The list is measured and laid out at a fixed 1080 by 1920, so it creates its child views
        // and getChildAt(0) is a card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Taps the give button of the first card, which opens the give popup.
        list.getChildAt(0).findViewById(R.id.card_give_bg).performClick();
        PopupWindow give = latestPopup();
        assertTrue(give.isShowing());
        return give;
    }

    /** Lets the clock run (the pull-to-refresh animations) while waiting. */
    private static void animateUntil(java.util.function.BooleanSupplier condition) {
        // Each poll first runs 50 ms of the main looper's clock, so callbacks driven by animations
        // can fire between checks.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static PopupWindow latestPopup() {
        // The latest popup the shadow application recorded.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
