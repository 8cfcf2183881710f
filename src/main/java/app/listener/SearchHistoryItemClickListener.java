package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;

import app.base.BaseListAdapter;

public class SearchHistoryItemClickListener implements BaseListAdapter.ItemClickCallback {

    private final SearchActivity1 activity;

    public SearchHistoryItemClickListener(SearchActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.rlSearchHistory.setVisibility(View.GONE);
        activity.llSearchResult.setVisibility(View.VISIBLE);
        // The box is filled, with the cursor at its end, before searching, so it shows the same log
        // text as the results.
        activity.searchView.setTextStr(activity.searchLogs.get(position).getLog());
        activity.searchView.moveCursorToEnd();
        activity.searchKeyword(activity.searchLogs.get(position).getLog());
        // Re-applies the current tab through switchTabAndTrack after the new search.
        activity.switchTabAndTrack(activity.mTabs.getCurrentTab());
    }
}
