/*
 * Item click on the expert ranking list. The clicked row's author detail URL is opened in
 * X5WebActivity, with "agreement" set to "h5_detail".
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResGoodsExpertRanks;
import com.dorvovik.douyin_android.fragment.GoodsExpertFragment;

import app.base.BaseListAdapter;

/**
 * 达人排名点击事件
 */
public class GoodsExpertItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsExpertFragment fragment;

    public GoodsExpertItemClickListener(GoodsExpertFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent  intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement","h5_detail");
        // position indexes the adapter's data list directly, so it must match the list the adapter
        // is showing.
        intent.putExtra("detail_url",fragment.rankAdapter.getDataList().get(position).getAuthorDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
