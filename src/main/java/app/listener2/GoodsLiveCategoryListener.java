/*
 * Applies a top-level category chosen from the drop-down and reloads the rank list. A tap that
 * comes within 1000 ms of the previous one is ignored. Otherwise the entry is highlighted, its
 * name goes on the tab, its id is stored in categoryId, and the menu closes. The list then reloads
 * from page 1.
 */
package app.listener2;

import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;

import app.base.BaseListAdapter;

public class GoodsLiveCategoryListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsLiveFragment fragment;
    public GoodsLiveCategoryListener(GoodsLiveFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) return;
        fragment.topCategoryAdapter.selectedPosition = position;
        fragment.topCategoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.categoryList.get(position).getCategoryName());
        fragment.categoryId = fragment.categoryList.get(position).getId();
        fragment.dropDownMenu.closeMenu();

        // The page resets to 1 and the list scrolls to the top, so the new category starts from
        // its first page.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.loadRankData(false);
    }
}
