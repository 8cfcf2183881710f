/*
 * Assigns dropDownMenu from the inflated view by id; findRequiredViewAsType throws if the view is
 * missing or of the wrong type. unbind clears it.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class GoodsShopFragment_ViewBinding implements Unbinder {
  public GoodsShopFragment target;

  public GoodsShopFragment_ViewBinding(GoodsShopFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    GoodsShopFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
