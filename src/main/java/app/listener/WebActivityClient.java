/*
 * Tracks WebView page state for WebActivity. If a page starts with no network, the no-data view is
 * shown; otherwise the progress bar is made visible and opaque again. isFirstVisit records whether
 * the load began with network and has had no error since. onPageFinished shows the WebView and
 * hides the no-data view only while that flag is true, and sets the title for the two agreement
 * keys.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvovik.douyin_android.activity.WebActivity;

import app.util.NetworkUtils;

public class WebActivityClient extends WebViewClient {

    private final WebActivity activity;

    public WebActivityClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.ll_nodata.setVisibility(View.VISIBLE);
            // Cleared so onPageFinished does not show the WebView over the no-data view.
            activity.isFirstVisit = false;
            return;
        }
        activity.webPbar.setVisibility(View.VISIBLE);
        // Alpha is reset because the chrome client's fade animates the bar's alpha down to 0.
        activity.webPbar.setAlpha(1f);
        activity.isFirstVisit = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.isFirstVisit) {
            activity.mWebView.setVisibility(View.VISIBLE);
            activity.ll_nodata.setVisibility(View.GONE);
        }

        // agreement must not be null, since a switch on a null String throws NullPointerException.
        // Keys other than the two cases leave the title as it is.
        switch (activity.agreement) {
            case "key_user_agreement":
                activity.mTitleName.setText("用户服务协议");
                break;
            case "key_user_privacy":
                activity.mTitleName.setText("用户隐私政策");
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback can fire for sub-resources as well as the main page. Either kind hides the
        // WebView and clears the flag, so the finished page stays hidden.
        activity.isFirstVisit = false;
        view.setVisibility(View.GONE);
        activity.ll_nodata.setVisibility(View.VISIBLE);
    }
}
