package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;

import t3.b_2;

public class SearchResultListener implements b_2 {

    private final SearchActivity1 activity;

    public SearchResultListener(SearchActivity1 activity) {
        this.activity = activity;
    }

    /**
     * Swaps history for results, searches the box text, then hands position to
     * dispatchSearchToTab.
     */
    @Override
    public void b(int position) {
        activity.llSearchResult.setVisibility(View.VISIBLE);
        activity.rlSearchHistory.setVisibility(View.GONE);
        activity.searchKeyword( activity.searchView.getTextStr());
        activity.dispatchSearchToTab(position);
    }

    @Override
    public void a(int position) {
    }
}
