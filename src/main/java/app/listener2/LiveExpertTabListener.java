/*
 * Applies an author category picked in the drop-down. After the quick-tap guard it highlights the
 * row, sets the tab text, closes the menu and reloads the rank list from page 1 at the top.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class LiveExpertTabListener implements BaseListAdapter.ItemClickCallback {
    public final LiveExpertFragment fragment;

    public LiveExpertTabListener(LiveExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        if (AppUtils.isFastClick(1000)) return;

        fragment.authorCategoryAdapter.selectedPosition = position;
        fragment.authorCategoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.authorCategories.get(position).getCategoryName());

        // Unlike the goods category picker, this filter goes into rankRequest as the category id.
        fragment.rankRequest.setCategoryId(fragment.authorCategories.get(position).getId());
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.rankRequest.setIndex(fragment.pageIndex);
        fragment.loadRankList(false);
    }
}
