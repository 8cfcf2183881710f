/*
 * Colours the underline of the second new-password field by focus. One colour resource is used
 * while the field has focus and another once focus leaves, so the line marks the active input.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.ChangePwdActivity;

public class NewPwdFocusListener2 implements View.OnFocusChangeListener {

    private final ChangePwdActivity activity;

    public NewPwdFocusListener2(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean a) {
        if (a) {
            // The early return stops the unfocused colour below from overwriting this one.
            activity.line_newpwd2.setBackgroundColor(activity.getResources().getColor(R.color.cl_fd7f2c));
            return;
        }
        activity.line_newpwd2.setBackgroundColor(activity.getResources().getColor(R.color.cl_e5e5e5));
    }
}
