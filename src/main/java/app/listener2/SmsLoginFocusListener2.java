/*
 * Colors an SmsLoginFragment's line_code underline cl_fd7f2c while the watched view has focus and
 * cl_e5e5e5 once focus leaves.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

public class SmsLoginFocusListener2 implements View.OnFocusChangeListener {

    public final SmsLoginFragment fragment;

    public SmsLoginFocusListener2(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The color comes from the fragment's resources at each change, so the fragment must
            // be attached when focus moves.
            fragment.line_code.setBackgroundColor(fragment.getResources().getColor(R.color.cl_fd7f2c));
        } else {
            fragment.line_code.setBackgroundColor(fragment.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
