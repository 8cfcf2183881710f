/*
 * Connects SearchAllFragment's view fields to views in its inflated layout and later disconnects
 * them. The constructor looks up each ID in source, checks its type and stores the view in the
 * matching public field. unbind() then sets the same fourteen fields back to null, and it may be
 * called only once.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    public SearchAllFragment target;

    public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is missing or the view has another type, and
        // the quoted field name appears in that message. Construction therefore stops at the first
        // missing view.
        target.expertMore = Utils.findRequiredViewAsType(source, R.id.expert_more, "field 'expertMore'", TextView.class);
        target.ivExpertBlank = Utils.findRequiredViewAsType(source, R.id.iv_expert_blank, "field 'ivExpertBlank'", ImageView.class);
        target.rvAllExpert = Utils.findRequiredViewAsType(source, R.id.rv_all_expert, "field 'rvAllExpert'", RecyclerView.class);
        target.goodsMore = Utils.findRequiredViewAsType(source, R.id.goods_more, "field 'goodsMore'", TextView.class);
        target.ivGoodsBlank = Utils.findRequiredViewAsType(source, R.id.iv_goods_blank, "field 'ivGoodsBlank'", ImageView.class);
        target.rvAllGoods = Utils.findRequiredViewAsType(source, R.id.rv_all_goods, "field 'rvAllGoods'", RecyclerView.class);
        target.liveMore = Utils.findRequiredViewAsType(source, R.id.live_more, "field 'liveMore'", TextView.class);
        target.ivLiveBlank = Utils.findRequiredViewAsType(source, R.id.iv_live_blank, "field 'ivLiveBlank'", ImageView.class);
        target.rvAllLive = Utils.findRequiredViewAsType(source, R.id.rv_all_live, "field 'rvAllLive'", RecyclerView.class);
        target.llSearchAllResult = Utils.findRequiredViewAsType(source, R.id.ll_search_all_result, "field 'llSearchAllResult'", ScrollView.class);
        target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
        target.llSearch1 = Utils.findRequiredViewAsType(source, R.id.ll_search1, "field 'llSearch1'", LinearLayout.class);
        target.llSearch2 = Utils.findRequiredViewAsType(source, R.id.ll_search2, "field 'llSearch2'", LinearLayout.class);
        target.llSearch3 = Utils.findRequiredViewAsType(source, R.id.ll_search3, "field 'llSearch3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchAllFragment target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, fragment code that touches these views, such as a late search
        // callback, finds null fields.
        target.expertMore = null;
        target.ivExpertBlank = null;
        target.rvAllExpert = null;
        target.goodsMore = null;
        target.ivGoodsBlank = null;
        target.rvAllGoods = null;
        target.liveMore = null;
        target.ivLiveBlank = null;
        target.rvAllLive = null;
        target.llSearchAllResult = null;
        target.llLoad = null;
        target.llSearch1 = null;
        target.llSearch2 = null;
        target.llSearch3 = null;
    }
}
