/*
 * Drives the app's login and account screens end to end under Robolectric. Each test taps real
 * views, waits for the intent the app starts, builds the next activity from that intent, and then
 * checks the saved login, the toast and the server's replies. waitForStarted removes intents from
 * the shadow application's started-activity queue as it reads them, so each test reads them in the
 * order the app starts them. Some state is reset by hand between steps: the shared toast in
 * AppUtils, the login saved in preferences and the static click time in OneKeyLogin. The static
 * helpers, the WeChat replies among them, are reused by MeTabTest.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.dorvovik.douyin_android.activity.AboutUsActivity;
import com.dorvovik.douyin_android.activity.ChangePwdActivity;
import com.dorvovik.douyin_android.activity.FindPwdActivity;
import com.dorvovik.douyin_android.activity.LoginActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.RegisterActivity;
import com.dorvovik.douyin_android.activity.SetPwdActivity;
import com.dorvovik.douyin_android.activity.UnRegisterActivity;
import com.dorvovik.douyin_android.activity.UserSettingActivity;
import com.dorvovik.douyin_android.bean.req.ReqPwdBean;
import com.dorvovik.douyin_android.fragment.PwdLoginFragment;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;
import com.dorvovik.douyin_android.wxapi.WXEntryActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import net.ellazo.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.OneKeyLogin;
import app.util.PrefsUtils;
import app.util.UserSession;

/** Logging in (one-key, SMS, password, WeChat), registration, passwords, account removal. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    // ---- the jobs ----

    @Test
    public void oneKeyLoginFromAGatedTabLogsInANewAccountThatThenSetsItsPassword() {
        // The carrier number the one-key page is expected to show, masked as 139****0001 by the
        // assertion below. It is set before MainActivity starts.
        System.setProperty("carrier.phone", "13900000001");
        MainActivity main = startMainWithPermissions();

        // While logged out, tapping a gated tab starts the one-key page instead of showing the
        // tab.
        main.findViewById(R.id.tab_goods).performClick();
        Intent pageIntent = waitForStarted(ShanYanOneKeyActivity.class);
        // The started intent only records the request, so the page is built from it by hand to run
        // its lifecycle.
        Activity page = Robolectric.buildActivity(ShanYanOneKeyActivity.class, pageIntent).setup().get();
        assertNotNull(findText(page.getWindow().getDecorView(), "139****0001"));
        findText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();

        // A number with no account yet goes to SetPwdActivity with key first_set. The login is
        // already saved before any password is set, as the next assertions show.
        Intent setPwd = waitForStarted(SetPwdActivity.class);
        assertEquals("first_set", setPwd.getStringExtra("key"));
        assertTrue(page.isFinishing());
        assertEquals("13900000001", loggedInPhone());
        // Waits for the user info the app fetches after login, so that request has finished before
        // the logout below.
        waitUntil(() -> UserSession.getUserInfo(main) != null);

        // Logged out, the same number logs in again: straight to the main screen, page closed.
        UserSession.clearLoginInfo(main);
        // Zeroed so the next gated tap is not taken as a repeat of the earlier one and starts the
        // one-key page again.
        OneKeyLogin.lastClickTime = 0;
        main.findViewById(R.id.tab_live).performClick();
        Activity again = Robolectric.buildActivity(ShanYanOneKeyActivity.class,
                waitForStarted(ShanYanOneKeyActivity.class)).setup().get();
        findText(again.getWindow().getDecorView(), "本机号码一键登录").performClick();
        // The account exists now, so this time the app goes to MainActivity instead of
        // SetPwdActivity.
        waitForStarted(MainActivity.class);
        assertTrue(again.isFinishing());
        assertEquals("13900000001", loggedInPhone());
    }

    @Test
    public void smsLoginOfANewAccountGoesOnToSetItsPassword() throws Exception {
        LoginActivity login = openLogin();
        // In these tests, fragments holds the SMS tab at index 0 and the password tab at index 1.
        SmsLoginFragment sms = (SmsLoginFragment) login.fragments.get(0);
        // The agreement checkbox is ticked first; everyLoginButtonWaitsForTheAgreementCheckbox
        // shows each button refusing without it.
        login.mCheckbox.setChecked(true);
        sms.et_mobile.setText("13900000002");
        sms.tv_getcode.performClick();
        // Waiting for codeSent keeps smsCode from being read before the send request has gone
        // through.
        waitUntil(() -> sms.codeSent);
        sms.et_code.setText(smsCode("13900000002"));
        sms.btnLogin.performClick();

        Intent setPwd = waitForStarted(SetPwdActivity.class);
        assertEquals("first_set", setPwd.getStringExtra("key"));
        assertTrue(login.isFinishing());
        // Built from the intent the login screen started, so the key first_set reaches the screen.
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, setPwd).setup().get();
        set.checkBox.setChecked(true);
        set.et_pwd.setText("abc12345");
        set.et_pwd2.setText("abc12345");
        set.btnLogin.performClick();

        waitForStarted(MainActivity.class);
        // toastText reads the app's shared toast, which still holds the login-success text after
        // the screen changes.
        assertEquals("登录成功", toastText());
        // Checks against the server, not the app, that the password just set logs in.
        assertPasswordWorks("13900000002", "abc12345");
    }

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        accountWithPassword("13900000003", "abc12345");
        LoginActivity login = openLogin();
        login.mCheckbox.setChecked(true);
        PwdLoginFragment pwd = (PwdLoginFragment) login.fragments.get(1);
        pwd.et_mobile.setText("13900000003");
        pwd.et_pwd.setText("abc12345");
        pwd.btnLogin.performClick();

        // Built from its intent so the tab below is tapped on a running MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStarted(MainActivity.class)).setup().get();
        assertTrue(login.isFinishing());
        assertEquals("13900000003", loggedInPhone());
        main.findViewById(R.id.tab_goods).performClick();
        // Runs the work the tap posted before the fragment is checked.
        settle();
        assertNotNull("the gated tab opens for the saved session", main.goodsFragment);
        // Drains every activity started since the login and fails if any of them is the one-key
        // page, because the saved session must open the tab without asking to log in.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent() != null
                    && ShanYanOneKeyActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void theOneKeyPageWaitsForItsCheckboxAndOffersOtherWaysToLogIn() {
        MainActivity main = startMainWithPermissions();
        main.findViewById(R.id.tab_expert).performClick();
        Activity page = Robolectric.buildActivity(ShanYanOneKeyActivity.class,
                waitForStarted(ShanYanOneKeyActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        // The agreement line is found by its leading text. Its parent's first child is then tapped
        // as the checkbox, and the refusal toast below shows it ends up unchecked.
        View privacy = findText(root, t -> t.startsWith("我已阅读并同意"));
        ((ViewGroup) privacy.getParent()).getChildAt(0).performClick();
        findText(root, "本机号码一键登录").performClick();
        // toastText reads AppUtils.toast, so this confirms that shared toast is the one actually
        // shown.
        assertSame(AppUtils.toast, org.robolectric.shadows.ShadowToast.getLatestToast());
        assertEquals(page.getString(R.string.error_privacy_not_checked), toastText());
        settle();
        // Runs any posted work, then confirms the refused tap logged nobody in.
        assertFalse(AppUtils.isLoggedIn(page));

        // The link for other ways to log in opens LoginActivity and closes the one-key page.
        findText(root, "其他方式登录").performClick();
        waitForStarted(LoginActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void weChatLoginOfANewWeChatBindsAPhoneAndThenLogsStraightIn() throws Exception {
        // Installed first so the SDK finds WeChat and sends the auth request that authorize reads
        // back.
        WeChat.install();
        LoginActivity login = openLogin();
        login.mCheckbox.setChecked(true);
        login.wechatLogin.performClick();
        // Reads the SendAuth request the tap started and answers it with this code. The same code
        // is sent again further down, so the server sees the same WeChat both times.
        Intent reply = WeChat.authorize("WXCODE:wx-openid-5");
        // Building WXEntryActivity from the reply intent is how the answer reaches the app.
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();

        // A WeChat the server does not know goes to RegisterActivity in its bind-a-phone form,
        // told apart from registration by its title.
        Intent bind = waitForStarted(RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, bind).setup().get();
        assertEquals("绑定手机号", register.tv_title.getText().toString());
        register.checkBox.setChecked(true);
        register.et_mobile.setText("13900000005");
        register.tv_getcode.performClick();
        waitUntil(() -> register.codeSent);
        register.et_code.setText(smsCode("13900000005"));
        register.btnNext.performClick();
        waitForStarted(SetPwdActivity.class);
        assertEquals("13900000005", loggedInPhone());

        // Logs out so the second WeChat login starts from nothing saved.
        UserSession.clearLoginInfo(register);
        LoginActivity again = openLogin();
        again.mCheckbox.setChecked(true);
        again.wechatLogin.performClick();
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.authorize("WXCODE:wx-openid-5")).setup();
        // With the phone now bound, the same code logs straight in to MainActivity, and no screen
        // to set a password is shown.
        waitForStarted(MainActivity.class);
        assertEquals("13900000005", loggedInPhone());
    }

    @Test
    public void registrationFromTheLoginScreenCreatesTheAccount() throws Exception {
        LoginActivity login = openLogin();
        ((SmsLoginFragment) login.fragments.get(0)).btnRegister.performClick();
        // The register button on the SMS tab opens RegisterActivity with the registration title,
        // not the bind title.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                waitForStarted(RegisterActivity.class)).setup().get();
        assertEquals("注册账号", register.tv_title.getText().toString());
        register.checkBox.setChecked(true);
        register.et_mobile.setText("13900000006");
        register.tv_getcode.performClick();
        waitUntil(() -> register.codeSent);
        register.et_code.setText(smsCode("13900000006"));
        register.btnNext.performClick();

        // A registered account also has to set its password first, and its login is saved already.
        assertEquals("first_set", waitForStarted(SetPwdActivity.class).getStringExtra("key"));
        assertEquals("13900000006", loggedInPhone());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCodeAndLogsIn() throws Exception {
        accountWithPassword("13900000007", "abc12345");
        LoginActivity login = openLogin();
        ((PwdLoginFragment) login.fragments.get(1)).btnForgetPwd.performClick();
        // FindPwdActivity is reached from the forgotten-password button on the password tab.
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class,
                waitForStarted(FindPwdActivity.class)).setup().get();
        find.et_mobile.setText("13900000007");
        find.tv_getcode.performClick();
        waitUntil(() -> find.codeSent);
        find.et_code.setText(smsCode("13900000007"));
        find.btnNext.performClick();

        Intent reset = waitForStarted(SetPwdActivity.class);
        // The key is reset here, where a new account gets first_set, so SetPwdActivity knows which
        // flow it finishes.
        assertEquals("reset", reset.getStringExtra("key"));
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, reset).setup().get();
        set.checkBox.setChecked(true);
        set.et_pwd.setText("new12345");
        set.et_pwd2.setText("new12345");
        set.btnLogin.performClick();

        waitForStarted(MainActivity.class);
        assertEquals("13900000007", loggedInPhone());
        // The new password works on the server after the reset.
        assertPasswordWorks("13900000007", "new12345");
    }

    @Test
    public void passwordIsChangedFromTheSettings() throws Exception {
        accountWithPassword("13900000008", "abc12345");
        // fetchUserInfo fills the cached user info, and the settings screen opened next starts
        // with it.
        loginBySms("13900000008");
        fetchUserInfo();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_pwd).performClick();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class,
                waitForStarted(ChangePwdActivity.class)).setup().get();
        change.et_pwd.setText("abc12345");
        change.et_newpwd.setText("new12345");
        change.et_newpwd2.setText("new12345");
        change.btn_confirm.performClick();

        // The screen closes itself once the server accepts the change.
        waitUntil(change::isFinishing);
        assertEquals("修改密码成功", toastText());
        assertPasswordWorks("13900000008", "new12345");
    }

    @Test
    public void accountRemovalFromAboutUsNeedsAnSmsCodeAndLogsOut() throws Exception {
        loginBySms("13900000009");
        fetchUserInfo();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.rl_clear).performClick();
        UnRegisterActivity unregister = Robolectric.buildActivity(UnRegisterActivity.class,
                waitForStarted(UnRegisterActivity.class)).setup().get();
        assertEquals("13900000009", unregister.tv_phone.getText().toString());
        unregister.checkbox.setChecked(true);
        unregister.btn_confirm.performClick();

        // The SMS-confirm dialog is the latest one, and its views are found under its content
        // view.
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        dialog.findViewById(R.id.tv_sendMsg).performClick();
        // Waits for the code-sent toast so smsCode has a code to return.
        waitUntil(() -> unregister.getString(R.string.success_code_send).equals(toastText()));
        ((EditText) dialog.findViewById(R.id.et_smscode)).setText(smsCode("13900000009"));
        dialog.findViewById(R.id.tv_confirm).performClick();

        waitUntil(unregister::isFinishing);
        assertEquals("注销账号成功", toastText());
        assertFalse(AppUtils.isLoggedIn(unregister));
        // Logging in again with the freed number must give login type 2, which the assertion
        // message ties to a fresh account.
        assertEquals("the number is free for a new account", 2, loginBySms("13900000009").getLoginType());
    }

    // ---- the rules and error paths ----

    @Test
    public void accountRemovalOpensAndGoesOnWithoutStoredUserInfo() throws Exception {
        loginBySms("13900000014");   // logged in, the user info not fetched
        // Built without an intent and with no user info cached. The confirm tap must still open
        // the SMS dialog.
        UnRegisterActivity unregister = Robolectric.buildActivity(UnRegisterActivity.class).setup().get();
        unregister.checkbox.setChecked(true);
        unregister.btn_confirm.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sendMsg));
    }

    @Test
    public void everyLoginButtonWaitsForTheAgreementCheckbox() {
        WeChat.install();
        LoginActivity login = openLogin();
        SmsLoginFragment sms = (SmsLoginFragment) login.fragments.get(0);
        PwdLoginFragment pwd = (PwdLoginFragment) login.fragments.get(1);
        String notChecked = login.getString(R.string.error_privacy_not_checked);
        assertFalse(login.mCheckbox.isChecked());

        // Set by hand so the SMS button is not refused for lacking a sent code, which leaves the
        // unticked agreement as the only reason to refuse.
        sms.codeSent = true;
        sms.btnLogin.performClick();
        assertEquals(notChecked, toastText());
        // Cleared between taps so each assertion reads the toast of its own tap and not the one
        // before.
        AppUtils.toast = null;
        pwd.et_mobile.setText("13900000010");
        pwd.et_pwd.setText("abc12345");
        pwd.btnLogin.performClick();
        assertEquals(notChecked, toastText());
        AppUtils.toast = null;
        login.wechatLogin.performClick();
        assertEquals(notChecked, toastText());
        settle();
        // None of the three taps started a screen, closed the login screen or logged anyone in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLoggedIn(login));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        LoginActivity login = openLogin();
        SmsLoginFragment sms = (SmsLoginFragment) login.fragments.get(0);
        login.mCheckbox.setChecked(true);
        sms.et_mobile.setText("13900000011");
        sms.tv_getcode.performClick();
        waitUntil(() -> sms.codeSent);
        String right = smsCode("13900000011");
        // Picks a code that surely differs from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        sms.et_code.setText(right.equals("000000") ? "111111" : "000000");
        sms.btnLogin.performClick();

        // The wrong code must be refused with a toast while the login screen stays open.
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLoggedIn(login));
    }

    @Test
    public void aPasswordMustFollowTheRuleAndMatchItsConfirmation() {
        // The intent is made by hand with key first_set, as after a new account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class);
        intent.putExtra("key", "first_set");
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        set.checkBox.setChecked(true);
        // Digits only, letters only, and a three-character mix. Each must give
        // error_password_form, and the input is the assertion message so a failure names it.
        for (String broken : new String[]{"12345678", "abcdefgh", "ab1"}) {
            AppUtils.toast = null;
            set.et_pwd.setText(broken);
            set.et_pwd2.setText(broken);
            set.btnLogin.performClick();
            assertEquals(broken, set.getString(R.string.error_password_form), toastText());
        }
        AppUtils.toast = null;
        set.et_pwd.setText("abc12345");
        // The two entries differ only in the last character, so this step checks the match rule
        // alone.
        set.et_pwd2.setText("abc12346");
        set.btnLogin.performClick();
        assertEquals("两次密码不一致,请重新输入", toastText());
        settle();
        // A refused password starts no screen.
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void getCodeCountsDownSixtySecondsBeforeItCanBeAskedAgain() {
        LoginActivity login = openLogin();
        SmsLoginFragment sms = (SmsLoginFragment) login.fragments.get(0);
        sms.et_mobile.setText("13900000012");
        sms.tv_getcode.performClick();
        waitUntil(() -> sms.codeSent);
        // Ten seconds into the countdown, the button shows the time left and cannot be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(sms.tv_getcode.getText().toString().startsWith("重新获取( "));
        assertFalse(sms.tv_getcode.isClickable());
        // Another 51 s makes 61 s, past the 60 s countdown, so the label is back to its plain form
        // and the button can be tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("重新获取", sms.tv_getcode.getText().toString());
        assertTrue(sms.tv_getcode.isClickable());
    }

    @Test
    public void anExpiredLoginOnALaterCallSendsTheUserBackToLogIn() throws Exception {
        loginBySms("13900000013");
        fetchUserInfo();
        // The session the app holds no longer exists on the server (removed elsewhere).
        PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "accountId", "999999");
        // Gives the one-key page a number to show when the refused call sends the user back to log
        // in.
        System.setProperty("carrier.phone", "13900000013");
        startMainWithPermissions();
        // Zeroed so the one-key page the refused call asks for is not ignored as a repeat.
        OneKeyLogin.lastClickTime = 0;
        // Opening the card wallet makes a request with the stale account id. The refusal must
        // start the one-key page and drop the login.
        Activity cards = Robolectric.buildActivity(com.dorvovik.douyin_android.activity.CradActivity.class).setup().get();

        waitForStarted(ShanYanOneKeyActivity.class);
        assertFalse(AppUtils.isLoggedIn(cards));
    }

    @Test
    public void withThePhoneStateRefusedAGatedTabOpensTheLoginScreen() {
        // Built without granting anything, so the phone-state permission stays refused.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Answers request code 1 as the system would when the user denies the permissions.
        main.onRequestPermissionsResult(1, MainActivity.requiredPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Without phone state the gated tab goes to LoginActivity instead of the one-key page.
        main.findViewById(R.id.tab_goods).performClick();

        waitForStarted(LoginActivity.class);
        // The progress dialog shown on the way must be closed again.
        assertFalse(DialogHelper.progressDialog.isShowing());
    }

    // ---- steps ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity as launched, with the phone-state permission granted as the system answers. */
    static MainActivity startMainWithPermissions() {
        // The permissions are granted on the shadow application first, so checks made while
        // MainActivity starts already see them.
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Then the permission result the activity asked for is delivered, with request code 1, as
        // the system answers.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work posted by startup and by the permission result before the test taps
        // anything.
        settle();
        return main;
    }

    /** The login screen as the one-key page's "other ways" link opens it. */
    static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idles the main looper so the work posted during setup has run before the test touches
        // the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** The next activity the app started of this type, skipping others. */
    static Intent waitForStarted(Class<?> type) {
        // Matches by the class name of the intent's component. Intents with no component never
        // match.
        return waitForStarted(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    static Intent waitForStarted(java.util.function.Predicate<Intent> wanted) {
        AtomicReference<Intent> found = new AtomicReference<>();
        waitUntil(() -> {
            // Once an intent is found, later polls keep answering true without reading the queue
            // again.
            if (found.get() != null) {
                return true;
            }
            Intent next;
            // Each intent read here is removed from the queue, so an intent that does not match is
            // lost to any later wait.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (wanted.test(next)) {
                    found.set(next);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** The text of the app's shared toast (set even when a repeat within 1 s is not shown again). */
    static String toastText() {
        // Returns null when no toast has been made or it has no view, so a test can compare before
        // any toast exists.
        if (AppUtils.toast == null || AppUtils.toast.getView() == null) {
            return null;
        }
        // The text is read from the msg view in the toast's custom layout.
        return ((TextView) AppUtils.toast.getView().findViewById(R.id.msg)).getText().toString();
    }

    static View findText(View view, String text) {
        return findText(view, text::equals);
    }

    /**
     * Searches depth-first, each view before its children and children in order, and returns the
     * first match. TextView subclasses such as Button match by their label. Returns null when
     * nothing matches.
     */
    static View findText(View view, java.util.function.Predicate<String> text) {
        if (view instanceof TextView && text.test(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * One API request, written as a lambda that sends through the given ApiClient and reports to
     * the given callback.
     */
    interface Call {
        void send(ApiClient client, net.ellazo.ApiCallback cb);
    }

    /**
     * Sends the call with the app's ApiClient singleton and waits until a body has been stored in
     * the reference given to Reply. Returns that raw body, and the callers look for "code":0 in
     * it.
     */
    static String reply(Call call) {
        AtomicReference<String> body = new AtomicReference<>();
        call.send(ApiClient.getInstance(app()), new Reply(body));
        waitUntil(() -> body.get() != null);
        return body.get();
    }

    /** An account that has set its password (through the app's own calls), then logged out. */
    static void accountWithPassword(String mobile, String password) throws Exception {
        loginBySms(mobile);
        // The password is hashed with AppUtils.md5, which is also how the password checks in this
        // file send it.
        ReqPwdBean bean = new ReqPwdBean("", AppUtils.md5(password), "");
        // Posted to the first-set URL that the client's prefs resolve, with the bean sent both as
        // the JSON body and as its map.
        String body = reply((c, cb) -> c.postAsync(c.prefs.getUrl("API_FIRST_SET_PWD"), new Gson().toJson(bean), bean.getMap(), cb));
        // The body is the failure message, so a refused request shows the server's reply.
        assertTrue(body, body.contains("\"code\":0"));
        // Logs out, so the test that calls this starts logged out with an account that has a
        // password.
        UserSession.clearLoginInfo(app());
    }

    static void assertPasswordWorks(String mobile, String password) {
        // Logs in through the API directly, so the check goes through no screen and leaves the
        // app's saved login alone.
        String body = reply((c, cb) -> c.passwordLogin(mobile, AppUtils.md5(password), cb));
        assertTrue(body, body.contains("\"code\":0"));
    }

    /** The phone of the login the app saved (UserSession.saveLoginInfo). */
    static String loggedInPhone() {
        // Null when loginInfo is missing or empty; otherwise the phone field of the saved JSON.
        String json = PrefsUtils.getValue(app(), "loginInfo", "");
        return json.isEmpty() ? null : new Gson().fromJson(json, com.google.gson.JsonObject.class).get("phone").getAsString();
    }

    /** The user info the app caches after a login (UserSession.fetchUserInfo). */
    static void fetchUserInfo() {
        // Cleared first so the wait below cannot pass on a value cached by an earlier login.
        PrefsUtils.putValue(app(), "userInfo", "");
        UserSession.fetchUserInfo(app());
        waitUntil(() -> !"".equals(PrefsUtils.getValue(app(), "userInfo", "")));
    }

    /**
     * Plays the WeChat app, which is not on this machine: it is "installed" with WeChat's public
     * signing certificate (the SDK checks it), takes the SendAuth request the app started, and
     * answers as WeChat does, by starting the app's WXEntryActivity with the SendAuth.Resp bundle
     * and the SDK's message extras, which IWXAPI.handleIntent checks.
     */
    static final class WeChat {
        static final String PACKAGE = "com.tencent.mm";
        /**
         * The signature the installed package carries, which the SDK checks.
         */
        static final String CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

        static void install() {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = PACKAGE;
            // The package is given version code 2000, and its metadata declares the same SDK
            // version that reply puts in _mmessage_sdkVersion.
            info.versionCode = 2000;
            info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(CERT)};
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = PACKAGE;
            info.applicationInfo.metaData = new android.os.Bundle();
            info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
            // The fake package is installed on the shadow package manager, so the app's lookups
            // for WeChat find it.
            shadowOf(app().getPackageManager()).installPackage(info);
        }

        /** The request the app sent to WeChat. */
        static android.os.Bundle sentRequest() {
            // Takes the next started intent aimed at the WeChat package and returns its extras. It
            // must follow the tap that sends the request, and other intents read on the way are
            // dropped.
            return waitForStarted(i -> i.getComponent() != null && PACKAGE.equals(i.getComponent().getPackageName())).getExtras();
        }

        /** The user shares: WeChat answers the app's SendMessageToWX request with success. */
        static Intent shared(android.os.Bundle sent) {
            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
            // The request is read back only for its transaction, which the response repeats so the
            // app can pair them.
            req.fromBundle(sent);
            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
            resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            return reply(resp);
        }

        /** The link the app asked WeChat to share. */
        static String sharedLink(android.os.Bundle sent) {
            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
            req.fromBundle(sent);
            // The cast expects the shared message to carry a webpage, and it fails the test if the
            // media is something else.
            return ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl;
        }

        /** The user agrees: WeChat answers the app's SendAuth request with this code. */
        static Intent authorize(String code) {
            com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
            req.fromBundle(sentRequest());
            com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
            resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
            resp.code = code;
            // The state is copied back from the request, so the response carries the same state
            // the app sent.
            resp.state = req.state;
            return reply(resp);
        }

        static Intent reply(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
            android.os.Bundle extras = new android.os.Bundle();
            resp.toBundle(extras);
            // The response goes into the extras of an intent aimed at the app's WXEntryActivity,
            // as WeChat's answer would.
            Intent intent = new Intent(app(), WXEntryActivity.class);
            intent.putExtras(extras);
            String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
            int sdkVersion = 0x28000000;
            // The message extras are the ones handleIntent reads before it accepts the intent.
            intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
            intent.putExtra("_mmessage_content", content);
            intent.putExtra("_mmessage_sdkVersion", sdkVersion);
            intent.putExtra("_mmessage_appPackage", PACKAGE);
            // The checksum comes from the SDK's own routine over the same content, version and
            // package, so it matches what handleIntent computes again.
            intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, PACKAGE));
            return intent;
        }
    }
}
