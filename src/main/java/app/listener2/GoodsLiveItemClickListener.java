/*
 * Opens a tapped live rank entry in X5WebActivity with agreement h5_detail and the entry's video
 * detail URL.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResGoodsLiveRanks;
import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class GoodsLiveItemClickListener implements BaseListAdapter.ItemClickCallback{
    public final GoodsLiveFragment fragment;

    public GoodsLiveItemClickListener(GoodsLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The entry is read from the rank adapter's data list, cast to an ArrayList of Rank, so
        // position must match the adapter's rows.
        intent.putExtra("detail_url", ((ArrayList<ResGoodsLiveRanks.Rank>) fragment.rankAdapter.getDataList()).get(position).getVideoDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
