/*
 * Handles taps on the home navigation list. When AppUtils.checkLogin returns false nothing
 * happens; otherwise the view helper handles the position against the fragment's navigationList.
 */
package app.listener2;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeItemClickListener implements BaseListAdapter.ItemClickCallback{
    private final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (!AppUtils.checkLogin(fragment.activity)) return;
        fragment.viewHelper.handleNavigationClick(fragment.activity, position, fragment.navigationList);
    }
}
