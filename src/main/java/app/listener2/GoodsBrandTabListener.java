/*
 * Switches the brand rank period tab. Positions 0, 1 and 2 each pick a pair of label and value
 * lists for the second drop-down. That drop-down is then reset to its first entry, the date is
 * taken from the first value, and the list reloads from page 1.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class GoodsBrandTabListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsBrandFragment fragment;

    public GoodsBrandTabListener(GoodsBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        if (AppUtils.isFastClick(1000)) return;

        fragment.titleAdapter.selectedPosition = position;
        fragment.titleAdapter.notifyDataSetChanged();
        // Position 0 uses regions with the last 7 days from AppUtils, 1 uses the week lists and 2
        // uses the month lists, with orderIndex set to 1, 2 or 3 to match. Any other position
        // keeps the previous lists.
        if (position == 0) {
            fragment.areaNames = fragment.regions;
            fragment.dateRanges = AppUtils.getLast7DaysRanges();
            fragment.orderIndex = 1;
        } else if (position == 1) {
            fragment.areaNames = fragment.weekLabels;
            fragment.dateRanges = fragment.weekValues;
            fragment.orderIndex = 2;
        } else if (position == 2) {
            fragment.areaNames = fragment.monthLabels;
            fragment.dateRanges = fragment.monthValues;
            fragment.orderIndex = 3;
        }

        fragment.areaAdapter.dataList = fragment.areaNames;
        fragment.areaAdapter.setSelectedPosition(0);
        fragment.areaAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.updateTabText(1, fragment.areaNames.get(0));

        // The first value pairs with label 0 shown above, so each value list needs at least one
        // entry.
        fragment.date = fragment.dateRanges.get(0);

        fragment.dropDownMenu.setTabText(fragment.rankTypes[position]);

        fragment.dropDownMenu.closeMenu();
        fragment.page = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.requestBrandRank(false);
    }
}
