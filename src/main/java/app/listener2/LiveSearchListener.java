/*
 * Runs a search from LiveFragment's search box against whichever of its three tabs is active. Tab
 * 0 passes the keyword straight to the hot list's loadRanks. Tabs 1 and 2 store it on their
 * request, reset to page 1, scroll up and reload. A child fragment that is still null is skipped,
 * and any other tab index does nothing.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveFragment;
import com.dorvovik.douyin_android.view.CustomSearchView;

public class LiveSearchListener implements CustomSearchView.SearchListener {
    public final LiveFragment fragment;

    public LiveSearchListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch() {
        String keyword = fragment.searchView.getTextStr();
        // A null keyword becomes "", so no child fragment receives null.
        if (keyword == null || "".equals(keyword)) {
            keyword = "";
        }

        int selectedTab = fragment.mTabs.getCurrentTab();
        if (selectedTab == 0) {
            if (fragment.hotListFragment != null) {
                fragment.hotListFragment.keyword = keyword;
                fragment.hotListFragment.loadRanks(keyword, false);
            }
        } else if (selectedTab == 1) {
            if (fragment.expertFragment != null) {
                fragment.expertFragment.searchText = keyword;
                fragment.expertFragment.rankRequest.setKeyword(keyword);
                // The page index is reset before it is copied into the request, so every search
                // starts from page 1.
                fragment.expertFragment.pageIndex = 1;
                fragment.expertFragment.recyclerView.scrollToPosition(0);
                fragment.expertFragment.rankRequest.setIndex(fragment.expertFragment.pageIndex);
                fragment.expertFragment.loadRankList(false);
            }
        } else if (selectedTab == 2) {
            if (fragment.goodsFragment != null) {
                fragment.goodsFragment.pendingKeyword = keyword;
                fragment.goodsFragment.request.setKeyword(keyword);
                fragment.goodsFragment.pageIndex = 1;
                fragment.goodsFragment.recyclerView.scrollToPosition(0);
                fragment.goodsFragment.request.setIndex(fragment.goodsFragment.pageIndex);
                fragment.goodsFragment.requestRankList(false);
            }
        }
    }
}
