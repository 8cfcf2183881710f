package app.listener;

import com.dorvovik.douyin_android.activity.VipRightsActivity;

public final class VipRightsToastHelper {
    public static void showToast(final VipRightsActivity activity, final int resId, boolean flag) {
        // Puts the text on the tip button rather than a toast; resId must name a string.
        activity.setTipButton(activity.getResources().getString(resId), flag);
    }
}
