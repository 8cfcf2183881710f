/*
 * Assigns HotTopicFragment's dropDownMenu from a view tree and clears it again on unbind. Because
 * target is nulled first, a second unbind call throws.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class HotTopicFragment_ViewBinding implements Unbinder {
    public HotTopicFragment target;

    public HotTopicFragment_ViewBinding(HotTopicFragment target, View source) {
        this.target = target;
        // Fails when no view with that id exists in source.
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        HotTopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropDownMenu = null;
    }
}
