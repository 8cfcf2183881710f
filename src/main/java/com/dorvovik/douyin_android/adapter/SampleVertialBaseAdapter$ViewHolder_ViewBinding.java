/*
 * Fills a SampleVertialBaseAdapter holder's vstv_name field with the TextView found in a row view,
 * using Butter Knife's lookup helper.
 */
package com.dorvovik.douyin_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

import java.util.Objects;

public class SampleVertialBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SampleVertialBaseAdapter$ViewHolder_ViewBinding(SampleVertialBaseAdapter$ViewHolder target,
      View source) {
    // The view lookup runs before the target null check, so a row that lacks vstv_name fails here
    // even when target is null.
    TextView name = Utils.findRequiredViewAsType(source, R.id.vstv_name, "field 'vstv_name'", TextView.class);
    Objects.requireNonNull(target);
    target.vstv_name = name;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
