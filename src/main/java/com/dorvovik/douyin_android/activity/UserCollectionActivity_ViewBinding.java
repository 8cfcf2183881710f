/*
 * Binds four views of the collection layout to UserCollectionActivity's fields and clears them
 * again on unbind. The pager field mViewPager is read from the id mViewpager. Each lookup throws
 * if its view is missing or has the wrong type.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.StableViewPager;

public class UserCollectionActivity_ViewBinding implements Unbinder {
    public UserCollectionActivity target;

    public UserCollectionActivity_ViewBinding(UserCollectionActivity target, View source) {
        this.target = target;

        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.mTabs, "field 'mTabs'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewPager'", StableViewPager.class);
    }

    @Override
    public void unbind() {
        UserCollectionActivity target = this.target;
        // Guards against a second unbind; the target reference is dropped before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.tv_title = null;
        target.mTabs = null;
        target.mViewPager = null;
    }
}
