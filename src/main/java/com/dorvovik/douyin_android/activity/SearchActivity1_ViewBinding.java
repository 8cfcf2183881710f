/*
 * Looks up the nine views of SearchActivity1 by id when ButterKnife.bind is called on that
 * activity, and clears the same fields in unbind. It needs an inflated layout, because each lookup
 * requires the view to exist with the stated type.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.StableViewPager;

public class SearchActivity1_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  public SearchActivity1 target;

  public SearchActivity1_ViewBinding(SearchActivity1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a broken layout fails at bind time and not later as a null field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CustomSearchView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.llBlankHistory = Utils.findRequiredViewAsType(source, R.id.ll_blank_history, "field 'llBlankHistory'", LinearLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.mTabs, "field 'mTabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", StableViewPager.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity1 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity no longer holds its views after unbind, and any
    // later access finds null.
    target.searchView = null;
    target.tvFinish = null;
    target.ivDelete = null;
    target.rvSearchHistory = null;
    target.llBlankHistory = null;
    target.rlSearchHistory = null;
    target.mTabs = null;
    target.viewpager = null;
    target.llSearchResult = null;
  }
}
