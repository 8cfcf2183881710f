/*
 * On a tab switch in LiveFragment, clears the search text and resets the newly selected child. The
 * hot list reloads, the expert tab resets its filter menu and the goods tab resets its filters.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class LiveTabSelectListener implements OnTabSelectListener {
    public final LiveFragment fragment;

    public LiveTabSelectListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int i) {
        fragment.searchView.setTextStr("");

        if (i == 0) {
            fragment.hotListFragment.resetAndReload();
        } else if (i == 1) {
            fragment.expertFragment.resetFilterMenu();
        } else if (i == 2) {
            fragment.goodsFragment.resetFilters();
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselect(int i) {
    }
}
