/*
 * Sets line_phone's background color from a color resource on each focus change: cl_fd7f2c when
 * focus arrives and cl_e5e5e5 when it leaves. Only line_phone changes, and the view v is not
 * touched.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

/**
 * 短信登录界面：手机号输入框获焦/失焦时改变分割线颜色
 */
public class SmsLoginFocusListener implements View.OnFocusChangeListener {
    public final SmsLoginFragment fragment;

    public SmsLoginFocusListener(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.line_phone.setBackgroundColor(fragment.getResources().getColor(R.color.cl_fd7f2c));
        } else {
            fragment.line_phone.setBackgroundColor(fragment.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
