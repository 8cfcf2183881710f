/*
 * Copies the views of the navigation editing screen from an inflated layout into the activity's
 * fields, and clears them again when unbound. Each lookup fails as soon as a view id is missing or
 * has the wrong type, so layout errors show up at bind time instead of as later null fields.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

public class NavigationManagerActivity_ViewBinding implements Unbinder {
  public NavigationManagerActivity target;

  public NavigationManagerActivity_ViewBinding(NavigationManagerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvHomeTitle = Utils.findRequiredViewAsType(source, R.id.rv_home_title, "field 'rvHomeTitle'", RecyclerView.class);
    target.rvAllList = Utils.findRequiredViewAsType(source, R.id.rv_all_list, "field 'rvAllList'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.rvAllFunList = Utils.findRequiredViewAsType(source, R.id.rv_all_fun_list, "field 'rvAllFunList'", RecyclerView.class);
  }

  /**
   * Can be called only once: the target is cleared first, so a second call throws instead of
   * touching an activity whose views were already released.
   */
  @Override
  public void unbind() {
    NavigationManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvHomeTitle = null;
    target.rvAllList = null;
    target.tvSure = null;
    target.rvAllFunList = null;
  }
}
