/*
 * Sets the password underline on SetPwdActivity to one colour resource when the field gains focus
 * and to another when it loses focus.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.SetPwdActivity;

public class SetPwdFocusListener implements View.OnFocusChangeListener {

    private final SetPwdActivity activity;

    public SetPwdFocusListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean a) {
        if (a) {
            activity.line_pwd.setBackgroundColor(activity.getResources().getColor(R.color.cl_fd7f2c));
            // The early return means only one of the two colours is applied per call.
            return;
        }
        activity.line_pwd.setBackgroundColor(activity.getResources().getColor(R.color.cl_e5e5e5));
    }
}
