/*
 * Links UserMusicFragment's annotated fields to views in an inflated layout. The constructor,
 * reached through ButterKnife.bind, looks each view up by id and casts it, and unbind clears the
 * fields again.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.MRefreshFooter;

public class UserMusicFragment_ViewBinding implements Unbinder {
  public UserMusicFragment target;

  public UserMusicFragment_ViewBinding(UserMusicFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has a different type, so the layout
    // must contain all six views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshFooter = Utils.findRequiredViewAsType(source, R.id.mRefreshFooter, "field 'mRefreshFooter'", MRefreshFooter.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_load = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'll_load'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.tv_nodata_hint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tv_nodata_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMusicFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRefreshFooter = null;
    target.mRecyclerView = null;
    target.ll_load = null;
    target.ll_nodata = null;
    target.tv_nodata_hint = null;
  }
}
