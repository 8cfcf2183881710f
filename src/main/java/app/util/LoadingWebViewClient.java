/*
 * WebView client for Tencent's WebView SDK that shows the loading view while a page loads and
 * hides it when the page finishes.
 */
package app.util;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorvovik.douyin_android.view.LoadingView;

public class LoadingWebViewClient extends WebViewClient {

    public final LoadingView loadingView;

    public LoadingWebViewClient(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true tells the WebView that the navigation was handled here. Nothing loads the
        // requested URL, so navigations started from within the page are not followed.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadingView.setVisibility(View.VISIBLE);
    }
}
