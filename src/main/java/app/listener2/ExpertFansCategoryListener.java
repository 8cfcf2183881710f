/*
 * Applies a category picked in the drop-down. It highlights that row, shows the category name on
 * the tab, puts its id into the request, closes the menu and reloads from page 1 at the top.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

import app.base.BaseListAdapter;

public class ExpertFansCategoryListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertFansFragment fragment;

    public ExpertFansCategoryListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.industryAdapter.selectedPosition = position;
        fragment.industryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.authorCategories.get(position).getCategoryName());
        // Position indexes both the adapter rows and authorCategories, so the two lists must stay
        // in the same order.
        fragment.request.setCategory(fragment.authorCategories.get(position).getId());
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadList(false);
    }
}
