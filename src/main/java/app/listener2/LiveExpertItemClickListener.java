/*
 * Opens the detail page of a live-author ranking row: X5WebActivity gets the h5_detail agreement
 * and the author detail URL of the tapped item.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResLiveAuthorRank;
import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

import java.util.ArrayList;

public class LiveExpertItemClickListener implements BaseListAdapter.ItemClickCallback {
  public final LiveExpertFragment fragment;

  public LiveExpertItemClickListener(LiveExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onItemClick(int i) {
    Intent detailIntent = new Intent(fragment.activity, X5WebActivity.class);
    // The agreement value is the same one GoodsBrandItemClickListener sends; only the source of
    // the URL differs.
    detailIntent.putExtra("agreement", "h5_detail");
    // Position i indexes liveAuthorAdapter.getDataList(), which must be an ArrayList of LiveAuthorRank or
    // the cast throws.
    detailIntent.putExtra(
        "detail_url",
        ((ResLiveAuthorRank.LiveAuthorRank) ((ArrayList) fragment.liveAuthorAdapter.getDataList())
            .get(i))
            .getAuthorDetailUrl());
    fragment.activity.startActivity(detailIntent);
  }
}
