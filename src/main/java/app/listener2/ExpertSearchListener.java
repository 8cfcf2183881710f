/*
 * Runs a search typed in the expert page's search view against whichever child list is on the
 * current tab. Tab 0 goes to the fans fragment, tab 1 to the area fragment and tab 2 to the
 * ExpertBlueV fragment; any other index does nothing. The chosen child stores the keyword on
 * itself and on its request, goes back to page 1, scrolls to the top and runs its load method with
 * false.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;
import com.dorvovik.douyin_android.fragment.ExpertFragment;
import com.dorvovik.douyin_android.view.CustomSearchView;

/**
 * 达人搜索监听器
 */
public class ExpertSearchListener implements CustomSearchView.SearchListener {
    public final ExpertFragment fragment;

    public ExpertSearchListener(ExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch() {
        String searchText = fragment.searchView.getTextStr();
        // A null text is turned into an empty string, so setKey and setKeyword never receive null.
        if (searchText == null || "".equals(searchText)) {
            searchText = "";
        }
        int currentTabIndex = fragment.mTabs.getCurrentTab();
        if (currentTabIndex == 0) {
            ExpertFansFragment fansFragment = fragment.fansFragment;
            // A null child fragment is skipped, and the search for it is dropped rather than kept.
            if (fansFragment != null) {
                fansFragment.keyword = searchText;
                fansFragment.request.setKey(searchText);
                fansFragment.pageIndex = 1;
                fansFragment.recyclerView.scrollToPosition(0);
                fansFragment.request.setPageindex(fansFragment.pageIndex);
                fansFragment.loadList(false);
            }
        } else if (currentTabIndex == 1) {
            ExpertAreaFragment areaFragment = fragment.areaFragment;
            if (areaFragment != null) {
                areaFragment.searchKey = searchText;
                areaFragment.request.setKey(searchText);
                areaFragment.pageIndex = 1;
                areaFragment.recyclerView.scrollToPosition(0);
                areaFragment.request.setPageindex(areaFragment.pageIndex);
                areaFragment.loadExperts(false);
            }
        } else if (currentTabIndex == 2) {
            ExpertBlueVFragment blueVFragment = fragment.blueVFragment;
            if (blueVFragment != null) {
                blueVFragment.keyword = searchText;
                blueVFragment.request.setKeyword(searchText);
                blueVFragment.pageIndex = 1;
                blueVFragment.recyclerView.scrollToPosition(0);
                blueVFragment.request.setIndex(blueVFragment.pageIndex);
                blueVFragment.loadData(false);
            }
        }
    }
}
