/*
 * Colours the password underline by focus: it turns cl_fd7f2c when the field gains focus and
 * cl_e5e5e5 when it loses it.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.PwdLoginFragment;

public class PwdLoginFocusListener2 implements View.OnFocusChangeListener {

    private final PwdLoginFragment fragment;

    public PwdLoginFocusListener2(PwdLoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        if (b){
            // getResources needs the fragment to be attached to a context when focus changes.
            fragment.line_pwd.setBackgroundColor(fragment.getResources().getColor(R.color.cl_fd7f2c));
        }else{
            fragment.line_pwd.setBackgroundColor(fragment.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
