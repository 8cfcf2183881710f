/*
 * Handles taps on the dialog's send-code text by requesting an SMS code and starting a fresh
 * countdown that writes into the tapped view.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.SendCodeCallback;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public class SendCodeListener implements View.OnClickListener {
    public final UnRegisterActivity activity;
    public final TextView sendMsg;

    public SendCodeListener(UnRegisterActivity unRegisterActivity, TextView tvSendMsg) {
        this.activity = unRegisterActivity;
        this.sendMsg = tvSendMsg;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.getAsync(activity.presenter.prefs.getUrl("API_GET_SMS_CODE_WITHOUT_PHONE"), new HashMap<>(), new SendCodeCallback(this.activity));
        // Runs 60,000 ms with 1,000 ms ticks, and is stored on the activity so its cancel button
        // and onDestroy can stop it.
        activity.countDownTimer = new CodeCountDownTimer(this,60 * 1000, 1000);
        activity.countDownTimer.start();
    }
}
