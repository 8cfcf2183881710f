/*
 * Opens the web detail page for a tapped live entry in the search results. The URL comes from
 * fragment.lives at the tapped position, and X5WebActivity starts with the "h5_detail" mode.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.SearchAllFragment;

import app.base.BaseListAdapter;

public class SearchAllItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final SearchAllFragment fragment;
    public SearchAllItemClickListener(SearchAllFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        intent.putExtra("detail_url", fragment.lives.get(position).getLiveDetailUrl());
        // Started through the fragment itself, while the other item listeners here start from the
        // fragment's activity.
        fragment.startActivity(intent);
    }
}
