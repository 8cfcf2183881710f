/*
 * Countdown for the activity's tv_getcode label. While the timer runs, the label shows the
 * remaining seconds in grey and ignores clicks. On finish, the label becomes clickable again and
 * shows its retry text in cl_ff7500.
 */
package app.listener;

import android.os.CountDownTimer;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.RegisterActivity;

public class RegisterCountDownTimer extends CountDownTimer {

    private final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tv_getcode.setTextColor(activity.getResources().getColor(R.color.cl_b5b5b5));
        // Integer division truncates, so 4,999 ms left shows as 4 seconds.
        activity.tv_getcode.setText("重新获取( " + (millisUntilFinished / 1000) + "秒 )");
        activity.tv_getcode.setClickable(false);
    }

    @Override
    public void onFinish() {
        activity.tv_getcode.setClickable(true);
        activity.tv_getcode.setText("重新获取");
        activity.tv_getcode.setTextColor(activity.getResources().getColor(R.color.cl_ff7500));
    }
}
