/*
 * Handles a click on a ranking-period item of an ExpertBlueVFragment by swapping the period lists,
 * setting the request's rank type and time, and reloading from page 1.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

/**
 * 专家榜单
 */
public class ExpertBlueVTabListener implements BaseListAdapter.ItemClickCallback {

    public final ExpertBlueVFragment fragment;

    public ExpertBlueVTabListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // A repeat click that AppUtils.isFastClick(1000) flags returns early, so a burst of taps
        // does not start several reloads.
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.titleAdapter.selectedPosition = position;
        fragment.titleAdapter.notifyDataSetChanged();
        // Position 0 pairs dayLabels with the last seven dates and rank type 1, position 1
        // weekLabels and weekValues with type 2, position 2 monthLabels and monthValues with type
        // 3; any other position keeps the previous lists and type.
        if (position == 0) {
            fragment.categoryNames = fragment.dayLabels;
            fragment.subCategoryNames = AppUtils.getLast7DaysDates();
            fragment.request.setRankType(1);
        } else if (position == 1) {
            fragment.categoryNames = fragment.weekLabels;
            fragment.subCategoryNames = fragment.weekValues;
            fragment.request.setRankType(2);
        } else if (position == 2) {
            fragment.categoryNames = fragment.monthLabels;
            fragment.subCategoryNames = fragment.monthValues;
            fragment.request.setRankType(3);
        }
        // The second menu resets to its first entry, so both chosen lists must be non-empty for
        // the get(0) calls below.
        fragment.categoryAdapter.dataList = fragment.categoryNames;
        fragment.categoryAdapter.setSelectedPosition(0);
        fragment.categoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.updateTabText(1, fragment.categoryNames.get(0));
        fragment.time = fragment.subCategoryNames.get(0);
        fragment.request.setTime(fragment.time);
        // rankTitles is indexed by the clicked position, so it needs an entry for each period
        // item.
        fragment.dropDownMenu.setTabText(fragment.rankTitles[position]);
        fragment.dropDownMenu.closeMenu();
        // Paging restarts at 1 and the list scrolls to the top before loadData(false) fetches with
        // the new type, time and index.
        fragment.pageIndex = 1;
        //重新刷新数据
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.loadData(false);
    }
}
