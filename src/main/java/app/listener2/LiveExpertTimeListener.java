/*
 * Applies a time period chosen from the live expert drop-down. After the 1000 ms repeat-tap guard,
 * the entry is highlighted and its label goes on the tab. The matching time is set on the rank
 * request, and the list reloads from page 1.
 */
package app.listener2;

import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

import app.base.BaseListAdapter;

public class LiveExpertTimeListener implements BaseListAdapter.ItemClickCallback {
    public final LiveExpertFragment fragment;
    public LiveExpertTimeListener(LiveExpertFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) return;
        fragment.subTypeAdapter.selectedPosition = position;
        fragment.subTypeAdapter.notifyDataSetChanged();
        // position indexes both categoryNames and timeNames. LiveExpertRankListener replaces the
        // two together, which keeps each label paired with its time value.
        fragment.dropDownMenu.setTabText(fragment.categoryNames.get(position));
        fragment.rankTime = fragment.timeNames.get(position);
        fragment.rankRequest.setTime(fragment.rankTime);
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.rankRequest.setIndex(fragment.pageIndex);
        fragment.loadRankList(false);
    }
}
