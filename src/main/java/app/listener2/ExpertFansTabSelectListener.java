/*
 * Handles a switch of the first-level rank type (day, week or month) on the expert-fans ranking.
 * It swaps the fragment's second-level label and value lists, sets the rank type on the request,
 * and then resets the second level to its first entry. That keeps the date dropdown and the
 * request consistent with the new type. It then closes the menu and reloads from page 1, like the
 * date listener.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

/**
 * 达人粉丝 第一级标签切换
 */
public class ExpertFansTabSelectListener implements BaseListAdapter.ItemClickCallback {

    public final ExpertFansFragment fragment;

    public ExpertFansTabSelectListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.rankTypeAdapter.selectedPosition = position;
        fragment.rankTypeAdapter.notifyDataSetChanged();
        // Position 0 builds its date values fresh from AppUtils.getLast7DaysDates() on each tap,
        // while positions 1 and 2 reuse value lists stored on the fragment. Rank types 1, 2 and 3
        // go with positions 0, 1 and 2.
        if (position == 0) {
            fragment.categoryNames = fragment.dayLabels;
            fragment.filterNames = AppUtils.getLast7DaysDates();
            fragment.request.setRankType(1);
        } else if (position == 1) {
            fragment.categoryNames = fragment.weekLabels;
            fragment.filterNames = fragment.weekValues;
            fragment.request.setRankType(2);
        } else if (position == 2) {
            fragment.categoryNames = fragment.monthLabels;
            fragment.filterNames = fragment.monthValues;
            fragment.request.setRankType(3);
        }
        // The second-level adapter now points at the new label list and is reset to index 0.
        // Without this, an old selection index could point past the end of a shorter list.
        fragment.categoryAdapter.dataList = fragment.categoryNames;
        fragment.categoryAdapter.setSelectedPosition(0);
        fragment.categoryAdapter.notifyDataSetChanged();
        // updateTabText(1, …) relabels the second dropdown tab with the first new label.
        // setTabText below then labels the tab that is currently open with this rank type's title.
        fragment.dropDownMenu.updateTabText(1, fragment.categoryNames.get(0));
        // Both the date field and the request take the first value of the new list, so a reload
        // right after a type switch always asks for its first period.
        fragment.date = fragment.filterNames.get(0);
        fragment.request.setDate(fragment.date);
        fragment.dropDownMenu.setTabText(fragment.rankTitles[position]);
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadList(false);
    }

}
