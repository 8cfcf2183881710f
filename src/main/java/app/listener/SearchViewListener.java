/*
 * Runs a search from the custom search view's search action, for whichever result tab is selected
 * in tabSearchResult.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.SearchActivity;
import com.dorvovik.douyin_android.view.CustomSearchView;

public class SearchViewListener implements CustomSearchView.SearchListener {

    public final SearchActivity activity;

    public SearchViewListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
        activity.searchWithTab(activity.tabSearchResult.getSelectedTabPosition());
    }
}
