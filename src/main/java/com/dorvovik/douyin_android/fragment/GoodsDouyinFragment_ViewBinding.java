/*
 * Binds the fragment's dropDownMenu field to the view with id dropDownMenu in the given root and
 * fails if that view is missing; unbind nulls the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class GoodsDouyinFragment_ViewBinding implements Unbinder {
    public GoodsDouyinFragment target;

    public GoodsDouyinFragment_ViewBinding(GoodsDouyinFragment target, View source) {
        this.target = target;

        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        GoodsDouyinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dropDownMenu = null;
    }
}
