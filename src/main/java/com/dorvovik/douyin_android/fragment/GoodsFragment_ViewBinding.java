/*
 * Fills GoodsFragment's title, tab bar, view pager and search view fields from the source view on
 * construction; each lookup requires a view with that id and the expected type to exist. unbind
 * sets all four fields back to null.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.StableViewPager;

public class GoodsFragment_ViewBinding implements Unbinder {
  public GoodsFragment target;

  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.mTabs, "field 'mTabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", StableViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mTabs = null;
    target.viewpager = null;
    target.searchView = null;
  }
}
