/*
 * On each tab selection in an ExpertFragment, empties the search box and resets the filter of the
 * child fragment behind that tab; reselecting a tab does nothing.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ExpertTabSelectListener implements OnTabSelectListener {

    public final ExpertFragment fragment;

    public ExpertTabSelectListener(ExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // The search text is cleared before the switch, so it is emptied even for positions above
        // 2.
        fragment.searchView.setTextStr("");
        // Tabs 0, 1 and 2 map to fansFragment, areaFragment and blueVFragment.
        switch (position) {
            case 0:
                fragment.fansFragment.resetFilter();
                break;
            case 1:
                fragment.areaFragment.resetFilterMenu();
                break;
            case 2:
                fragment.blueVFragment.resetFilterMenu();
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
