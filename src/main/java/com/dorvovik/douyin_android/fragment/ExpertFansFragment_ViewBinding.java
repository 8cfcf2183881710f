/*
 * Binds and clears ExpertFansFragment's dropDownMenu for ButterKnife: the constructor finds the
 * required DropDownMenu by id in the source view and stores it on the target, and unbind sets it
 * back to null, throwing if called a second time.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class ExpertFansFragment_ViewBinding implements Unbinder {
  public ExpertFansFragment target;

  public ExpertFansFragment_ViewBinding(ExpertFansFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ExpertFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
