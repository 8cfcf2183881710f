/*
 * Applies a date filter chosen in HotMusicFragment's drop-down. It marks the position selected,
 * puts its label on the tab and closes the menu. It then takes dateRange from the matching
 * dateRanges entry and reloads from page one. Clicks within 1000 ms are ignored.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotMusicFragment;

import app.base.BaseListAdapter.ItemClickCallback;
import app.util.AppUtils;
import app.base.BaseListAdapter;

public class HotMusicTabListener implements ItemClickCallback {

    private final HotMusicFragment fragment;

    public HotMusicTabListener(HotMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)){
            return;
        }
        fragment.filterAdapter.selectedPosition = position;
        fragment.filterAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.dateLabels[position]);
        fragment.dropDownMenu.closeMenu();

        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        // dateLabels and dateRanges are read at the same index, so they must line up entry for
        // entry.
        fragment.dateRange = fragment.dateRanges[position];
        fragment.loadData(false);
    }
}
