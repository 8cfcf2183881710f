/*
 * Assigns six views found by id in the source view to the matching fields of a UserTopicFragment,
 * which are the same fields its @BindView annotations name. Butterknife's findRequiredViewAsType
 * throws when an id is absent or the view has the wrong type. unbind clears each field and the
 * target reference together, so a repeat call throws.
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

public class UserTopicFragment_ViewBinding implements Unbinder {
  public UserTopicFragment target;

  public UserTopicFragment_ViewBinding(UserTopicFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshFooter = Utils.findRequiredViewAsType(source, R.id.mRefreshFooter, "field 'mRefreshFooter'", MRefreshFooter.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_load = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'll_load'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.tv_nodata_hint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tv_nodata_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTopicFragment target = this.target;
    // Nulling target just below makes this the guard that rejects a second unbind.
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
