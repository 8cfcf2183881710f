/*
 * Drives the get-code label during the SMS resend wait. Each tick greys tv_getcode, shows the
 * whole seconds left and blocks clicks. When the timer ends it allows clicks again, restores the
 * plain text and turns the label cl_ff7500. The total length and tick interval come from the
 * constructor.
 */
package app.listener2;

import android.os.CountDownTimer;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

public class SmsCodeCountDownTimer extends CountDownTimer {

    private final SmsLoginFragment fragment;

    public SmsCodeCountDownTimer(SmsLoginFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.tv_getcode.setTextColor(fragment.getResources().getColor(R.color.cl_b5b5b5));
        // Integer division truncates, so 59,500 ms remaining shows 59.
        fragment.tv_getcode.setText("重新获取( " + millisUntilFinished / 1000 + "秒 )");
        // This is set on every tick, so the label stays unclickable for the whole countdown.
        fragment.tv_getcode.setClickable(false);
    }
    @Override
    public void onFinish() {
        fragment.tv_getcode.setClickable(true);
        fragment.tv_getcode.setText("重新获取");
        fragment.tv_getcode.setTextColor(fragment.getResources().getColor(R.color.cl_ff7500));
    }
}
