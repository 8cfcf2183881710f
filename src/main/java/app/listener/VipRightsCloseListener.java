/*
 * Closes the VIP rights screen on click without setting a result, unlike the confirm listener,
 * which reports the level first.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.VipRightsActivity;

public class VipRightsCloseListener implements View.OnClickListener {

    private final VipRightsActivity activity;

    public VipRightsCloseListener(VipRightsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
