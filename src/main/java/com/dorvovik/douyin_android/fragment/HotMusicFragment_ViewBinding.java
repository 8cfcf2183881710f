/*
 * Binds HotMusicFragment's dropDownMenu field to the view with that id; unbind clears it once and
 * throws if called again.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class HotMusicFragment_ViewBinding implements Unbinder {
  public HotMusicFragment target;

  public HotMusicFragment_ViewBinding(HotMusicFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if the layout lacks this id or the view is not a
    // DropDownMenu.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    HotMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
