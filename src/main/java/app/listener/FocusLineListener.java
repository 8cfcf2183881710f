/*
 * Recolors the activity's line_phone view whenever the view this listener is attached to gains or
 * loses focus. It uses one color while focused and another otherwise, looking up the color
 * resource on each change.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.FindPwdActivity;

public class FocusLineListener implements View.OnFocusChangeListener {

    public final FindPwdActivity activity;

    public FocusLineListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The View argument is not read, so every view sharing this listener drives the same line.
        if ( hasFocus) {
            this.activity.line_phone.setBackgroundColor(this.activity.getResources().getColor(R.color.cl_fd7f2c));
        } else {
            this.activity.line_phone.setBackgroundColor(this.activity.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
