/*
 * Opens the tapped author's detail page in X5WebActivity, taking the URL from SearchActivity's
 * authors list at the tapped position.
 */
package app.listener;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.SearchActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;

import app.base.BaseListAdapter;

public class SearchAuthorClickListener implements BaseListAdapter.ItemClickCallback {

    public final SearchActivity activity;

    public SearchAuthorClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // position indexes authors directly, so the adapter must show that same list in the same
        // order.
        intent.putExtra("detail_url", activity.authors.get(position).getAuthorDetailUrl());
        activity.startActivity(intent);
    }
}
