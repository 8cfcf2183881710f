/*
 * Switches the Douyin goods ranking between day, week and month. Rapid taps are dropped via
 * AppUtils.isFastClick(1000). The handler swaps the second-level label and value lists, sets
 * rankType on the fragment, and resets the dropdown to its first period. It then reloads from page
 * 1 through requestRankData(false).
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

/**
 * 第一层选择榜单类型（支持防抖）
 */
public class GoodsDouyinTabSelectListener implements BaseListAdapter.ItemClickCallback {

    public final GoodsDouyinFragment fragment;

    public GoodsDouyinTabSelectListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }

        fragment.rankTypeAdapter.selectedPosition = position;
        fragment.rankTypeAdapter.notifyDataSetChanged();

        // Position 0 gets fresh dates from AppUtils.getLast7DaysDates() each time. Positions 1 and
        // 2 reuse the week and month value lists kept on the fragment. rankType is 1, 2 or 3 for
        // positions 0, 1 and 2.
        if (position == 0) {
            fragment.subFilterItems = fragment.dayLabels;
            fragment.currentSubItems = AppUtils.getLast7DaysDates();
            fragment.rankType = 1;
        } else if (position == 1) {
            fragment.subFilterItems = fragment.weekLabels;
            fragment.currentSubItems = fragment.weekValues;
            fragment.rankType = 2;
        } else if (position == 2) {
            fragment.subFilterItems = fragment.monthLabels;
            fragment.currentSubItems = fragment.monthValues;
            fragment.rankType = 3;
        }
        // The date adapter is pointed at the new labels and its selection reset to 0. This keeps
        // the highlighted row within range of the new list.
        fragment.dateAdapter.dataList = fragment.subFilterItems;
        fragment.dateAdapter.setSelectedPosition(0);
        fragment.dateAdapter.notifyDataSetChanged();
        // updateTabText(1, …) sets the second tab to the first new label. setTabText then gives
        // the open tab this rank type's title.
        fragment.dropDownMenu.updateTabText(1, fragment.subFilterItems.get(0));
        // time is reset to the first value, so the request made below always uses the first period
        // of the chosen type.
        fragment.time = fragment.currentSubItems.get(0);
        fragment.dropDownMenu.setTabText(fragment.rankTitles[position]);
        fragment.dropDownMenu.closeMenu();
        fragment.index = 1;
        fragment.recyclerView.scrollToPosition(0);

        fragment.requestRankData(false);
    }

}
