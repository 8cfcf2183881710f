/*
 * Connects SearchExpertFragment's nine view fields to views in its layout and later clears them.
 * The constructor looks up each ID in source with a type check and stores the view on the
 * fragment, and unbind() sets the same fields to null once.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.MRefreshFooter;

public class SearchExpertFragment_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, which blocks a second unbind.
     */
    public SearchExpertFragment target;

    public SearchExpertFragment_ViewBinding(SearchExpertFragment target, View source) {
        this.target = target;

        // A missing ID or a wrong view type throws, naming the field in the message, so every one
        // of these IDs must be present in the layout.
        target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.rlExpert = Utils.findRequiredViewAsType(source, R.id.rl_expert, "field 'rlExpert'", RelativeLayout.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.tvExpertAdd = Utils.findRequiredViewAsType(source, R.id.tv_expert_add, "field 'tvExpertAdd'", TextView.class);
        target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRefreshFooter = Utils.findRequiredViewAsType(source, R.id.mRefreshFooter, "field 'mRefreshFooter'", MRefreshFooter.class);
        // The field llLoad is bound to the ID ll_loadss, not to an ID matching its own name.
        target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_loadss, "field 'llLoad'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchExpertFragment target = this.target;
        // A repeated unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, onNetworkDisconnected or search() would find these fields null.
        target.rvExpert = null;
        target.llAdd = null;
        target.rlExpert = null;
        target.tvBlank = null;
        target.tvExpertAdd = null;
        target.llBlank = null;
        target.mRefreshLayout = null;
        target.mRefreshFooter = null;
        target.llLoad = null;
    }
}
