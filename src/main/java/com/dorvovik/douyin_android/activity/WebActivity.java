/*
 * Shows one web page inside a system WebView. onCreate reads the "agreement" extra to pick a fixed
 * terms or privacy page, a caller-supplied detail URL or a scanned QR code URL, then configures
 * the WebView and loads the page. For the app's own hosts it first clears session cookies and sets
 * an appToken cookie from the stored accountId. Page script reaches the app through WebJsBridge,
 * registered as appBridgeObj, to start login or open the VIP page. EventBus user-info updates and
 * network recovery both reload the current URL, and the back key and title button step back
 * through WebView history before closing.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.WebActivityChromeClient;
import app.listener.WebActivityClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovik.douyin_android.R;

import event.MessageEvent;

import app.util.AppUtils;
import app.util.OneKeyLogin;
import app.util.PrefsUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_back)
    public ImageButton mBack;

    @BindView(R.id.title_name)
    public TextView mTitleName;

    @BindView(R.id.web_pbar)
    public ProgressBar webPbar;

    @BindView(R.id.fragment_webview)
    public WebView mWebView;

    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;

    /**
     * Target resolved in onCreate from the extras; stays null when agreement matches no case.
     */
    public String url;

    /**
     * Value of the "agreement" extra; it must be non-null because onCreate switches on it.
     */
    public String agreement;

    public boolean isLoaded;

    public int pageType;
    public boolean isFirstVisit;

    public WebActivity() {
        isLoaded = false;
        isFirstVisit = false;
    }


    /**
     * Delivered on the main thread (ThreadMode.MAIN) because it touches the WebView. On
     * "msg_userinfo_success" it reloads whatever URL is current, so a page shown before login is
     * fetched again. Other messages are ignored, and a null getMsg() would throw in the String
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMsg(MessageEvent event) {
        if (event != null) {
            switch (event.getMsg()) {
                case "msg_userinfo_success":
                    String url = mWebView.getUrl();
                    mWebView.loadUrl(url); //刷新一下
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        ButterKnife.bind(this);

        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.getUserAgentString();
        String userAgent = "Mozilla/5.0 (Linux; Android 10; Redmi 7 Build/QKQ1.191008.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/83.0.4103.101 Mobile Safari/537.36";
        // The User-Agent is the fixed browser string followed directly by BaseActivity.deviceId
        // and a fixed marker, with no separator, so every request reports the device id.
        settings.setUserAgentString(userAgent+BaseActivity.deviceId+ "_EXAMPLEAPP_");
        settings.setJavaScriptEnabled(true);
        // Page script sees WebJsBridge as window.appBridgeObj, and only its @JavascriptInterface
        // methods are callable.
        mWebView.addJavascriptInterface(new WebActivity.WebJsBridge(), "appBridgeObj");

        // setMixedContentMode exists from API 21; the strict > test leaves API 21 itself on its
        // default mode.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(new WebActivityClient(WebActivity.this));
        mWebView.setWebChromeClient(new WebActivityChromeClient(WebActivity.this));
        // Drops interface names that some older system WebViews inject on their own, leaving
        // appBridgeObj as the one this activity adds.
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        agreement = getIntent().getStringExtra("agreement");
        String detail_url = getIntent().getStringExtra("detail_url");
        String qrcode = getIntent().getStringExtra("qrcode");

        // A missing "agreement" extra makes this String switch throw NullPointerException, so
        // every launcher must set it. An unknown value leaves url null, and nothing is loaded.
        switch (agreement) {
            case "key_user_agreement":
                url = "https://m-dy.app.example/termsOfService";
                break;
            case "key_user_privacy":
                url = "https://m-dy.app.example/privacyClause";
                break;
            case "h5_detail":
                url = detail_url;
                break;
            case "qrcode":
                url = qrcode;
                break;
            default:
                break;
        }

        // An empty or null url skips both the load and the cookie setup, leaving the WebView
        // blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
            // The token is whatever accountId PrefsUtils holds, or its default when none is
            // stored.
            final String cookieString = "appToken=" + PrefsUtils.getValue(this, "accountId","");
            //1.创建cookiemanager 2.保证没有会话cookie 3.保证会话cookie写入之后立即生效
            CookieManager cookieManager = CookieManager.getInstance();
            // The null callback means nothing waits for the removal; flush() then pushes the
            // cookie store's state to storage.
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();

            cookieManager.setAcceptCookie(true);
            // Only the app's own pages get the token: its web host and the API's host.
            String host = Uri.parse(url).getHost();
            if ("m-dy.app.example".equals(host) || Uri.parse(presenter.baseUrl).getHost().equals(host)) {
                cookieManager.setCookie(url, cookieString);
            }
        }

        mBack.setOnClickListener(this);

    }

    public class WebJsBridge {
        @JavascriptInterface
        public void checkLogin(String type) {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OneKeyLogin.showOneKeyLogin(WebActivity.this, Integer.parseInt(type));
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showVipPop(String vipId) {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(AppUtils.isInteger(vipId)) {
                        int product_id = Integer.parseInt(vipId);
                        startActivity(new Intent(WebActivity.this, VipActivity.class).putExtra("pagetype", "WebActivity"));
                    }else{
                        AppUtils.showToastView(getApplicationContext(), vipId);
                    }
                }
            });
        }
    }

    @Override
    public void onNetworkConnected() { //网络恢复
        String url = mWebView.getUrl();
        mWebView.loadUrl(url); //刷新一下
    }

    @Override
    public void onNetworkDisconnected() { //网络断开
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView's history; only when there is no page to return to
        // does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();//后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Same rule as onKeyDown: go back in history if possible, otherwise close the
                // activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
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

}
