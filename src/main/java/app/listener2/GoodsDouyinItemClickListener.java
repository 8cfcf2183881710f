/*
 * Opens the tapped rank item's product detail page in X5WebActivity, passing h5_detail as the
 * agreement extra.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResDYVolumeRanks;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

import java.util.ArrayList;

public class GoodsDouyinItemClickListener implements BaseListAdapter.ItemClickCallback{
    private final GoodsDouyinFragment fragment;

    public GoodsDouyinItemClickListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The URL is taken from the adapter's data list at the tapped position. That list must be
        // an ArrayList of ResDYVolumeRanks.Rank, or the casts throw when the row is tapped.
        intent.putExtra("detail_url", ((ResDYVolumeRanks.Rank) ((ArrayList) fragment.goodsAdapter.getDataList()).get(position)).getProductDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
