/*
 * Applies a time range picked in the drop-down. After the quick-tap guard it highlights the row,
 * labels the tab from timeRangeLabels and reloads from page 1 with the matching dateRanges entry.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotTopicFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class HotTopicTabListener implements BaseListAdapter.ItemClickCallback{
    public final HotTopicFragment fragment;

    public HotTopicTabListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        if (AppUtils.isFastClick(1000)) return;

        fragment.filterAdapter.selectedPosition = position;
        fragment.filterAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.timeRangeLabels[position]);
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        // timeRangeLabels and dateRanges are parallel arrays indexed by position, so both need an
        // entry for every row.
        fragment.request.setDateRange(fragment.dateRanges[position]);
        fragment.loadTopics(false);
    }
}
