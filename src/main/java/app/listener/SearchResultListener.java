/*
 * When a tab is chosen, hides the history panel, shows the results, re-runs the search with the
 * box's current text and passes the tab position on. Reselecting a tab does nothing.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SearchResultListener implements OnTabSelectListener {

    private final SearchActivity1 activity;

    public SearchResultListener(SearchActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.llSearchResult.setVisibility(View.VISIBLE);
        activity.rlSearchHistory.setVisibility(View.GONE);
        // The keyword is read at selection time, so text changed since the last search applies to
        // the new tab.
        activity.searchKeyword( activity.searchView.getTextStr());
        activity.dispatchSearchToTab(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
