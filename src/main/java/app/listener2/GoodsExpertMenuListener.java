/*
 * Handles a click on a period item of a GoodsExpertFragment menu by swapping the label and time
 * lists for day, week or month, resetting the second menu to its first entry, updating the tab
 * titles, closing the menu and reloading ranks.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsExpertFragment;

/**
 * 货品达人菜单点击
 */
public class GoodsExpertMenuListener implements BaseListAdapter.ItemClickCallback {

    public final GoodsExpertFragment fragment;

    public GoodsExpertMenuListener(GoodsExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.filterAdapter.selectedPosition = position;
        fragment.filterAdapter.notifyDataSetChanged();
        // Positions 0, 1 and 2 choose the day, week and month lists; any other position keeps the
        // lists already set.
        if (position == 0) {
            fragment.constellationNames = fragment.dayLabels;
            fragment.timeNames = AppUtils.getLast7DaysDates();
        } else if (position == 1) {
            fragment.constellationNames = fragment.weekLabels;
            fragment.timeNames = fragment.weekValues;
        } else if (position == 2) {
            fragment.constellationNames = fragment.monthLabels;
            fragment.timeNames = fragment.monthValues;
        }
        // timeNames must line up with constellationNames index for index, since
        // GoodsExpertTabListener reads both at the same position.
        fragment.typeAdapter.dataList = fragment.constellationNames;
        fragment.typeAdapter.setSelectedPosition(0);
        fragment.typeAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.updateTabText(1, fragment.constellationNames.get(0));
        // timeValue takes the first time entry, matching the selection reset to 0 just above.
        fragment.timeValue = fragment.timeNames.get(0);
        // dayRankTitles is indexed by the clicked position.
        fragment.dropDownMenu.setTabText(fragment.dayRankTitles[position]);
        fragment.dropDownMenu.closeMenu();
        fragment.loadRanks(false);
    }
}
