/*
 * Runs a past search again when a search-log entry is tapped. The entry's text goes into the
 * search view, the cursor moves to the end, and the search runs for the selected result tab.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.SearchActivity;

import app.base.BaseListAdapter;

public class SearchLogClickListener implements BaseListAdapter.ItemClickCallback {

    public final SearchActivity activity;

    public SearchLogClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into searchLogs.
        activity.searchView.setTextStr(activity.searchLogs.get(position).getLog());
        activity.searchView.moveCursorToEnd();
        activity.searchWithTab(activity.tabSearchResult.getSelectedTabPosition());
    }
}
