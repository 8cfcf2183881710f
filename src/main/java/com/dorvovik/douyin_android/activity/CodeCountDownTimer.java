/*
 * Drives the resend text of the SMS-code dialog. While counting down it greys the view, shows the
 * remaining seconds and blocks clicks. On finish it restores the orange "重新获取" text and allows
 * clicks again.
 */
package com.dorvovik.douyin_android.activity;

import android.os.CountDownTimer;

import com.dorvovik.douyin_android.R;

public class CodeCountDownTimer extends CountDownTimer {

    public final SendCodeListener listener;

    public CodeCountDownTimer(SendCodeListener sendCodeListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        listener = sendCodeListener;
    }

    @Override
    public void onFinish() {
        listener.sendMsg.setClickable(true);
        listener.sendMsg.setText("重新获取");
        listener.sendMsg.setTextColor(listener.activity.getResources().getColor(R.color.cl_ff7500));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.sendMsg.setTextColor(listener.activity.getResources().getColor(R.color.cl_b5b5b5));
        // Integer division floors the seconds, so 42,500 ms remaining shows 42.
        listener.sendMsg.setText("重新获取( " + millisUntilFinished / 1000 + "秒 )");
        listener.sendMsg.setClickable(false);

    }
}
