/*
 * Implements Butterknife's Unbinder for HotVideoFragment: the constructor assigns its dropDownMenu
 * field from the source view, and unbind sets it back to null.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class HotVideoFragment_ViewBinding implements Unbinder {
    public HotVideoFragment target;

    public HotVideoFragment_ViewBinding(HotVideoFragment target, View source) {
        this.target = target;

        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        HotVideoFragment target = this.target;
        // A second unbind throws, because target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropDownMenu = null;
    }
}
