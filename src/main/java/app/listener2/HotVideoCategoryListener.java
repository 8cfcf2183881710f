/*
 * Records a tapped category by marking it selected in avatarAdapter and setting its id from
 * collapsedCategories on the request. No load starts here; the category waits on the request until
 * a later load, such as the refresh click, sends it.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

public class HotVideoCategoryListener implements BaseListAdapter.ItemClickCallback {
    public final HotVideoFragment fragment;

    public HotVideoCategoryListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        if (AppUtils.isFastClick(1000))
            return;
        fragment.avatarAdapter.selectedPosition = i;
        fragment.avatarAdapter.notifyDataSetChanged();
        fragment.request.setCategory(fragment.collapsedCategories.get(i).getId());
    }
}
