/*
 * Reacts to a rank-type pick in GoodsLiveFragment. The chosen position sets which category list,
 * date list and dateType the fragment uses. The sub-category adapter is then pointed at the new
 * categories and reset to its first item, the drop-down tabs are relabelled and the rank list
 * reloads from page one. Clicks within 1000 ms are ignored.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;

import app.base.BaseListAdapter.ItemClickCallback;
import app.util.AppUtils;
import app.base.BaseListAdapter;

public class GoodsLiveTabListener implements ItemClickCallback{

    private final GoodsLiveFragment fragment;

    public GoodsLiveTabListener(GoodsLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.rankTypeAdapter.selectedPosition = position;
        fragment.rankTypeAdapter.notifyDataSetChanged();
        // Position 0 uses dayLabels with the last 7 dates and dateType 1. Position 1 pairs
        // weekValues with monthLabels and dateType 2, and position 2 pairs monthValues with
        // weekLabels and dateType 3. Any other position keeps the previous lists and dateType.
        if(position == 0){
            fragment.categoryNames=fragment.dayLabels;
            fragment.dateNames= AppUtils.getLast7DaysDates();
            fragment.dateType=1;
        }else if(position == 1){
            fragment.categoryNames=fragment.weekValues;
            fragment.dateNames=fragment.monthLabels;
            fragment.dateType=2;
        }else if(position == 2){
            fragment.categoryNames=fragment.monthValues;
            fragment.dateNames=fragment.weekLabels;
            fragment.dateType=3;
        }
        // The adapter gets the fragment's list reference itself, so later changes to categoryNames
        // show through it.
        fragment.subCategoryAdapter.dataList = fragment.categoryNames;
        fragment.subCategoryAdapter.setSelectedPosition(0);
        fragment.subCategoryAdapter.notifyDataSetChanged();

        // Tab 1 and timeValue take the first entries, so categoryNames and dateNames must not be
        // empty.
        fragment.dropDownMenu.updateTabText(1,fragment.categoryNames.get(0));
        fragment.timeValue=fragment.dateNames.get(0);

        // rankTypeNames needs an entry for every position the adapter can report.
        fragment.dropDownMenu.setTabText(fragment.rankTypeNames[position]);
        fragment.dropDownMenu.closeMenu();

        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.loadRankData(false);

    }
}
