/*
 * Binds the six view fields of SearchLiveFragment from a root view and later clears them. The
 * constructor finds each id under source and casts the view to the field's type;
 * findRequiredViewAsType throws if an id is absent, naming the quoted field. unbind nulls the
 * target and all bound fields and works only once.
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

public class SearchLiveFragment_ViewBinding implements Unbinder {
  public SearchLiveFragment target;

  public SearchLiveFragment_ViewBinding(SearchLiveFragment target, View source) {
    this.target = target;

    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshFooter = Utils.findRequiredViewAsType(source, R.id.mRefreshFooter, "field 'mRefreshFooter'", MRefreshFooter.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchLiveFragment target = this.target;
    // Because target is set to null on the first call, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
    target.tvBlank = null;
    target.llBlank = null;
    target.mRefreshLayout = null;
    target.mRefreshFooter = null;
    target.llLoad = null;
  }
}
