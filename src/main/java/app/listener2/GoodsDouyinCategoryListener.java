/*
 * Applies a tapped goods category to the Douyin goods ranking and reloads it. Taps that
 * AppUtils.isFastClick(1000) flags are dropped. Otherwise the row is highlighted, the category's
 * name goes on the tab and its id goes into proFrom, and the list restarts at page 1.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

/**
 * 抖音商品分类（支持防抖）
 */
public class GoodsDouyinCategoryListener implements BaseListAdapter.ItemClickCallback {

    public final GoodsDouyinFragment fragment;

    public GoodsDouyinCategoryListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The click is dropped before any state changes, so a rejected tap leaves the selection,
        // the menu and the page index as they were.
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.sellerAdapter.selectedIndex = position;
        fragment.sellerAdapter.notifyDataSetChanged();
        // The label and the id both come from the same sellers entry, so the tab text and proFrom
        // always describe the same category.
        fragment.dropDownMenu.setTabText(fragment.sellers.get(position).getCategoryName());
        fragment.proFrom = fragment.sellers.get(position).getId();
        fragment.dropDownMenu.closeMenu();
        // index is the page counter here, and it is reset to 1 before requestRankData(false) so
        // the new category starts at its first page.
        fragment.index = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.requestRankData(false);
    }

}
