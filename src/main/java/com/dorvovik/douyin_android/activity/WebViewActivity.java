/*
 * Shows a web page inside the app, picking the address from the launching intent's "agreement"
 * extra, and lets page scripts call back into native login, token and VIP screens through a bridge
 * object. setupWebView configures the view, loads the page and installs the client. onCreate runs
 * it after binding views, and a user-info success event runs it again. The url field is shared:
 * the client updates it on each page start, and the bridge reads it before handing out the account
 * id.
 */
package com.dorvovik.douyin_android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovik.douyin_android.R;

import event.MessageEvent;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView mWebView;

    @BindView(R.id.ib_back)
    public ImageButton ib_back;

    @BindView(R.id.web_pbar)
    public ProgressBar webPbar;

    /**
     * Starts as the address chosen in setupWebView, then tracks the page currently loading, and
     * the bridge's token check reads it.
     */
    public String url;

    public final void setupWebView() {
        String agreement = getIntent().getStringExtra("agreement");
        String detail_url = getIntent().getStringExtra("detail_url");
        // The "agreement" extra must be present, since switching on a null string throws; an
        // unknown key leaves url as it was, which is null on the first call.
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
            default:
                break;
        }

        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        WebSettings webSettings = mWebView.getSettings();

        // Wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);

        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //不显示缩放控件
        webSettings.setDisplayZoomControls(false);

        //设置默认的字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置获取触摸焦点，用于键盘输入，如果为false，键盘不能输入
        mWebView.requestFocusFromTouch();

        webSettings.setUserAgentString("_EXAMPLEAPP_"); //修改UA
        // Cached copies are used even when expired, falling back to the network only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用本地缓存
        webSettings.setBlockNetworkImage(true); //设置在webview加载网页的时候阻塞图片加载
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 页面支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //启动应用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        String catchDirPath = getFilesDir().getAbsolutePath()
                + "example_android_webview_cache"; //缓存路径
        //设置数据库缓存路径
        webSettings.setDatabasePath(catchDirPath);
        webSettings.setAppCachePath(catchDirPath);
        mWebView.loadUrl(url);

        // Page scripts reach the bridge as appBridgeObj, and its methods run on a WebView
        // background thread rather than the UI thread.
        mWebView.addJavascriptInterface(new WebViewJsBridge(),"appBridgeObj");
        //设置不用系统浏览器打开,直接显示在当前Webview
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation here
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Keeping the field in step with navigation means appGetToken judges the page
                // actually shown, not the one first requested.
                WebViewActivity.this.url = url;
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Undoes the image block set earlier, so text lays out first and images load only
                // once the page is done.
                view.getSettings().setBlockNetworkImage(false);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

    }

    /**
     * Delivered on the main thread because setupWebView touches the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMsg(MessageEvent event) {
        if (event != null) {
            switch (event.getMsg()) {
                case "msg_userinfo_success":
                    // Reloads the page once user info arrives, so a page that asked for login can
                    // now obtain the token.
                    setupWebView();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setupWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    public class WebViewJsBridge {

        @JavascriptInterface
        public void checkLogin(String type) {
            // type must be a decimal integer string, or parseInt throws.
            OneKeyLogin.showOneKeyLogin(WebViewActivity.this, Integer.parseInt(type));
        }

        @JavascriptInterface
        public String  appGetToken() {
            // Only the app's own pages get the account's token.
            if (!X5WebActivity.isAppHost(url, presenter)) {
                // Other hosts get an empty string in place of the account id.
                return "";
            }
            return AppUtils.getAccountId(WebViewActivity.this);
        }

        @JavascriptInterface
        public void showVipPop(String vipId) {
            // A numeric id opens the VIP screen, tagged with this activity as its origin, and any
            // other text is shown as a toast.
            if(AppUtils.isInteger(vipId)) {
                int product_id = Integer.parseInt(vipId);
                startActivity(new Intent(WebViewActivity.this, VipActivity.class).putExtra("pagetype", "WebViewActivity"));
            }else{
                AppUtils.showToastView(getApplicationContext(), vipId);
            }
        }

    }

}
