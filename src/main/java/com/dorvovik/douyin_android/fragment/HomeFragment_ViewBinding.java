/*
 * Wires a HomeFragment to its layout: the constructor finds each view by resource id inside the
 * given root and stores it in the matching fragment field, and unbind clears those fields and the
 * held target. The constructor must run after the layout is inflated. unbind works only once per
 * binding, since a second call finds the target cleared and throws.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.ImageSlideshow;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark the bindings as already
   * released.
   */
  public HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // ButterKnife's required-view helper throws IllegalStateException naming the quoted field if
    // the id is absent from source or the view has another type, so a layout missing any of these
    // ids fails at bind time.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rvAllLive = Utils.findRequiredViewAsType(source, R.id.rv_all_live, "field 'rvAllLive'", RecyclerView.class);
    target.rvAllGoods = Utils.findRequiredViewAsType(source, R.id.rv_all_goods, "field 'rvAllGoods'", RecyclerView.class);
    target.rvAllExpert = Utils.findRequiredViewAsType(source, R.id.rv_all_expert, "field 'rvAllExpert'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The layout element with this id must be the app's ImageSlideshow view or a subclass for the
    // typed lookup to pass.
    target.isGallery = Utils.findRequiredViewAsType(source, R.id.is_gallery, "field 'isGallery'", ImageSlideshow.class);
    target.tvLiveMore = Utils.findRequiredViewAsType(source, R.id.tv_live_more, "field 'tvLiveMore'", TextView.class);
    target.tvGoodsMore = Utils.findRequiredViewAsType(source, R.id.tv_goods_more, "field 'tvGoodsMore'", TextView.class);
    target.tvExpertMore = Utils.findRequiredViewAsType(source, R.id.tv_expert_more, "field 'tvExpertMore'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.llBlankLive = Utils.findRequiredViewAsType(source, R.id.ll_blank_live, "field 'llBlankLive'", LinearLayout.class);
    target.llBlankGoods = Utils.findRequiredViewAsType(source, R.id.ll_blank_goods, "field 'llBlankGoods'", LinearLayout.class);
    target.llBlankExpert = Utils.findRequiredViewAsType(source, R.id.ll_blank_expert, "field 'llBlankExpert'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.hslAllLive = Utils.findRequiredViewAsType(source, R.id.hsl_all_live, "field 'hslAllLive'", HorizontalScrollView.class);
    target.tvShopMore = Utils.findRequiredViewAsType(source, R.id.tv_shop_more, "field 'tvShopMore'", TextView.class);
    target.llBlankShop = Utils.findRequiredViewAsType(source, R.id.ll_blank_shop, "field 'llBlankShop'", LinearLayout.class);
    target.rvAllShop = Utils.findRequiredViewAsType(source, R.id.rv_all_shop, "field 'rvAllShop'", RecyclerView.class);
    target.tvVideoMore = Utils.findRequiredViewAsType(source, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    target.llBlankVideo = Utils.findRequiredViewAsType(source, R.id.ll_blank_video, "field 'llBlankVideo'", LinearLayout.class);
    target.rvAllVideo = Utils.findRequiredViewAsType(source, R.id.rv_all_video, "field 'rvAllVideo'", RecyclerView.class);
    // The layout element must be a GifImageView from the pl.droidsonroids.gif library.
    target.home_gif_friends = Utils.findRequiredViewAsType(source, R.id.home_gif_friends, "field 'home_gif_friends'", GifImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the binding's own reference is
    // dropped.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes a repeated unbind hit the check
    // above and throw.
    this.target = null;

   // Every field set in the constructor is nulled here, so the fragment holds no views once
   // unbound.
   target.llSearch=null;
   target.rvTitle=null;
   target.ivSearch=null;
   target.rvAllLive=null;
   target.rvAllGoods=null;
   target.rvAllExpert=null;
   target.tvSearch=null;
   target.isGallery=null;
   target.tvLiveMore=null;
   target.tvGoodsMore=null;
   target.tvExpertMore=null;
   target.llLive=null;
   target.llBlankLive=null;
   target.llBlankGoods=null;
   target.llBlankExpert=null;
   target.mRefreshLayout=null;
   target.hslAllLive=null;
   target.tvShopMore=null;
   target.llBlankShop=null;
   target.rvAllShop=null;
   target.tvVideoMore=null;
   target.llBlankVideo=null;

   target.rvAllVideo=null;
   target.home_gif_friends=null;
  }
}
