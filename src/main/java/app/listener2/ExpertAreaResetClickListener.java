/*
 * Resets the expert-area filters to their defaults and reloads from page one. It closes the
 * drop-down, selects the first fans entry, unchecks the shop box and writes fans 0, isshop 0 and
 * pageindex 1 into the shared request, then calls loadExperts(false).
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

public class ExpertAreaResetClickListener implements View.OnClickListener {

    private final ExpertAreaFragment fragment;

    public ExpertAreaResetClickListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dropDownMenu.closeMenu();

        // The fragment's pageIndex and the request's pageindex are both set to 1, so they agree
        // before the request is sent.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);

        fragment.fansAdapter.setSelectedPosition(0);
        fragment.request.setFans(0);

        fragment.shopCheckBox.setChecked(false);
        fragment.request.setIsshop(0);

        fragment.request.setPageindex(1);
        fragment.loadExperts(false);
    }
}
