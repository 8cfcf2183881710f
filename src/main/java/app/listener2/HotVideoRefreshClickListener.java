/*
 * Reloads hot videos on a click: it closes the menu, resets the page to 1 on both the fragment and
 * the request, scrolls to the top and calls loadData. Clicks flagged by isFastClick(1000) are
 * ignored.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

import app.util.AppUtils;

public class HotVideoRefreshClickListener implements View.OnClickListener {
    public final HotVideoFragment fragment;

    public HotVideoRefreshClickListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick(1000))
            return;
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPage(fragment.pageIndex);
        fragment.loadData(false);
    }
}
