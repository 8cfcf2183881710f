package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

/**
 * Applies an area choice to the brand ranking.
 */
public class GoodsBrandCategoryListener implements BaseListAdapter.ItemClickCallback {
    public final GoodsBrandFragment fragment;

    public GoodsBrandCategoryListener(GoodsBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) return;
        // Rebuilding dateRanges here replaces any list that GoodsBrandTabListener chose for the
        // current tab.
        fragment.dateRanges = AppUtils.getLast7DaysRanges();
        fragment.areaAdapter.selectedPosition = position;
        fragment.areaAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.areaNames.get(position));
        // The date is picked by the area's position, so dateRanges needs at least position + 1
        // entries.
        fragment.date = fragment.dateRanges.get(position);
        fragment.dropDownMenu.closeMenu();
        fragment.page = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.requestBrandRank(false);
    }
}
