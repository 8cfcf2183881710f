/*
 * Looks up each bound view of AddExpertActivity by id inside the given root view and stores it
 * into the matching public field, including the refresh layout and its custom footer that
 * loadSearchResults drives. unbind sets the same eight fields back to null so the activity no
 * longer references its views. A binding can be cleared only once; a second unbind call throws
 * IllegalStateException.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.MRefreshFooter;

public class AddExpertActivity_ViewBinding implements Unbinder {
    public AddExpertActivity target;

    public AddExpertActivity_ViewBinding(AddExpertActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the quoted field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'mRecyclerView'", RecyclerView.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CustomSearchView.class);
        target.ll_load = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'll_load'", LinearLayout.class);

        // The refresh layout and footer are bound by the same ids as their field names;
        // loadSearchResults relies on both being set before any response arrives.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRefreshFooter = Utils.findRequiredViewAsType(source, R.id.mRefreshFooter, "field 'mRefreshFooter'", MRefreshFooter.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field cleared first, so a repeated call finds
        // null and throws before touching any view field.
        AddExpertActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.tvBlank = null;
        target.llBlank = null;
        target.ivBack = null;
        target.searchView = null;
        target.ll_load = null;
        target.mRefreshLayout = null;
        target.mRefreshFooter = null;
    }
}
