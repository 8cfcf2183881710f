/*
 * Switches the live expert ranking between three periods and reloads the list from page 1.
 * Positions 0, 1 and 2 set rank types 1, 2 and 3, and each swaps in its own label and time lists
 * for the second drop-down. The first time entry is then selected, and the tab is relabelled.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

public class LiveExpertRankListener implements BaseListAdapter.ItemClickCallback {
    public final LiveExpertFragment fragment;
    public LiveExpertRankListener(LiveExpertFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) return;
        fragment.mainTypeAdapter.selectedPosition = position;
        fragment.mainTypeAdapter.notifyDataSetChanged();
        // Position 0 uses dayLabels with the last seven dates from AppUtils, 1 uses the week lists
        // and 2 the month lists. Any other position keeps the current lists and rank type.
        if (position == 0){
            fragment.categoryNames = fragment.dayLabels;
            fragment.timeNames = AppUtils.getLast7DaysDates();
            fragment.rankRequest.setRankType(1);
        }else if (position == 1){
            fragment.categoryNames = fragment.weekLabels;
            fragment.timeNames = fragment.weekValues;
            fragment.rankRequest.setRankType(2);
        }else if(position == 2){
            fragment.categoryNames = fragment.monthLabels;
            fragment.timeNames = fragment.monthValues;
            fragment.rankRequest.setRankType(3);
        }
        // The time adapter is pointed at the new labels and reset to entry 0, so a selection made
        // under the previous period does not carry over.
        fragment.subTypeAdapter.dataList = fragment.categoryNames;
        fragment.subTypeAdapter.setSelectedPosition(0);
        fragment.subTypeAdapter.notifyDataSetChanged();

        // Tab index 1 shows the first label and rankTime takes the first time value, matching the
        // reset selection. Both lists must therefore be non-empty.
        fragment.dropDownMenu.updateTabText(1, fragment.categoryNames.get(0));
        fragment.rankTime = fragment.timeNames.get(0);
        fragment.rankRequest.setTime(fragment.rankTime);

        // rankTypes needs an entry for every position this listener can receive.
        fragment.dropDownMenu.setTabText(fragment.rankTypes[position]);
        fragment.dropDownMenu.closeMenu();

        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.rankRequest.setIndex(fragment.pageIndex);
        fragment.loadRankList(false);
    }
}
