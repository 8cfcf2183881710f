/*
 * Closes the drop-down menu and reloads the ExpertFans list from page 1, scrolled to the top. The
 * request's other fields are left as they are.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansResetClickListener2 implements View.OnClickListener {
    public final ExpertFansFragment fragment;

    public ExpertFansResetClickListener2(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadList(false);
    }
}
