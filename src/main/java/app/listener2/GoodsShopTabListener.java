/*
 * On a category tap, marks it selected in the top adapter, puts its name on the menu tab, stores
 * its id as categoryId, closes the menu and reloads shop rankings from page 1.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsShopFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class GoodsShopTabListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsShopFragment fragment;

    public GoodsShopTabListener(GoodsShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        // A tap that AppUtils.isFastClick(1000) flags returns before any state changes.
        if (AppUtils.isFastClick(1000))
            return;
        fragment.topCategoryAdapter.selectedPosition = i;
        fragment.topCategoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.categoryList.get(i).getCategoryName());
        fragment.categoryId = fragment.categoryList.get(i).getId();
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.loadShopRankData(false);
    }
}
