/*
 * Binds and clears the one view ButterKnife injects into ExpertAreaFragment: the constructor finds
 * R.id.dropDownMenu in the source view and assigns it, and unbind drops both the field and the
 * fragment reference.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class ExpertAreaFragment_ViewBinding implements Unbinder {
  public ExpertAreaFragment target;

  public ExpertAreaFragment_ViewBinding(ExpertAreaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ExpertAreaFragment target = this.target;
    // The fragment reference is cleared by the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
