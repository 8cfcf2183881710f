/*
 * Runnable that shows the given message as a toast on the given activity when it runs, as
 * showToast posts it to the UI thread.
 */
package com.dorvovik.douyin_android.activity;

import app.util.AppUtils;

public class ToastRunnable implements Runnable{
    public final BaseActivity activity;
    public final String message;
    public ToastRunnable(BaseActivity activity_, String message_){
        activity = activity_;
        message = message_;
    }
    @Override
    public void run(){
        AppUtils.showToast(activity, message);
    }
}
