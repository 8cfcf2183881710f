/*
 * Closes the friends popup on a click: it first restores the activity's background alpha to 1
 * (fully opaque) through the static helper, then dismisses the popup window.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.FriendsActivity;

public class FriendsDialogDismissListener implements View.OnClickListener {
    public final FriendsActivity activity;
    public FriendsDialogDismissListener(FriendsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        FriendsActivity.setBackgroundAlpha(activity, 1f);
        activity.popupWindow.dismiss();
    }
}
