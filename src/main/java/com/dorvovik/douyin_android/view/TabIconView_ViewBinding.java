/*
 * Binds a TabIconView's text and logo fields to views found by id in a source view and clears them
 * again on unbind. Binding happens once, in the constructor.
 */
package com.dorvovik.douyin_android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

public class TabIconView_ViewBinding implements Unbinder {
    public TabIconView target;

    public TabIconView_ViewBinding(TabIconView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has the wrong type, naming
        // the field in its message.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvTabText, "field 'tvText'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivTabIconLogo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        TabIconView target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvText = null;
        target.ivLogo = null;
    }
}
