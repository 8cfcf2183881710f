/*
 * Opens the tapped live search result's live detail page in X5WebActivity with h5_detail as the
 * agreement, launching through the fragment's own startActivity.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResSearchLive;
import com.dorvovik.douyin_android.fragment.SearchLiveFragment;

import java.util.ArrayList;

public class SearchLiveItemClickListener implements BaseListAdapter.ItemClickCallback {
    private final SearchLiveFragment fragment;

    public SearchLiveItemClickListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The URL is read from the adapter's data list at the tapped position. That list must be
        // an ArrayList of ResSearchLive, or the casts throw when the row is tapped.
        intent.putExtra("detail_url", ((ResSearchLive) ((ArrayList) fragment.liveAdapter.getDataList()).get(position)).getLiveDetailUrl());
        fragment.startActivity(intent);
    }
}
