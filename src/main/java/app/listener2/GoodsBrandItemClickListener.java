/*
 * Opens a brand's detail page: a tapped row of the brand ranking list launches X5WebActivity with
 * the h5_detail agreement and that row's brand detail URL.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResGoodsBrandRanks;
import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;

import java.util.ArrayList;

public class GoodsBrandItemClickListener implements BaseListAdapter.ItemClickCallback {
  public final GoodsBrandFragment fragment;

  public GoodsBrandItemClickListener(GoodsBrandFragment f) {
    this.fragment = f;
  }

  @Override
  public void onItemClick(int i) {
    Intent detailIntent = new Intent(fragment.activity, X5WebActivity.class);
    detailIntent.putExtra("agreement", "h5_detail");
    // Position i indexes brandAdapter.getDataList(), which must be an ArrayList of ResGoodsBrandRanks or the
    // cast throws.
    detailIntent.putExtra(
        "detail_url", ((ResGoodsBrandRanks) ((ArrayList) fragment.brandAdapter.getDataList())
            .get(i))
            .getBrandDetailUrl());
    // The detail screen is launched from the host activity held in fragment.activity, not from the
    // fragment.
    fragment.activity.startActivity(detailIntent);
  }
}
