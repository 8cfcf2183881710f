/*
 * Applies an industry category picked in the drop-down menu and reloads the list from the first
 * page. A tap that comes within 1000 ms of the previous one is ignored. Otherwise the entry is
 * highlighted, its name goes on the tab, its id goes into the request, and the menu closes.
 */
package app.listener2;

import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

import app.base.BaseListAdapter;

public class ExpertBlueVCategoryListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertBlueVFragment fragment;
    public ExpertBlueVCategoryListener(ExpertBlueVFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) return;
        fragment.industryAdapter.selectedPosition = position;
        fragment.industryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.authorCategories.get(position).getCategoryName());
        fragment.request.setCategory(fragment.authorCategories.get(position).getId());
        fragment.dropDownMenu.closeMenu();

        // The page index returns to 1 and is copied into the request before loadData runs, so the
        // new category is fetched from its first page.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.loadData(false);
    }
}
