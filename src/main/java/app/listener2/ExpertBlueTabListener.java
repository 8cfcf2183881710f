/*
 * Category tab click handler. It updates the selection and menu label, sets the request's time
 * from the matching sub-category, closes the menu, and reloads from page one.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

public class ExpertBlueTabListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertBlueVFragment fragment;

    public ExpertBlueTabListener(ExpertBlueVFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // When AppUtils.isFastClick(1000) reports a fast click, the click is dropped with no
        // change to the selection.
        if (AppUtils.isFastClick(1000)){
            return;
        }
        fragment.categoryAdapter.selectedPosition = position;
        fragment.categoryAdapter.notifyDataSetChanged();
        fragment.dropDownMenu.setTabText(fragment.categoryNames.get(position));
        // categoryNames and subCategoryNames are read at the same position: the first gives the
        // tab label, the second the time value sent in the request.
        fragment.time=fragment.subCategoryNames.get(position);
        fragment.request.setTime(fragment.time);
        fragment.dropDownMenu.closeMenu();
        // The page is reset to 1 and the list scrolled to the top before loadData(false), so the
        // new filter starts from the first page.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.loadData(false);
    }
}
