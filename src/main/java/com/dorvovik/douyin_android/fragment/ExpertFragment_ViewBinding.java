/*
 * Connects ExpertFragment's four view fields to the views with matching ids in the inflated
 * layout, and clears them on unbind. findRequiredViewAsType fails with the quoted field name when
 * an id is missing or the view has a different type.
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

public class ExpertFragment_ViewBinding implements Unbinder {
    public ExpertFragment target;

    public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CustomSearchView.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.mTabs, "field 'mTabs'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", StableViewPager.class);
    }

    @Override
    public void unbind() {
        ExpertFragment target = this.target;
        // Unbinding is one-shot. The target reference is dropped before the fields are cleared, so
        // a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.searchView = null;
        target.mTabs = null;
        target.viewpager = null;
    }
}
