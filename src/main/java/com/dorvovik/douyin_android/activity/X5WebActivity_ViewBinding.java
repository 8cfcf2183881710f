/*
 * Binds X5WebActivity's title bar, progress bar, frame_web container and empty-state layout by id
 * and type, and clears them in unbind. The X5WebView itself is not bound here because onCreate
 * creates it.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

public class X5WebActivity_ViewBinding implements Unbinder {
    public X5WebActivity target;

    public X5WebActivity_ViewBinding(X5WebActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException naming the field.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mBack'", ImageButton.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.webPbar = Utils.findRequiredViewAsType(source, R.id.web_pbar, "field 'webPbar'", ProgressBar.class);
        target.mParentView = Utils.findRequiredViewAsType(source, R.id.frame_web, "field 'mParentView'", FrameLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        X5WebActivity target = this.target;
        // Nulling target first turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitleName = null;
        target.webPbar = null;
        target.mParentView = null;
        target.ll_nodata = null;
    }
}
