/*
 * Puts the like, fan, video and shop filters back to their defaults. Each adapter returns to
 * position 0, each matching request field is set to 0, and the shop box is unchecked. The list
 * then reloads from page 1 at the top. The category filter is left as it is.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansResetClickListener implements View.OnClickListener {
    public final ExpertFansFragment fragment;

    public ExpertFansResetClickListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dropDownMenu.closeMenu();
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.likeNumAdapter.setSelectedPosition(0);
        fragment.request.setFavorite(0);
        fragment.fansNumAdapter.setSelectedPosition(0);
        fragment.request.setFans(0);
        fragment.videoNumAdapter.setSelectedPosition(0);
        fragment.request.setVideo(0);
        fragment.isShopCheckBox.setChecked(false);
        fragment.request.setIsshop(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadList(false);
    }
}
