package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class ExpertBlueVFragment_ViewBinding implements Unbinder {
  public ExpertBlueVFragment target;

  /**
   * Only dropDownMenu is bound. The views inside the refresh layout are looked up by hand in onCreateView.
   */
  public ExpertBlueVFragment_ViewBinding(ExpertBlueVFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ExpertBlueVFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
