/*
 * Drives the in-app web page under Robolectric. A helper logs in by SMS, builds the main screen,
 * waits for Home's goods list, clicks the first item and hands back the intent that click started.
 * The tests feed that intent to the web page and read its shadowed engine: the last loaded URL,
 * cookies, user agent, JavaScript bridge, link client and back history. One test checks the older
 * page's bridge, and the last one starts from the login screen's agreement link. Each test that
 * logs in uses a different phone number.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvovik.douyin_android.activity.LoginActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.activity.WebViewActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.UserInfo;
import com.dorvovik.douyin_android.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.UserSession;

/** The in-app web page (X5WebActivity) as the app opens it, and its older copy's token bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTestBase {

    /** Logs in as the app does (SMS login, then the cached user info), opens Home, taps its first goods item. */
    private static Intent openGoodsDetailFromHome(String mobile) throws Exception {
        MainScreenTest.logIn(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        // waitUntil only proves the adapter holds items, and settle() runs before the list's first
        // child is read. This way child 0 exists when it is clicked.
        waitUntil(() -> home.goodsAdapter.dataList.size() > 0);
        settle();
        home.rvAllGoods.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent the click asked for without starting it. It
        // must target the web page with the detail agreement key and the first ranked item's own
        // URL.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("h5_detail", intent.getStringExtra("agreement"));
        assertEquals(home.goodsRankList.get(0).getProductDetailUrl(), intent.getStringExtra("detail_url"));
        return intent;
    }

    /**
     * The page wraps its engine, and getView() gives the android WebView that Robolectric shadows.
     * That lets tests read its loaded URLs, client, bridges and history.
     */
    private static WebView engine(X5WebActivity page) {
        return (WebView) page.webView.getView();
    }

    @Test
    public void homeItemOpensItsDetailPageWithTheCookies() throws Exception {
        Intent intent = openGoodsDetailFromHome("13900000061");
        String url = intent.getStringExtra("detail_url");
        // The URL must sit on the test server's static detail path, so the cookie checks below
        // concern the app's own host.
        assertTrue(url, url.startsWith(baseUrl() + "static/detail?id=goods-"));

        X5WebActivity page = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();

        assertEquals(url, shadowOf(engine(page)).getLastLoadedUrl());
        UserInfo user = UserSession.getUserInfo(page);
        String cookies = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
        // The token cookie equals the account id, and vipLevel mirrors the cached user's level.
        assertTrue(cookies, cookies.contains("appToken=" + page.getAccountId()));
        assertTrue(cookies, cookies.contains("vipLevel=" + user.getVipLevel()));
        // The user agent must end with the page's device id followed by a fixed suffix.
        assertTrue(page.webView.getSettings().getUserAgentString().endsWith(X5WebActivity.deviceId + "_EXAMPLEAPP_"));

        // A detail link to another site opens without the account's cookies.
        String other = "https://shop.example.net/item?id=1";
        // This is a copy of the same intent with only the URL swapped. A null cookie string means
        // nothing was set for that foreign host.
        Robolectric.buildActivity(X5WebActivity.class, new Intent(intent).putExtra("detail_url", other)).setup();
        assertNull(com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(other));
    }

    @Test
    public void theOlderPagesBridgeGivesTheTokenToTheAppsOwnPagesOnly() throws Exception {
        loginBySms("13900000065");
        Intent detail = new Intent().putExtra("agreement", "h5_detail").putExtra("detail_url", baseUrl() + "static/detail?id=goods-1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail).setup().get();
        WebViewActivity.WebViewJsBridge bridge =
                (WebViewActivity.WebViewJsBridge) shadowOf(page.mWebView).getJavascriptInterface("appBridgeObj");
        // On the app's host the bridge returns the account id. The following non-empty check keeps
        // this equality from passing with two empty strings.
        assertEquals(page.getAccountId(), bridge.appGetToken());
        assertFalse(page.getAccountId().isEmpty());

        // A detail link to another site gets no token.
        page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(detail).putExtra("detail_url", "https://shop.example.net/item?id=1")).setup().get();
        bridge = (WebViewActivity.WebViewJsBridge) shadowOf(page.mWebView).getJavascriptInterface("appBridgeObj");
        // On a foreign host the token comes back as an empty string, not null.
        assertEquals("", bridge.appGetToken());
    }

    @Test
    public void bridgeShowVipPopOpensVipForANumberAndToastsText() throws Exception {
        X5WebActivity page = Robolectric.buildActivity(X5WebActivity.class, openGoodsDetailFromHome("13900000062")).setup().get();
        X5WebActivity.X5WebJsBridge bridge =
                (X5WebActivity.X5WebJsBridge) shadowOf(engine(page)).getJavascriptInterface("appBridgeObj");

        // A numeric argument opens the VIP screen. Idling the main looper runs any work the bridge
        // posted there before the started activity is read.
        bridge.showVipPop("3");
        shadowOf(Looper.getMainLooper()).idle();
        Intent vip = shadowOf(page).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());

        // Non-numeric text is shown as a toast instead.
        bridge.showVipPop("开通会员后可查看");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开通会员后可查看", shownToast());
    }

    @Test
    public void refusedLinksAreNotLoaded() throws Exception {
        Intent intent = openGoodsDetailFromHome("13900000063");
        X5WebActivity page = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        WebView engine = engine(page);
        // The engine asks the page's client before following a link.
        WebViewClient client = shadowOf(engine).getWebViewClient();

        // true means the client handled the link and the engine does not load it. The app-scheme
        // link and the .apk link are both refused, and the .apk one also shows the toast below.
        // The last loaded URL stays the detail page, while a same-host detail link returns false
        // and may load.
        assertTrue(client.shouldOverrideUrlLoading(engine, "weixin://dl/business/?t=abc"));
        assertTrue(client.shouldOverrideUrlLoading(engine, baseUrl() + "static/app-release.apk"));
        assertEquals("暂时无法提供下载功能，请移步应用市场下载", shownToast());
        assertEquals(intent.getStringExtra("detail_url"), shadowOf(engine).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(engine, baseUrl() + "static/detail?id=goods-2"));
    }

    @Test
    public void backGoesThroughThePageHistoryThenCloses() throws Exception {
        Intent intent = openGoodsDetailFromHome("13900000064");
        X5WebActivity page = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        // The engine's history after following one link from the detail page.
        shadowOf(engine(page)).pushEntryToHistory(intent.getStringExtra("detail_url"));
        shadowOf(engine(page)).pushEntryToHistory(baseUrl() + "static/detail?id=shop-1");

        page.mBack.performClick();
        assertEquals(1, shadowOf(engine(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.mBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginPageAgreementLinkOpensTheTermsPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), intent.getComponent().getClassName());

        // The login intent leads to the terms URL. The title is checked only after onPageFinished
        // is called by hand, since the shadowed engine does not report page loads itself.
        X5WebActivity page = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        WebView engine = engine(page);
        assertEquals("https://m-dy.app.example/termsOfService", shadowOf(engine).getLastLoadedUrl());
        // The engine reports the page loaded; the title follows the agreement key.
        shadowOf(engine).getWebViewClient().onPageFinished(engine, "https://m-dy.app.example/termsOfService");
        assertEquals("用户服务协议", page.mTitleName.getText().toString());
    }
}
