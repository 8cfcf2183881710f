/*
 * Drives the VIP purchase screens under Robolectric through the app's own ApiClient: openVip logs
 * in, claims the welcome cards and waits for the plan list, then buyVipByWechat picks the last
 * plan and a coupon and captures the PayReq sent toward the WeChat package. wechatReplies feeds a
 * PayResp back through WXPayEntryActivity, with success arranged on the billing side by markPaid
 * before the reply. levelOnServer reads the level back from the backend rather than from the app's
 * cache, and holdLevel gives an account a tier before VipActivity opens. Every activity goes
 * through start so that destroyActivities can tear it down after each test.
 */
package com.dorvovik.douyin_android;

import static com.dorvovik.douyin_android.LoginTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.activity.VipRightsActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.VipSchemeBean;
import com.dorvovik.douyin_android.bean.req.ReqWechatPayBean;
import com.dorvovik.douyin_android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.ellazo.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;

import app.listener.UrlBuilder;
import app.util.UserSession;

/** Buying VIP (plans, coupons, WeChat Pay, Alipay) and the VIP rights screen. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends AppTestBase {

    /** Activities started here; destroyed after each test so that they leave the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Only controllers added by start are torn down; JUnit builds a fresh test object for each
     * test method, so the list never carries activities from one test into the next.
     */
    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned activity has its
     * views bound and has already sent the requests it makes while starting.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * The Robolectric application, used as the Context for ApiClient, UserSession and the package
     * manager shadow.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in and loads the user info as the Me tab does, then opens VIP as its "rl_buy" row does. */
    private VipActivity openVip(String mobile) throws Exception {
        loginBySms(mobile);
        // A new account's welcome cards, claimed as the app's registration flow does.
        AtomicReference<String> bonus = new AtomicReference<>();
        // The Reply callback fills bonus when the answer arrives, and waiting for it means the
        // cards exist before buyVipByWechat expects two of them ("2张").
        ApiClient.getInstance(app()).checkBonus(new Reply(bonus));
        waitUntil(() -> bonus.get() != null);
        // fetchUserInfo fills the cached user info asynchronously, and waitUntil polls until
        // getUserInfo returns it, so VipActivity starts only with the info in place.
        UserSession.fetchUserInfo(app());
        waitUntil(() -> UserSession.getUserInfo(app()) != null);
        VipActivity vip = start(VipActivity.class, new Intent(app(), VipActivity.class));
        // The tier's plans have arrived when the plan list is filled.
        waitUntil(() -> vip.mRecyclerView.getAdapter().getItemCount() > 0 && vip.payAmount != null);
        settle();
        return vip;
    }

    /** The stand-in for the WeChat app on this device: its package, signed as the OpenSDK checks it. */
    private static void installWeChat() throws Exception {
        // WX_APP_SIGNATURE is a private static field of the SDK class, so it is read by
        // reflection, and the installed package is signed with that same value so that the SDK's
        // signature comparison accepts it.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) cert.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // installPackage registers the PackageInfo with Robolectric's package manager shadow, so
        // lookups for "com.tencent.mm" find it; buyVipByWechat calls this before confirming, on
        // each purchase.
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer to a pay request, delivered to WXPayEntryActivity as WeChat delivers it. */
    private WXPayEntryActivity wechatReplies(PayReq req, int errCode) throws Exception {
        // Only errCode differs between the tests: 0 in the paid test and ERR_USER_CANCEL in the
        // unpaid one; the prepayId is copied from the captured request.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        Bundle extras = new Bundle();
        // toBundle writes the response under the SDK's own extra keys, so the entry activity
        // receives it in the form the SDK encodes.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + req.appId;
        // The _mmessage_* extras name com.tencent.mm as the sender; the checksum is computed from
        // the same content string, SDK version number and package that are put in the extras
        // beside it, so those values must stay in step.
        Intent reply = new Intent(app(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
        // The entry activity handles the reply while it is being set up, so the tests can inspect
        // the latest dialog as soon as this returns.
        return start(WXPayEntryActivity.class, reply);
    }

    /** Picks the 12-month plan and the first usable coupon, confirms with WeChat; returns the request WeChat got. */
    private static PayReq buyVipByWechat(VipActivity vip) throws Exception {
        installWeChat();
        // Before anything is chosen, an account without a tier sees the new-purchase label on the
        // button.
        assertEquals("立即开通", vip.btn_confirm.getText().toString());

        // The 12-month plan (the last one); the welcome cards need a price of 100 or more.
        RecyclerView plans = vip.mRecyclerView;
        // A RecyclerView with no measure and layout pass has no bound holders, and
        // findViewHolderForAdapterPosition would return null, so the pass is done by hand at 1080
        // pixels wide.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, 1920);
        // Position 2 is the third and last plan; the assertion below confirms that it is the
        // 12-month one.
        plans.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("12", vip.selectedDuration);
        // Choosing the plan reloads the usable coupon count asynchronously; "2张" counts the two
        // welcome cards claimed in openVip.
        waitUntil(() -> "2张".equals(vip.cb_discount_coupon.getText().toString()));
        // Price before any coupon, kept for the discount arithmetic checked below.
        String planPrice = vip.payAmount;

        // Opening the coupon popup fills givePopList from the backend; its RecyclerView needs the
        // same manual layout pass before a holder can be clicked.
        vip.rl_discount_coupon.performClick();
        waitUntil(() -> !vip.givePopList.isEmpty());
        RecyclerView coupons = vip.popRecyclerView;
        coupons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1300, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 1080, 1300);
        // Ticks the first coupon's checkbox, and popGiveButton then applies it, after which the
        // coupon row shows the discount as "-¥…".
        coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_ck_pop).performClick();
        vip.popGiveButton.performClick();
        assertTrue(vip.cb_discount_coupon.getText().toString().startsWith("-¥"));
        // The new payAmount must be the plan price minus discountAmount, for example "298" with a
        // discount of 20 gives 278, compared within 0.001 because both sides are parsed from
        // strings.
        assertEquals(Double.parseDouble(planPrice) - vip.discountAmount, Double.parseDouble(vip.payAmount), 0.001);

        vip.btn_confirm.performClick();
        // The confirm click creates the order asynchronously; peek waits without taking the
        // intent, then getNextStartedActivity takes the one aimed at WeChat.
        waitUntil(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent toWechat = shadowOf(vip).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // fromBundle reads the pay request back out of the intent extras, giving the appId and
        // prepayId that wechatReplies echoes.
        PayReq req = new PayReq();
        req.fromBundle(toWechat.getExtras());
        return req;
    }

    /** The user's level as the backend has it now. */
    private static int levelOnServer() {
        // Asks API_GET_USERINFO directly and reads data.vipLevel, bypassing UserSession's cache,
        // so the tests see what the server stored and not what the screen shows.
        ApiClient client = ApiClient.getInstance(app());
        AtomicReference<String> info = new AtomicReference<>();
        client.getAsync(client.prefs.getUrl("API_GET_USERINFO"), new HashMap<>(), new Reply(info));
        waitUntil(() -> info.get() != null);
        return new Gson().fromJson(info.get(), JsonObject.class).getAsJsonObject("data").get("vipLevel").getAsInt();
    }

    @Test
    public void wechatPaidReplyMakesTheUserVip() throws Exception {
        VipActivity vip = openVip("13900000401");
        PayReq req = buyVipByWechat(vip);

        // WeChat takes the payment: the billing side marks the order paid (the stand-in's prepay id is "wx" + order id).
        markPaid(req.prepayId.substring(2));
        // errCode 0 is the success code; the order has already been paid by markPaid above.
        WXPayEntryActivity result = wechatReplies(req, 0);
        // Waits until the refreshed cached user info reports level 4, which arrives asynchronously
        // after the reply.
        waitUntil(() -> UserSession.getUserInfo(app()).getVipLevel() == 4);
        // The app still asks the user to confirm the result; tv_confirm is the confirming choice,
        // after which it toasts success and finishes the entry activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请确认支付结果", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("支付成功", toastText());
        assertTrue(result.isFinishing());
        // VipActivity keeps its own vipLevel, which updates later than the cache, so it is awaited
        // separately.
        waitUntil(() -> vip.vipLevel == 4);
        assertEquals("VIP会员", vip.tv_vip_desc.getText().toString());
    }

    @Test
    public void wechatUnpaidReplyShowsTheFailure() throws Exception {
        VipActivity vip = openVip("13900000402");
        PayReq req = buyVipByWechat(vip);

        // No markPaid here, so the order stays unpaid and the reply carries the user-cancel code.
        WXPayEntryActivity result = wechatReplies(req, PayResp.ErrCode.ERR_USER_CANCEL);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请确认支付结果", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // After tv_cancel the app toasts failure, and level 0 on the server shows that nothing was
        // granted.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("支付失败", toastText());
        assertTrue(result.isFinishing());
        assertEquals(0, levelOnServer());
    }

    @Test
    public void alipayFailureShowsTheFailure() throws Exception {
        VipActivity vip = openVip("13900000403");
        // Selecting the Alipay row checks its box and clears WeChat, so confirm goes through the
        // Alipay SDK.
        vip.rl_alipay.performClick();
        assertTrue(vip.cb_alipay.isChecked());
        assertFalse(vip.cb_wechat.isChecked());

        // Under Robolectric the clock starts at 0.1 s and the Alipay SDK answers any payV2 within
        // 3 s of its last call (at 0) with resultStatus 5000 (repeated request) before it touches
        // the network or looks for the Alipay app, so no outside address is ever called.
        assertTrue(SystemClock.elapsedRealtime() < 3000);
        // Kept so that the wait can tell a new dialog from any dialog already shown.
        Dialog before = ShadowDialog.getLatestDialog();
        vip.btn_confirm.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请确认支付结果", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // The SDK logs under the tag "msp"; finding resultStatus=5000 there shows the dialog
        // followed the repeated-request answer and no payment was made.
        assertTrue(ShadowLog.getLogsForTag("msp").stream().anyMatch(log -> log.msg.contains("resultStatus=5000")));
        // Even after tv_confirm the app toasts failure, and the server level stays 0 because no
        // order was ever paid.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("支付失败", toastText());
        assertEquals(0, levelOnServer());
    }

    /** The logged-in user buys a tier's first plan straight from the billing side: an order through the app's client, paid by markPaid. */
    private static void holdLevel(int vipType) throws Exception {
        ApiClient client = ApiClient.getInstance(app());
        HashMap<String, String> query = new HashMap<>();
        query.put("VipType", String.valueOf(vipType));
        query.put("VipData", "12");
        AtomicReference<String> prices = new AtomicReference<>();
        client.getAsync(UrlBuilder.build(client.prefs, "API_VIP_PRICE", new StringBuilder(), "VipType=" + vipType + "&VipData=12"), query, new Reply(prices));
        waitUntil(() -> prices.get() != null);
        // The anonymous TypeToken subclass keeps the generic type BaseResult<List<VipSchemeBean>>
        // at runtime so that Gson can build the plan list; only the first plan is used.
        List<VipSchemeBean> plans = new Gson().<BaseResult<List<VipSchemeBean>>>fromJson(prices.get(),
                new TypeToken<BaseResult<List<VipSchemeBean>>>() {}.getType()).getData();
        // The order copies the first plan's duration and prices as strings and is posted straight
        // through the client, with no screen involved.
        ReqWechatPayBean order = new ReqWechatPayBean();
        order.setVipType(vipType);
        order.setDuration(String.valueOf(plans.get(0).getDuration()));
        order.setMarketPrice(String.valueOf(plans.get(0).getMarketPrice()));
        order.setRatePrice(String.valueOf(plans.get(0).getRatePrice()));
        order.setPayAmount(String.valueOf(plans.get(0).getPayAmount()));
        order.setCouponid(0);
        order.setTradeType("APP");
        AtomicReference<String> created = new AtomicReference<>();
        client.postAsync(client.prefs.getUrl("API_WECHAT_PAY"), new Gson().toJson(order), order.getMap(), new Reply(created));
        waitUntil(() -> created.get() != null);
        // data.OrderId of the reply names the new order; paying it with markPaid gives the account
        // the tier before VipActivity opens.
        markPaid(new Gson().fromJson(created.get(), JsonObject.class).getAsJsonObject("data").get("OrderId").getAsString());
    }

    @Test
    public void confirmButtonFollowsTheLevelAndTheChosenTier() throws Exception {
        // Logged in first so that holdLevel's order belongs to this account; openVip then logs in
        // with the same number and loads the new level.
        loginBySms("13900000405");
        holdLevel(5);
        VipActivity vip = openVip("13900000405");
        assertEquals(5, vip.vipLevel);

        // SVIP personal opens on SVIP enterprise: an upgrade, confirmed through the warning popup.
        assertEquals(1, vip.currentIndex);
        assertEquals("立即升级", vip.btn_confirm.getText().toString());
        assertTrue(vip.btn_confirm.isClickable());
        vip.btn_confirm.performClick();
        // The upgrade warning is a PopupWindow whose labels name the current and the target tier;
        // upgrade_no declines it, so the next checks start from the same screen.
        View warning = vip.popupWindow.getContentView();
        assertEquals("SVIP-个人版", ((TextView) warning.findViewById(R.id.upgrade_current)).getText().toString());
        assertEquals("SVIP-企业版", ((TextView) warning.findViewById(R.id.upgrade_prepare)).getText().toString());
        warning.findViewById(R.id.upgrade_no).performClick();

        // A lower tier cannot be bought.
        vip.rl_vip_half.performClick();
        assertEquals("您已是个人SVIP", vip.btn_confirm.getText().toString());
        assertFalse(vip.btn_confirm.isClickable());
        assertFalse(vip.cb_wechat.isChecked() || vip.cb_alipay.isChecked());

        // The own tier is renewed.
        vip.rl_svip_personal_half.performClick();
        assertEquals("立即续费", vip.btn_confirm.getText().toString());
        assertTrue(vip.btn_confirm.isClickable());
        // Choosing a tier that can be bought checks WeChat again, the pay method that was cleared
        // for the lower tier.
        assertTrue(vip.cb_wechat.isChecked());
    }

    @Test
    public void rightsScreenReturnsTheChosenLevel() throws Exception {
        VipActivity vip = openVip("13900000404");
        // Robolectric only records started activities, so the intent to VipRightsActivity is taken
        // from the shadow and started by hand below.
        vip.rl_rights_detail.performClick();
        Intent toRights = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipRightsActivity.class.getName(), toRights.getComponent().getClassName());

        VipRightsActivity rights = start(VipRightsActivity.class, toRights);
        waitUntil(() -> rights.adapter.getItemCount() > 0);
        assertEquals(2, rights.mTabs.getCurrentTab());
        assertEquals("立即开通", rights.btn_tip.getText().toString());

        // The tab strip's first child holds the tab views; after the tab at child 4 is tapped,
        // btn_tip finishes the screen with 2 in the extra "result".
        ViewGroup tabs = (ViewGroup) rights.mTabs.getChildAt(0);
        tabs.getChildAt(4).performClick();
        rights.btn_tip.performClick();
        assertTrue(rights.isFinishing());
        Intent result = shadowOf(rights).getResultIntent();
        assertEquals(2, result.getIntExtra("result", -1));

        // receiveResult delivers the intent to VipActivity's onActivityResult as if the rights
        // screen had returned it, which moves it to index 2 with the PLUS row shown.
        shadowOf(vip).receiveResult(toRights, Activity.RESULT_OK, result);
        assertEquals(2, vip.currentIndex);
        assertEquals(View.VISIBLE, vip.rl_plus.getVisibility());
        assertEquals("PLUS会员：直播权益", vip.tv_desc_live.getText().toString());
    }
}
