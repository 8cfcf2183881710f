/*
 * When the custom search view triggers a search, hides history, shows the results panel, searches
 * the box's text and hands the current tab to switchTabAndTrack.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.view.CustomSearchView;

public class SearchViewListener2 implements CustomSearchView.SearchListener {

    private final SearchActivity1 activity;

    public SearchViewListener2(SearchActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
        activity.rlSearchHistory.setVisibility(View.GONE);
        activity.llSearchResult.setVisibility(View.VISIBLE);
        activity.searchKeyword( activity.searchView.getTextStr());
        // Reuses the already selected tab, so a new query keeps the same result tab.
        activity.switchTabAndTrack(activity.mTabs.getCurrentTab());
    }
}
