/*
 * Handles a tap on the second-level date list of the expert-fans ranking. It looks up the display
 * label and the request value at the same index in two parallel lists, writes the date into the
 * request, closes the menu and reloads from page 1. The first-level tab listener replaces both
 * lists, so the same position can mean a different date after a rank-type switch.
 */
package app.listener2;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

/**
 * 达人粉丝 第二级标签切换
 */
public class ExpertFansDateTabListener implements BaseListAdapter.ItemClickCallback {

    public final ExpertFansFragment fragment;

    public ExpertFansDateTabListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.categoryAdapter.selectedPosition = position;
        fragment.categoryAdapter.notifyDataSetChanged();
        // categoryNames holds the label shown on the tab, and filterNames holds the value sent as
        // date. Both are read at the tapped position, so the two lists must have the same length
        // and order.
        fragment.dropDownMenu.setTabText(fragment.categoryNames.get(position));
        fragment.date = fragment.filterNames.get(position);
        fragment.request.setDate(fragment.date);
        fragment.dropDownMenu.closeMenu();
        // The page is reset to 1 and the list is scrolled to the top before loadList, so the new
        // date's results start at the first page and are not added onto the old ones.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadList(false);
    }

}
