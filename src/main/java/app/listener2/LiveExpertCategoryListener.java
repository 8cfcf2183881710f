/*
 * Applies a goods category picked in the drop-down. After the quick-tap guard it highlights the
 * row, shows the category name on the tab, closes the menu and reloads the rank list from page 1
 * at the top.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class LiveExpertCategoryListener implements BaseListAdapter.ItemClickCallback {
    public final LiveExpertFragment fragment;

    public LiveExpertCategoryListener(LiveExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        if (AppUtils.isFastClick(1000)) return;

        fragment.goodsCategoryAdapter.selectedPosition = position;
        fragment.goodsCategoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.goodsCategories.get(position).getCategoryName());

        // The rank request filters by the category's name, not by an id, so the name from
        // goodsCategories is what gets sent.
        fragment.rankRequest.setProCategoryName(fragment.goodsCategories.get(position).getCategoryName());
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.rankRequest.setIndex(fragment.pageIndex);
        fragment.loadRankList(false);
    }
}
