/*
 * Search handler for GoodsFragment. It reads the text from the search view and sends it to the
 * child fragment for the current tab. Each branch sets that child's keyword field, resets its page
 * counter to 1, scrolls its list to the top and calls its load method with false.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsFragment;
import com.dorvovik.douyin_android.view.CustomSearchView;

public class GoodsSearchListener implements CustomSearchView.SearchListener {
    public final GoodsFragment fragment;

    public  GoodsSearchListener(GoodsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSearch() {

        String keyword = fragment.searchView.getTextStr();
        // Tabs 0–3 map to the douyin, live, brand and shop children; any other index matches no
        // case and nothing is searched.
        int index = fragment.mTabs.getCurrentTab();
        switch (index) {
            case 0:
                // A child that has not been created yet is skipped, so the search text is not kept
                // for it.
                if (fragment.douyinFragment != null) {
                    fragment.douyinFragment.keyword = keyword;
                    fragment.douyinFragment.index = 1;
                    fragment.douyinFragment.recyclerView.scrollToPosition(0);
                    fragment.douyinFragment.requestRankData(false);
                }
                break;
            case 1:
                if (fragment.liveFragment != null) {
                    fragment.liveFragment.keyword = keyword;
                    fragment.liveFragment.pageIndex = 1;
                    fragment.liveFragment.recyclerView.scrollToPosition(0);
                    fragment.liveFragment.loadRankData(false);
                }
                break;
            case 2:
                if (fragment.brandFragment != null) {
                    // The brand child keeps its search text in brandName and its page in page, not
                    // keyword and pageIndex.
                    fragment.brandFragment.brandName = keyword;
                    fragment.brandFragment.page = 1;
                    fragment.brandFragment.recyclerView.scrollToPosition(0);
                    fragment.brandFragment.requestBrandRank(false);
                }
                break;
            case 3:
                if (fragment.shopFragment != null) {
                    fragment.shopFragment.keyword = keyword;
                    fragment.shopFragment.pageIndex = 1;
                    fragment.shopFragment.recyclerView.scrollToPosition(0);
                    fragment.shopFragment.loadShopRankData(false);
                }
                break;
        }


    }
}
