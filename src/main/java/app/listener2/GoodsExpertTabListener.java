/*
 * Handles a click on a type item of a GoodsExpertFragment by marking it selected, showing its
 * label on the menu tab, taking the time value at the same index and reloading ranks from the top.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsExpertFragment;

/**
 * 货品达人类型点击
 */
public class GoodsExpertTabListener implements BaseListAdapter.ItemClickCallback {

    public final GoodsExpertFragment fragment;

    public GoodsExpertTabListener(GoodsExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.typeAdapter.selectedPosition = position;
        fragment.typeAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.constellationNames.get(position));
        // timeNames is read at the same position as constellationNames, so the two lists must have
        // equal length.
        fragment.timeValue = fragment.timeNames.get(position);
        fragment.dropDownMenu.closeMenu();
        //重新刷新数据
        fragment.recyclerView.scrollToPosition(0);
        fragment.loadRanks(false);
    }
}
