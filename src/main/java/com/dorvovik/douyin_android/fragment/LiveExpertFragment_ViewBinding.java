/*
 * Binds and clears the dropDownMenu field of a LiveExpertFragment. The constructor finds
 * R.id.dropDownMenu in the source view and fails if it is absent or not a DropDownMenu. unbind
 * nulls the field and throws if it is called a second time.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class LiveExpertFragment_ViewBinding implements Unbinder {
  public LiveExpertFragment target;

  public LiveExpertFragment_ViewBinding(LiveExpertFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    LiveExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
