/*
 * Opens the tapped live goods item's product detail page in X5WebActivity, passing h5_detail as
 * the agreement extra.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResLiveGoodsRank;
import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

import java.util.ArrayList;

public class LiveGoodsItemClickListener implements BaseListAdapter.ItemClickCallback {
    private final LiveGoodsFragment fragment;

    public LiveGoodsItemClickListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The URL is read from the adapter's data list at the tapped position. That list must be
        // an ArrayList of ResLiveGoodsRank.LiveGoodsRank, or the casts throw when the row is
        // tapped.
        intent.putExtra("detail_url", ((ResLiveGoodsRank.LiveGoodsRank) ((ArrayList) fragment.liveGoodsAdapter.getDataList()).get(position)).getProductDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
