/*
 * Binds LivingView's three ImageView fields by id and clears them again. The constructor looks up
 * each view in source and fails if one is missing or has the wrong type. unbind sets the fields
 * and the target to null, so a second unbind throws IllegalStateException.
 */
package com.dorvovik.douyin_android.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

public class LivingView_ViewBinding implements Unbinder {
  private LivingView target;

  @UiThread
  public LivingView_ViewBinding(LivingView target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
