/*
 * Opens a tapped author from the combined search results in X5WebActivity with agreement
 * h5_detail. The URL is taken from the fragment's authors list at position, so that list must
 * follow the order of the rows shown.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.SearchAllFragment;

import app.base.BaseListAdapter;

public class SearchAllAuthorClickListener implements BaseListAdapter.ItemClickCallback {
    public final SearchAllFragment fragment;

    public SearchAllAuthorClickListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        intent.putExtra("detail_url", fragment.authors.get(position).getAuthorDetailUrl());
        fragment.startActivity(intent);
    }
}
