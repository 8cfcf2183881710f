/*
 * Clears the goods search box and resets the child fragment for the newly selected tab. Position 0
 * resets the douyin filters, positions 1 and 3 reset and reload the live and shop fragments, and
 * position 2 reloads the brand data. Reselecting a tab does nothing.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;


public class GoodsTabListener implements OnTabSelectListener{

    private final GoodsFragment fragment;

    public GoodsTabListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        // The search text is cleared for every position, including any outside 0 to 3 that fall to
        // the default branch.
        fragment.searchView.setTextStr("");
        switch (position) {
            case 0:
                fragment.douyinFragment.resetFilters();
                break;
            case 1:
                fragment.liveFragment.resetAndReload();
                break;
            case 2:
                fragment.brandFragment.reloadData();
                break;
            case 3:
                fragment.shopFragment.resetAndReload();
                break;
            default:
                break;
        }
    }
}
