/*
 * Changes the background color of the registration activity's line_phone view as the field this
 * listener is attached to gains or loses focus.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.RegisterActivity;

public class PhoneFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivity activity;

    public PhoneFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Focus gained uses cl_fd7f2c and focus lost restores cl_e5e5e5, so the two branches
            // must stay paired.
            activity.line_phone.setBackgroundColor(activity.getResources().getColor(R.color.cl_fd7f2c));
        } else {
            activity.line_phone.setBackgroundColor(activity.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
