/*
 * Handles a reset click: it closes the fragment's drop-down menu and sets the page back to 1 on
 * both the fragment and its request. It then scrolls the list to the top and reloads the experts
 * with false.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

public class ExpertAreaResetListener implements View.OnClickListener {
    private final ExpertAreaFragment fragment;

    public ExpertAreaResetListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(1);
        fragment.loadExperts(false);
    }
}
