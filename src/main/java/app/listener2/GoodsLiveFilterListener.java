/*
 * Applies a time filter from the goods-live drop-down: after the 1000 ms repeat-tap guard it
 * highlights the entry, labels the tab, sets timeValue, closes the menu and reloads ranks from
 * page 1.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;

public class GoodsLiveFilterListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsLiveFragment fragment;
    public GoodsLiveFilterListener(GoodsLiveFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) return;
        fragment.subCategoryAdapter.selectedPosition = position;
        fragment.subCategoryAdapter.notifyDataSetChanged();
        // categoryNames and dateNames are read at the same position, so they must match in length
        // and order. The tab shows the label while timeValue takes the paired value.
        fragment.dropDownMenu.setTabText(fragment.categoryNames.get(position));
        fragment.timeValue = fragment.dateNames.get(position);
        fragment.dropDownMenu.closeMenu();

        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.loadRankData(false);
    }
}
