/*
 * Keeps the launcher screen up for the timer's length and then moves on. If the stored
 * "is_first_init" value is anything but 1, the guide opens; otherwise MainActivity opens. Either
 * way LauncherActivity is finished.
 */
package app.listener;

import android.content.Intent;
import android.os.CountDownTimer;

import com.dorvovik.douyin_android.activity.GuideActivity;
import com.dorvovik.douyin_android.activity.LauncherActivity;
import com.dorvovik.douyin_android.activity.MainActivity;

import app.util.PrefsUtils;

public class LaunchCountDownTimer extends CountDownTimer {

    public final LauncherActivity activity;

    public LaunchCountDownTimer(LauncherActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        Intent intent;
        // When nothing is stored, the default of 0 applies and the guide is chosen.
        Integer result = PrefsUtils.getValue(activity, "is_first_init", 0);
        // The null check guards the unboxing in result != 1.
        if (result == null || result != 1) {
            intent = new Intent(activity, GuideActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
