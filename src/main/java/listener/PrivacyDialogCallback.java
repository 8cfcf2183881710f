/*
 * onConfirm stores the int 1, so readers of is_first_init must read it as an int. onCancel
 * finishes only GuideActivity and writes nothing, so a later start finds no value stored.
 */
package listener;

import com.dorvovik.douyin_android.activity.GuideActivity;

import app.util.DialogHelper;
import app.util.PrefsUtils;

/**
 * The privacy dialog's choice on GuideActivity. Agreeing stores "is_first_init" = 1, which
 * LaunchCountDownTimer reads on later starts to go straight to MainActivity; the guide stays
 * open. Quitting leaves the app.
 */
public class PrivacyDialogCallback implements DialogHelper.DialogCallback {
    public final GuideActivity activity;

    public PrivacyDialogCallback(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PrefsUtils.putValue(activity, "is_first_init", 1);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
