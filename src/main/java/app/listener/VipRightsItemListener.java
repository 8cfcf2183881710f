/*
 * Relays tab selections from the VIP rights tab bar to the static VipRightsActivity.selectTab,
 * passing along the stored activity so that helper does the switching.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.VipRightsActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class VipRightsItemListener implements OnTabSelectListener {

    private final VipRightsActivity activity;

    public VipRightsItemListener(VipRightsActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the position to selectTab; onTabReselect below ignores it.
     */
    @Override
    public void onTabSelect(int position) {
        VipRightsActivity.selectTab(activity, position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
