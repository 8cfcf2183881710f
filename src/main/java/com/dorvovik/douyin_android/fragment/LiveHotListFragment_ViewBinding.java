/*
 * Binds the views of LiveHotListFragment's layout to its public fields and later clears them, in
 * the class shape ButterKnife looks up for ButterKnife.bind(this, view). The constructor finds
 * each id in the inflated source view and fails if one is absent or of the wrong type. unbind
 * nulls the same fields and may run only once per binding.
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

public class LiveHotListFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value afterwards marks the binding as cleared.
     */
    public LiveHotListFragment target;

    public LiveHotListFragment_ViewBinding(LiveHotListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class,
        // and the quoted field name goes into that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRefreshFooter = Utils.findRequiredViewAsType(source, R.id.mRefreshFooter, "field 'mRefreshFooter'", MRefreshFooter.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.tvExpertAdd = Utils.findRequiredViewAsType(source, R.id.tv_expert_add, "field 'tvExpertAdd'", TextView.class);
        target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.ll_load = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'll_load'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveHotListFragment target = this.target;
        if (target == null) {
            // A second unbind call fails instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field keeps the fragment from holding on to the destroyed view tree.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRefreshFooter = null;
        target.tvBlank = null;
        target.tvExpertAdd = null;
        target.llBlank = null;
        target.ll_nodata = null;
        target.ll_load = null;

    }
}
