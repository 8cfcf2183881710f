package app.listener;

import com.dorvovik.douyin_android.activity.VipRightsActivity;

import t3.b_2;

public class VipRightsItemListener implements b_2 {

    private final VipRightsActivity activity;

    public VipRightsItemListener(VipRightsActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the position to selectTab; a below ignores it.
     */
    @Override
    public void b(int position) {
        VipRightsActivity.selectTab(activity, position);
    }

    @Override
    public void a(int position) {
    }
}
