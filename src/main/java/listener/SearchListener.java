/*
 * Resets the activity's search state and then starts a load.
 */
package listener;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.view.CustomSearchView;

/**
 * AddExpertActivity's search box: a search takes the box's text as the keyword and loads its
 * first page of results.
 */
public class SearchListener implements CustomSearchView.SearchListener {

    public final AddExpertActivity activity;

    public SearchListener(AddExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
        // keyword and page are set before loadSearchResults so the load reads the new values, and
        // the list jumps to the top so the first page is not shown mid-scroll.
        activity.keyword = activity.searchView.getTextStr();
        activity.page = 1;
        activity.mRecyclerView.scrollToPosition(0);
        activity.loadSearchResults(false);
    }
}
