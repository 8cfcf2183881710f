/*
 * Applies a category picked from the drop-down. It highlights the row, shows the category name on
 * the tab and stores its id as categoryId. It then closes the menu and reloads ranks from page 1
 * with the list scrolled to the top.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

public class GoodsDouyinCategoryListener2 implements BaseListAdapter.ItemClickCallback {
    private final GoodsDouyinFragment fragment;

    public GoodsDouyinCategoryListener2(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Taps that come closer together than the 1000 passed to isFastClick are dropped before
        // any state changes.
        if (AppUtils.isFastClick(1000)) return;
        fragment.categoryAdapter.selectedPosition = position;
        fragment.categoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.categories.get(position).getCategoryName());
        fragment.categoryId = fragment.categories.get(position).getId();
        fragment.dropDownMenu.closeMenu();
        fragment.index = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.requestRankData(false);
    }
}
