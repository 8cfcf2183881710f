/*
 * Registers the app ID with MainActivity's WeChat API object each time a broadcast reaches this
 * receiver.
 */
package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovik.douyin_android.activity.MainActivity;

public class WxRegisterReceiver extends BroadcastReceiver {

    public final MainActivity activity;

    public WxRegisterReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so the filter the receiver is registered with decides when
        // this runs.
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
