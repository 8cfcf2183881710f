/*
 * Switches the live-goods ranking between day, week and month, ignoring taps flagged by
 * AppUtils.isFastClick(1000). It swaps the label and value lists, sets the rank type on the
 * request, and resets the period dropdown to its first entry. Time and page index go into the
 * request before requestRankList(false) reloads from the top.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

/**
 * 总榜类型切换
 */
public class LiveGoodsTabSelectListener implements BaseListAdapter.ItemClickCallback {

    public final LiveGoodsFragment fragment;

    public LiveGoodsTabSelectListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.rankTabAdapter.selectedPosition = position;
        fragment.rankTabAdapter.notifyDataSetChanged();
        // Position 0 builds its values fresh from AppUtils.getLast7DaysDates(), while positions 1
        // and 2 reuse the fragment's week and month values. Positions 0, 1 and 2 send rank types
        // 1, 2 and 3.
        if (position == 0) {
            fragment.categories = fragment.dayLabels;
            fragment.subCategories = AppUtils.getLast7DaysDates();
            fragment.request.setRankType(1);
        } else if (position == 1) {
            fragment.categories = fragment.weekLabels;
            fragment.subCategories = fragment.weekValues;
            fragment.request.setRankType(2);
        } else if (position == 2) {
            fragment.categories = fragment.monthLabels;
            fragment.subCategories = fragment.monthValues;
            fragment.request.setRankType(3);
        }
        // The period adapter is pointed at the new labels with its selection reset to 0, so no
        // stale index outlives a shorter list.
        fragment.subCategoryAdapter.dataList = fragment.categories;
        fragment.subCategoryAdapter.setSelectedPosition(0);
        fragment.subCategoryAdapter.notifyDataSetChanged();
        // updateTabText(1, …) relabels the period tab with the first new label, and setTabText
        // then shows this rank type's title on the open tab.
        fragment.dropDownMenu.updateTabText(1, fragment.categories.get(0));
        // rankTime and the request both take the first new value, so the reload asks for the first
        // period of the chosen type.
        fragment.rankTime = fragment.subCategories.get(0);
        fragment.request.setTime(fragment.rankTime);
        fragment.dropDownMenu.setTabText(fragment.rankTitles[position]);
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);

        fragment.requestRankList(false);
    }

}
