/*
 * Opens the tapped home product's detail page in X5WebActivity with h5_detail as the agreement,
 * but only after AppUtils.checkLogin passes.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeProductClickListener implements BaseListAdapter.ItemClickCallback{

    private final HomeFragment fragment;

    public HomeProductClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (!AppUtils.checkLogin(fragment.activity)) return;
        Intent intent=new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement","h5_detail");
        // The URL is read from goodsRankList at the tapped position, so that list must hold the
        // same items, in the same order, as the rows the adapter shows.
        intent.putExtra("detail_url",fragment.goodsRankList.get(position).getProductDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
