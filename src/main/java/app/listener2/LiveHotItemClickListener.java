/*
 * Opens the clicked live room's detail page in X5WebActivity, passing agreement h5_detail and the
 * live detail URL.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.LiveHotListFragment;

public class LiveHotItemClickListener implements BaseListAdapter.ItemClickCallback {

    public final LiveHotListFragment fragment;

    public LiveHotItemClickListener(LiveHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // position indexes rankList directly, so rankList must be in the same order as the rows
        // shown.
        intent.putExtra("detail_url", fragment.rankList.get(position).getLiveDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
