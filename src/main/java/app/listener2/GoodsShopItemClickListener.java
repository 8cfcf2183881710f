/*
 * Opens a shop's detail page in the web view activity when a shop row is tapped, sending agreement
 * "h5_detail" and the shop's detail URL.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResGoodsShopRanks;
import com.dorvovik.douyin_android.fragment.GoodsShopFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class GoodsShopItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsShopFragment fragment;

    public GoodsShopItemClickListener(GoodsShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The adapter's list is cast to a raw ArrayList and the entry at i is read as
        // ResGoodsShopRanks.Shop, so i must be a valid index into that list.
        ArrayList data = (ArrayList) fragment.shopAdapter.getDataList();
        intent.putExtra("detail_url", ((ResGoodsShopRanks.Shop) data.get(i)).getShopDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
