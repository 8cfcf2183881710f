/*
 * Applies the reset-and-reload for ExpertBlueVFragment. The fans filter goes back to the first
 * value in dataList, isShop is cleared, index is set to 1 and loadData(false) runs. Clicks
 * repeated within 1000 ms are dropped by AppUtils.isFastClick.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

import java.util.List;

import app.util.AppUtils;

public class ExpertBlueVFilterClickListener implements View.OnClickListener {

    private final ExpertBlueVFragment fragment;
    /**
     * Raw list of fans filter values. Its first element must be a String because it is cast when
     * written to the request, and an empty list throws on get(0).
     */
    private final List dataList;

    public ExpertBlueVFilterClickListener(ExpertBlueVFragment fragment, List dataList) {
        this.fragment = fragment;
        this.dataList = dataList;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.dropDownMenu.closeMenu();

        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);

        fragment.fansAdapter.setSelectedPosition(0);
        // Adapter position 0 and dataList element 0 are kept in step here.
        fragment.request.setFansNum((String) dataList.get(0));

        fragment.shopCheckBox.setChecked(false);
        fragment.request.setIsShop(0);

        fragment.request.setIndex(1);
        fragment.loadData(false);
    }
}
