/*
 * Switches the expert ranking between three rank types when a menu row is tapped. It rebuilds the
 * second-level category list, writes the choice into ExpertAreaFragment's adapters, drop-down menu
 * and request, then reloads from the first page through loadExperts.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class ExpertAreaMenuListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertAreaFragment fragment;

    public ExpertAreaMenuListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.constellationAdapter.selectedPosition = position;
        fragment.constellationAdapter.notifyDataSetChanged();

        // Position 0 takes its dates from AppUtils.getLast7DaysDates(), while 1 and 2 use the
        // fragment's stored week and month values, with rank types 1, 2 and 3. Any other position
        // keeps the previous lists and rank type.
        if (position == 0) {
            fragment.categories = fragment.dayLabels;
            fragment.rankDates = AppUtils.getLast7DaysDates();
            fragment.request.setRankType(1);
        } else if (position == 1) {
            fragment.categories = fragment.weekLabels;
            fragment.rankDates = fragment.weekValues;
            fragment.request.setRankType(2);
        } else if (position == 2) {
            fragment.categories = fragment.monthLabels;
            fragment.rankDates = fragment.monthValues;
            fragment.request.setRankType(3);
        }

        // The second menu resets to its first entry and the first date becomes the request date,
        // so categories and rankDates must be non-empty.
        fragment.categoryAdapter.dataList = fragment.categories;
        fragment.categoryAdapter.setSelectedPosition(0);
        fragment.categoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.updateTabText(1, fragment.categories.get(0));
        fragment.dateValue = fragment.rankDates.get(0);
        fragment.request.setDate(fragment.dateValue);
        fragment.dropDownMenu.setTabText(fragment.rankTypes[position]);
        fragment.dropDownMenu.closeMenu();
        // The page index goes back to 1 and the list scrolls to the top before loadExperts runs,
        // so the new ranking starts from its first page.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadExperts(false);
    }
}
