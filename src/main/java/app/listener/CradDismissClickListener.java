/*
 * On click, dismisses the activity's popup and sets the window alpha back to 1, which is fully
 * opaque.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.CradActivity;

public class CradDismissClickListener implements View.OnClickListener {

    private final CradActivity activity;

    public CradDismissClickListener(CradActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.setWindowAlpha(1f);
    }
}
