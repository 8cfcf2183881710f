/*
 * Colors the underline of ChangePwdActivity's password field by focus: cl_fd7f2c while the field
 * has focus, cl_e5e5e5 otherwise.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.ChangePwdActivity;

public class PwdFocusListener implements View.OnFocusChangeListener {

    public final ChangePwdActivity activity;

    public PwdFocusListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // It changes line_pwd whichever view it is attached to, so it belongs on the password
        // input.
        if (hasFocus) {
            activity.line_pwd.setBackgroundColor(activity.getResources().getColor(R.color.cl_fd7f2c));
        } else {
            activity.line_pwd.setBackgroundColor(activity.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
