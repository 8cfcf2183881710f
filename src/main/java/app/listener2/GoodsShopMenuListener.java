/*
 * Applies a sub-category pick in GoodsShopFragment: highlights the row, sets the tab text and
 * dateValue from the same position, closes the menu and reloads shop ranks from page 1, unless
 * isFastClick(1000) rejects the tap.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;

import com.dorvovik.douyin_android.fragment.GoodsShopFragment;

public class GoodsShopMenuListener implements BaseListAdapter.ItemClickCallback {
  public final GoodsShopFragment fragment;

  public GoodsShopMenuListener(GoodsShopFragment f) {
    this.fragment = f;
  }

  @Override
  public void onItemClick(int i) {
    if (AppUtils.isFastClick(1000)) return;
    fragment.subCategoryAdapter.selectedPosition = i;
    fragment.subCategoryAdapter.notifyDataSetChanged();
    fragment.dropDownMenu.setTabText((String) fragment.subCategoryNames.get(i));
    // subCategoryNames and dateNames are read at the same i, so both lists must have an entry for
    // every menu row.
    fragment.dateValue = (String) fragment.dateNames.get(i);
    fragment.dropDownMenu.closeMenu();
    fragment.pageIndex = 1;
    fragment.recyclerView.scrollToPosition(0);
    fragment.loadShopRankData(false);
  }
}
