/*
 * Applies a tapped time period from the Douyin goods dropdown. Rapid taps flagged by
 * AppUtils.isFastClick(1000) are ignored. Otherwise the fragment's time takes the value at the
 * tapped index of currentSubItems, and the tab shows the label at the same index of
 * subFilterItems. The ranking then reloads from page 1.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

/**
 * 下拉选择所在子标签（支持防抖）
 */
public class GoodsDouyinDropdownListener implements BaseListAdapter.ItemClickCallback {

    public final GoodsDouyinFragment fragment;

    public GoodsDouyinDropdownListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.dateAdapter.selectedPosition = position;
        fragment.dateAdapter.notifyDataSetChanged();
        // subFilterItems and currentSubItems are parallel lists that GoodsDouyinTabSelectListener
        // replaces together. The tapped index picks the label from the first and the value from
        // the second.
        fragment.dropDownMenu.setTabText(fragment.subFilterItems.get(position));
        fragment.time = fragment.currentSubItems.get(position);
        fragment.dropDownMenu.closeMenu();
        // The page counter is reset and the list scrolled to the top before the request, so
        // results for the new period are not appended to the old ones.
        fragment.index = 1;
        fragment.recyclerView.scrollToPosition(0);

        fragment.requestRankData(false);
    }

}
