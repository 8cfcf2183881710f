/*
 * Looks up the views of SearchActivity by id when ButterKnife.bind is called on it, and clears
 * them in unbind. This layout carries its result views itself, unlike SearchActivity1, which uses
 * tab fragments. It has a Material TabLayout, expert, goods and live lists with a blank image
 * each, "more" labels and an expert add row, plus the history and search box views. Each lookup is
 * required, so the layout must contain every id with the listed type.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.CustomSearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind relies on that to refuse a second call.
   */
  public SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another class. The quoted field
    // name appears only in that exception message.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    // Bound as the Material TabLayout class, not the SlidingTabLayout that SearchActivity1 uses,
    // so the two activities cannot share tab handling code unchanged.
    target.tabSearchResult = Utils.findRequiredViewAsType(source, R.id.tab_search_result, "field 'tabSearchResult'", TabLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.ivExpertBlank = Utils.findRequiredViewAsType(source, R.id.iv_expert_blank, "field 'ivExpertBlank'", ImageView.class);
    target.rvAllExpert = Utils.findRequiredViewAsType(source, R.id.rv_all_expert, "field 'rvAllExpert'", RecyclerView.class);
    target.ivGoodsBlank = Utils.findRequiredViewAsType(source, R.id.iv_goods_blank, "field 'ivGoodsBlank'", ImageView.class);
    target.rvAllGoods = Utils.findRequiredViewAsType(source, R.id.rv_all_goods, "field 'rvAllGoods'", RecyclerView.class);
    target.ivLiveBlank = Utils.findRequiredViewAsType(source, R.id.iv_live_blank, "field 'ivLiveBlank'", ImageView.class);
    target.rvAllLive = Utils.findRequiredViewAsType(source, R.id.rv_all_live, "field 'rvAllLive'", RecyclerView.class);
    // Bound as a ScrollView, so the matching field on SearchActivity must have a type that a
    // ScrollView can be assigned to.
    target.llSearchAllResult = Utils.findRequiredViewAsType(source, R.id.ll_search_all_result, "field 'llSearchAllResult'", ScrollView.class);
    target.rvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rvExpert'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
    target.expertMore = Utils.findRequiredViewAsType(source, R.id.expert_more, "field 'expertMore'", TextView.class);
    target.goodsMore = Utils.findRequiredViewAsType(source, R.id.goods_more, "field 'goodsMore'", TextView.class);
    target.liveMore = Utils.findRequiredViewAsType(source, R.id.live_more, "field 'liveMore'", TextView.class);
    target.llBlankHistory = Utils.findRequiredViewAsType(source, R.id.ll_blank_history, "field 'llBlankHistory'", LinearLayout.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.tvExpertAdd = Utils.findRequiredViewAsType(source, R.id.tv_expert_add, "field 'tvExpertAdd'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.rlExpert = Utils.findRequiredViewAsType(source, R.id.rl_expert, "field 'rlExpert'", RelativeLayout.class);
    // The search box comes last, but the order has no effect because each lookup is independent of
    // the others.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Reading target into a local first lets the check and the clearing below use the same
    // reference after the field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity drops its view references,
    // and any use of them after unbind finds null.
    target.tvFinish = null;
    target.ivDelete = null;
    target.rvSearchHistory = null;
    target.tabSearchResult = null;
    target.llSearchResult = null;
    target.rlSearchHistory = null;
    target.ivExpertBlank = null;
    target.rvAllExpert = null;
    target.ivGoodsBlank = null;
    target.rvAllGoods = null;
    target.ivLiveBlank = null;
    target.rvAllLive = null;
    target.llSearchAllResult = null;
    target.rvExpert = null;
    target.rvGoods = null;
    target.rvLive = null;
    target.llBlank = null;
    target.expertMore = null;
    target.goodsMore = null;
    target.liveMore = null;
    target.llBlankHistory = null;
    target.tvBlank = null;
    target.tvExpertAdd = null;
    target.llAdd = null;
    target.rlExpert = null;
    target.searchView = null;
  }
}
