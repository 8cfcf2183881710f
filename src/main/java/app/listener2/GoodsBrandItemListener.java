/*
 * Applies a category picked in the brand rank drop-down. It highlights that row, shows the
 * category name on the tab, stores the category id in categoryId and reloads from page 1 at the
 * top.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class GoodsBrandItemListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsBrandFragment fragment;

    public GoodsBrandItemListener(GoodsBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Returns early when AppUtils.isFastClick(1000) reports a quick repeat tap, so none of the
        // steps below run.
        if (AppUtils.isFastClick(1000)) return;

        fragment.categoryAdapter.selectedPosition = position;
        fragment.categoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.categories.get(position).getCategoryName());

        fragment.categoryId = fragment.categories.get(position).getId();
        fragment.dropDownMenu.closeMenu();
        fragment.page = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.requestBrandRank(false);
    }
}
