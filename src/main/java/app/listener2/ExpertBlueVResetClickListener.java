/*
 * Returns ExpertBlueVFragment to page one and reloads without touching any filter. It closes the
 * menu, scrolls to the top, sets both pageIndex and the request index to 1, then calls
 * loadData(false).
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

public class ExpertBlueVResetClickListener implements View.OnClickListener {

    private final ExpertBlueVFragment fragment;

    public ExpertBlueVResetClickListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dropDownMenu.closeMenu();

        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);

        fragment.request.setIndex(1);

        fragment.loadData(false);
    }
}
