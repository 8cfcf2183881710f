/*
 * Changes the background color of the registration activity's line_code view as the field this
 * listener is attached to gains or loses focus.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.RegisterActivity;

public class CodeFocusListener implements View.OnFocusChangeListener {

    private final RegisterActivity activity;

    public CodeFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Focus gained uses cl_fd7f2c and focus lost restores cl_e5e5e5, so the two branches
            // must stay paired.
            activity.line_code.setBackgroundColor(activity.getResources().getColor(R.color.cl_fd7f2c));
        } else {
            activity.line_code.setBackgroundColor(activity.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
