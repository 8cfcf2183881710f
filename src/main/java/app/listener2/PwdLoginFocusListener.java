/*
 * Colors the underline view line_phone by focus: cl_fd7f2c while the watched view has focus and
 * cl_e5e5e5 once it loses focus.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.PwdLoginFragment;

public class PwdLoginFocusListener implements View.OnFocusChangeListener {
    public final PwdLoginFragment fragment;

    public PwdLoginFocusListener(PwdLoginFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus){
            fragment.line_phone.setBackgroundColor(fragment.getResources().getColor(R.color.cl_fd7f2c));
        }else {
            fragment.line_phone.setBackgroundColor(fragment.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
