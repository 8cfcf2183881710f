/*
 * Receives QbSdk pre-init callbacks. Only onViewInitFinished acts, logging its boolean result
 * under the "app" tag.
 */
package app.listener;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.dorvovik.douyin_android.activity.MainActivity;

public class X5InitCallback implements QbSdk.PreInitCallback {

    public X5InitCallback(MainActivity activity) {

    }

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean b) {
        Log.d("app", " onViewInitFinished is " + b);
    }
}
