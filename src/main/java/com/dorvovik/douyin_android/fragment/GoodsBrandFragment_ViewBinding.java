/*
 * Binds GoodsBrandFragment's drop-down menu field to the view with that id and clears it on
 * unbind. The fragment finds its other views by hand.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class GoodsBrandFragment_ViewBinding implements Unbinder {
  public GoodsBrandFragment target;

  public GoodsBrandFragment_ViewBinding(GoodsBrandFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    GoodsBrandFragment target = this.target;
    // The target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
