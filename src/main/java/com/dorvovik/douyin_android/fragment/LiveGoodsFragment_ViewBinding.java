/*
 * Binds the dropDownMenu field of a LiveGoodsFragment from its view and clears that field on
 * unbind.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class LiveGoodsFragment_ViewBinding implements Unbinder {
  public LiveGoodsFragment target;

  public LiveGoodsFragment_ViewBinding(LiveGoodsFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    LiveGoodsFragment target = this.target;
    // Because target is set to null on the first unbind, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
