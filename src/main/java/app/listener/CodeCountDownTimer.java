/*
 * Runs the resend-code cooldown on FindPwdActivity's tv_getcode. Each tick greys the button out,
 * shows the seconds left and blocks clicks. On finish it restores the orange color, the plain
 * label and clickability.
 */
package app.listener;

import android.os.CountDownTimer;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.FindPwdActivity;

public class CodeCountDownTimer extends CountDownTimer {

    public final FindPwdActivity activity;

    public CodeCountDownTimer(FindPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tv_getcode.setTextColor(activity.getResources().getColor(R.color.cl_b5b5b5));
        // Integer division truncates, so 59,500 ms left shows as 59 seconds.
        activity.tv_getcode.setText("重新获取( " + (millisUntilFinished / 1000L) + "秒 )");// 设置倒计时时间
        // Clicks are turned off again on every tick, so the code cannot be requested again until
        // onFinish turns them back on.
        activity.tv_getcode.setClickable(false);
    }

    @Override
    public void onFinish() {
        activity.tv_getcode.setClickable(true);// 重新获得点击
        activity.tv_getcode.setText("重新获取");
        activity.tv_getcode.setTextColor(activity.getResources().getColor(R.color.cl_ff7500));
    }
}
