/*
 * Assigns LiveFragment's four view fields by looking up each id in the source view and checking
 * its type, and nulls them again on unbind. A missing or mistyped view makes the constructor fail.
 * Unbind may run only once.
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

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks these bindings as cleared.
   */
  public LiveFragment fragment;

  public LiveFragment_ViewBinding(LiveFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mTabs = Utils.findRequiredViewAsType(source, R.id.mTabs, "field 'mTabs'", SlidingTabLayout.class);
    fragment.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", StableViewPager.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.fragment;
    // A second unbind finds the field already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mTabs = null;
    target.viewpager = null;
    target.tvTitle = null;
    target.searchView = null;
  }
}
