/*
 * Web view client for X5WebActivity that switches between the page and the ll_nodata layout, sets
 * the title from the agreement key, and limits navigation. onPageStarted records in isFinished
 * whether the network was available. onPageFinished shows the page only when that flag is still
 * set. onReceivedError clears the flag and shows the no-data layout instead.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorvovik.douyin_android.activity.X5WebActivity;

import app.util.AppUtils;
import app.util.NetworkUtils;

public class X5WebViewClientImpl extends WebViewClient {
    private final X5WebActivity activity;

    public X5WebViewClientImpl(X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.ll_nodata.setVisibility(View.VISIBLE);
            // With no network, the progress bar is not shown, and the false flag keeps
            // onPageFinished from revealing the page.
            activity.isFinished = false; //将完成加载标志置为假
        } else {
            activity.webPbar.setVisibility(View.VISIBLE);
            activity.webPbar.setAlpha(1f);
            activity.isFinished = true; //将完成加载标志置为真
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // If onReceivedError ran earlier in this load, isFinished is already false and the no-data
        // layout stays in place.
        if (activity.isFinished) { //当加载完成时，将重写加载布局显示
            activity.webView.setVisibility(View.VISIBLE);
            activity.ll_nodata.setVisibility(View.GONE);
        }

        // Keys other than the three listed leave the title as it is.
        switch (activity.agreement) {
            case "key_user_agreement":
                // 用户服务协议
                activity.mTitleName.setText("用户服务协议");
                break;
            case "key_user_privacy":
                // 用户隐私政策
                activity.mTitleName.setText("用户隐私政策");
                break;
            case "key_user_unregister_agreement":
                // 注销协议
                activity.mTitleName.setText("注销协议");
                break;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        activity.isFinished = false;  //将完成加载标志置为假，作为重新刷新标志
        //当加载不完整或出错等异常情况时，将重写加载布局显示
        webView.setVisibility(View.GONE);
        // The page is hidden here as well, so the no-data layout shows on its own.
        activity.ll_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("http://") || url.contains("https://")) {
            if (url.contains(".apk")) {
                AppUtils.showToastView(activity, "暂时无法提供下载功能，请移步应用市场下载");
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        } else {
            return true;
        }

    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书校验失败时不继续加载
        sslErrorHandler.cancel();
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
