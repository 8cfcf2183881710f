/*
 * Closes VipActivity's popup on click and restores the window alpha to 1.0, so the window is no
 * longer dimmed.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.VipActivity;

public class VipPopupCloseListener implements View.OnClickListener {

    public final VipActivity activity;

    public VipPopupCloseListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        VipActivity.setWindowAlpha(activity,1.0f);
    }
}
