/*
 * Applies a chosen date category to the expert ranking, then resets to page 1 and calls
 * loadExperts. The same index i picks both the tab label from categories and the date from
 * rankDates, so the two lists must stay in the same order.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import app.base.BaseListAdapter;

public class ExpertAreaTabListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertAreaFragment fragment;

    public ExpertAreaTabListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        fragment.categoryAdapter.selectedPosition = i;
        fragment.categoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.categories.get(i));
        fragment.dateValue = fragment.rankDates.get(i);
        fragment.request.setDate(fragment.dateValue);
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadExperts(false);
    }
}
