/*
 * Shows a web page in an X5WebView that onCreate creates itself and adds to the frame_web
 * container, instead of taking one from the layout. The "agreement" extra picks a fixed terms,
 * privacy or unregister page, a detail URL or a QR code URL; when none applies, a fixed home page
 * is loaded. Before the first load, and again after a user-info update, syncCookies writes
 * appToken and vipLevel cookies, but only for URLs that isAppHost accepts. Page script uses
 * appBridgeObj to open the collection screen, login or the VIP page. onResume and onPause bracket
 * the page for analytics.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.X5WebChromeClientImpl;
import app.listener.X5WebViewClientImpl;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.X5WebView;

import event.MessageEvent;

import app.util.AppUtils;
import app.util.OneKeyLogin;
import app.util.PrefsUtils;
import net.ellazo.ApiClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

public class X5WebActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_back)
    public ImageButton mBack;

    @BindView(R.id.title_name)
    public TextView mTitleName;

    @BindView(R.id.web_pbar)
    public ProgressBar webPbar;

    @BindView(R.id.frame_web)
    public FrameLayout mParentView;

    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;

    public String url;

    public String agreement;

    public boolean isLoaded;

    public X5WebView webView;
    public int pageType;
    public boolean isFinished;

    public X5WebActivity() {
        isLoaded = false;
        isFinished = false;
    }

    /**
     * True for the app's own pages: app.example and its subdomains, and the host of the API's base
     * URL, which serves the detail pages.
     */
    static boolean isAppHost(String url, ApiClient api) {
        // A null or empty url, or one with no host part, gives a null host and returns false.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Lower-casing with Locale.ROOT keeps the check independent of the device language. For
        // example, "M-DY.App.Example" becomes "m-dy.app.example", which ends with ".app.example"
        // and passes.
        host = host.toLowerCase(Locale.ROOT);
        // endsWith includes the leading dot, so a host such as "otherapp.example" does not match.
        // The base URL host is compared ignoring case, and a base URL with no host never matches.
        return host.equals("app.example") || host.endsWith(".app.example")
                || host.equalsIgnoreCase(Uri.parse(api.baseUrl).getHost());
    }

    /**
     * Takes the page URL, not a cookie: it is both the input to the host check and the URL the
     * cookies are set for. The token is read from PrefsUtils and the level from getUserInfo() at
     * call time, so a call after user info changes picks up the new values.
     */
    public final void syncCookies(String cookieString) {
        if (!isAppHost(cookieString, presenter)) {
            return;
        }
        String h5Token = "appToken="+PrefsUtils.getValue(X5WebActivity.this, "accountId","");
        // Without user info, the level cookie string stays empty.
        String h5Level = "";
        if(getUserInfo() != null) {
            h5Level = "vipLevel=" + getUserInfo().getVipLevel();
        }
        //1.创建cookiemanager 2.保证没有会话cookie 3.保证会话cookie写入之后立即生效
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();

        cookieManager.setAcceptCookie(true);
        // Both cookies are set against the same page URL.
        cookieManager.setCookie(cookieString, h5Token);
        cookieManager.setCookie(cookieString, h5Level);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMsg(MessageEvent event) {
        if (event != null) {
            switch (event.getMsg()) {
                case "msg_userinfo_success":
                    // Reloads the current page and rewrites the cookies so the new token and VIP
                    // level reach the app's pages; a non-app URL gets only the reload.
                    String url = webView.getUrl();
                    webView.loadUrl(url); //刷新一下
                    syncCookies(url);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_x5);
        ButterKnife.bind(this);

        mBack.setOnClickListener(this);

        // Created in code with a null AttributeSet and sized to fill the container, which is why
        // the view binding has no web view field.
        webView = new X5WebView(X5WebActivity.this, null);
        mParentView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        agreement = getIntent().getStringExtra("agreement");
        String detail_url = getIntent().getStringExtra("detail_url");
        String qrcode = getIntent().getStringExtra("qrcode");
        
        // A null extra throws in this switch. An unmatched value leaves url null, and the home
        // page fallback below is used.
        switch (agreement) {
            case "key_user_agreement":
                url = "https://m-dy.app.example/termsOfService";
                break;
            case "h5_detail":
                url = detail_url;
                break;
            case "qrcode":
                url = qrcode;
                break;
            case "key_user_privacy":
                url = "https://m-dy.app.example/privacyClause";
                break;
            case "key_user_unregister_agreement":
                url = "https://static.app.example/dy/html/logout1.html";
                break;
            default:
                break;
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAllowContentAccess(false);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no cap of its own on the app cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setBlockNetworkLoads(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowFileAccessFromFileURLs(true);
        String userAgent = "Mozilla/5.0 (Linux; Android 10; Redmi 7 Build/QKQ1.191008.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/83.0.4103.101 Mobile Safari/537.36";
        // Same User-Agent scheme as WebActivity: the fixed browser string, then the device id,
        // then the marker.
        webSetting.setUserAgentString(userAgent+BaseActivity.deviceId+ "_EXAMPLEAPP_");

        webView.addJavascriptInterface(new X5WebJsBridge(), "appBridgeObj");
        if (Build.VERSION.SDK_INT > 21) {
            // 允许混合内容
            webView.getSettings().setMixedContentMode(0);
        }
        // Cookies are written before loadUrl so the first request to an app host can carry them.
        if(!TextUtils.isEmpty(url)) {
            syncCookies(url);
            webView.loadUrl(url);
        }else{
            webView.loadUrl("https://dy.app.example/");
        }
        webView.setWebViewClient(new X5WebViewClientImpl(this));
        webView.setWebChromeClient(new X5WebChromeClientImpl(this));

    }

    public class X5WebJsBridge {
        @JavascriptInterface
        public void JumpTo(String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (url) {
                        case "UserCollection":
                            startActivity(new Intent(X5WebActivity.this, UserCollectionActivity.class));
                            break;
                    }
                }
            });
        }

        @JavascriptInterface
        public void checkLogin(String type) {
            X5WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OneKeyLogin.showOneKeyLogin(X5WebActivity.this, Integer.parseInt(type));
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showVipPop(String vipId) {
            X5WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(AppUtils.isInteger(vipId)) {
                        int product_id = Integer.parseInt(vipId);
                        startActivity(new Intent(X5WebActivity.this, VipActivity.class).putExtra("pagetype", "X5webActivity"));
                    }else{
                        AppUtils.showToastView(getApplicationContext(), vipId);
                    }
                }
            });
        }
    }

    @Override
    public void onNetworkConnected() { //网络恢复
        String url = webView.getUrl();
        webView.loadUrl(url); //刷新一下
    }

    @Override
    public void onNetworkDisconnected() { //网络断开
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("H5详情页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("H5详情页");
    }

}
