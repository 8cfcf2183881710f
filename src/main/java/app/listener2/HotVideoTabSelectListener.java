/*
 * Applies a time filter in HotVideoFragment. It highlights the chosen item, sets the tab text from
 * constellationNames and closes the menu. It then resets paging to 1 and writes page and time into
 * the shared request before calling loadData(false). Clicks within 1000 ms are dropped.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

import app.base.BaseListAdapter.ItemClickCallback;
import app.util.AppUtils;
import app.base.BaseListAdapter;

public class HotVideoTabSelectListener implements ItemClickCallback{

    private final HotVideoFragment fragment;

    public HotVideoTabSelectListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.constellationAdapter.selectedPosition = position;
        fragment.constellationAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.constellationNames[position]);
        fragment.dropDownMenu.closeMenu();

        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);

        // pageIndex is reset first, so the request receives page 1.
        fragment.request.setPage(fragment.pageIndex);
        // timeValues and constellationNames are read at the same position, so both arrays need an
        // entry for it.
        fragment.request.setTime(fragment.timeValues[position]);
        fragment.loadData(false);
    }
}
