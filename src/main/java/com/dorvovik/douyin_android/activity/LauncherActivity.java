/*
 * Shows the launch layout and starts a 3 s countdown that ticks once per second (3000, 1000). The
 * countdown is handed this activity. onDestroy cancels it when present, and onResume and onPause
 * mark the page for analytics.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.LaunchCountDownTimer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;

public class LauncherActivity extends AppCompatActivity {
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_launcher);
        TextView tv = findViewById(R.id.tv);
        countDownTimer = new LaunchCountDownTimer(this, 3000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from calling back into this activity after it is destroyed.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("启动页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("启动页");
    }
}
