/*
 * Binds GoodsExpertFragment's dropDownMenu field to the view with id dropDownMenu in the source
 * view when constructed, and clears that field again in unbind.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class GoodsExpertFragment_ViewBinding implements Unbinder {
  public GoodsExpertFragment target;

  public GoodsExpertFragment_ViewBinding(GoodsExpertFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    GoodsExpertFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
