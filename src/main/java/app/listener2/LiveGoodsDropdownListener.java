/*
 * Applies a tapped period from the live-goods dropdown, ignoring rapid taps flagged by
 * AppUtils.isFastClick(1000). The label at the tapped index of categories goes on the tab, and the
 * value at the same index of subCategories becomes rankTime. rankTime is written into the request
 * along with page 1 before requestRankList(false).
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

/**
 * 下拉选择所在标签
 */
public class LiveGoodsDropdownListener implements BaseListAdapter.ItemClickCallback {

    public final LiveGoodsFragment fragment;

    public LiveGoodsDropdownListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.subCategoryAdapter.selectedPosition = position;
        fragment.subCategoryAdapter.notifyDataSetChanged();
        // categories holds labels and subCategories holds values, and both are read at one index.
        // LiveGoodsTabSelectListener replaces them as a pair.
        fragment.dropDownMenu.setTabText(fragment.categories.get(position));
        fragment.rankTime = fragment.subCategories.get(position);
        fragment.request.setTime(fragment.rankTime);
        fragment.dropDownMenu.closeMenu();
        // Both pageIndex and the request's index are reset to 1, because the request keeps its own
        // copy of the page.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.requestRankList(false);
    }

}
