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
        fragment.areaAdapter.selectedPosition = position;
        fragment.areaAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.areaNames.get(position));
        // The date is picked by the area's position from the list that GoodsBrandTabListener chose
        // for the current tab, so dateRanges needs at least position + 1 entries.
        fragment.date = fragment.dateRanges.get(position);
        fragment.dropDownMenu.closeMenu();
        fragment.page = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.requestBrandRank(false);
    }
}
