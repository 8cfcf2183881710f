/*
 * When a row in the author results is tapped, opens X5WebActivity with the "h5_detail" agreement
 * extra and the tapped author's detail URL.
 */
package app.listener;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.SearchActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;

import app.base.BaseListAdapter;

public class SearchAuthorItemClickListener implements BaseListAdapter.ItemClickCallback {

    private final SearchActivity activity;

    public SearchAuthorItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // position must index activity.authors in the same order the adapter shows it.
        intent.putExtra("detail_url", activity.authors.get(position).getAuthorDetailUrl());
        activity.startActivity(intent);
    }
}
