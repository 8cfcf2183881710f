/*
 * Binds and releases WebActivity's @BindView fields. The constructor looks up each id under source
 * and assigns it with its type checked, and unbind clears the fields again.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout change fails here rather than later.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mBack'", ImageButton.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.webPbar = Utils.findRequiredViewAsType(source, R.id.web_pbar, "field 'webPbar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_webview, "field 'mWebView'", WebView.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail with "Bindings already cleared."
        // instead of nulling the fields twice.
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitleName = null;
        target.webPbar = null;
        target.mWebView = null;
        target.ll_nodata = null;
    }
}
