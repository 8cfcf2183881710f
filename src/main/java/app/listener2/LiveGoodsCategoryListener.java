/*
 * Applies a goods category picked from the drop-down. It highlights the row, shows the category
 * name on the tab and stores its id as the request's procategory. It then closes the menu and
 * reloads the rank list from page 1 at the top.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

public class LiveGoodsCategoryListener implements BaseListAdapter.ItemClickCallback{
    private final LiveGoodsFragment fragment;

    public LiveGoodsCategoryListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) return;
        fragment.goodsAdapter.selectedPosition = position;
        fragment.goodsAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.goodsCategories.get(position).getCategoryName());
        fragment.request.setProcategory(fragment.goodsCategories.get(position).getId());
        fragment.dropDownMenu.closeMenu();
        // pageIndex is reset on the fragment and then copied into the request, so both say page 1
        // before requestRankList(false) runs.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.requestRankList(false);
    }
}
