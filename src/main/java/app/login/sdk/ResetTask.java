/*
 * Clears the stored "uuid", sets auth mode 0, raises the priority of its thread and dispatches
 * carrier auth again for the given sub-type.
 */
package app.login.sdk;

import android.os.Process;
import android.os.SystemClock;

import app.util2.PrefsStore;

import config.SdkConfig;

import carrier.auth.CarrierAuthManager;

public class ResetTask implements Runnable {
    public final OneKeyLoginManager manager;
    public final int subType;

    @Override
    public void run() {
        PrefsStore.putString(manager.appContext, "uuid", "");
        SdkConfig.authMode.set(0);
        // -20 is the most urgent nice value Process accepts, and it affects only the thread
        // running this task.
        Process.setThreadPriority(-20);
        CarrierAuthManager auth3 = CarrierAuthManager.getInstance();
        // Uptime and wall-clock time fill the two slots where getPhoneInfo passes seq and timeout.
        auth3.dispatch(subType, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }

    public ResetTask(OneKeyLoginManager manager, int subType) {
        this.manager = manager;
        this.subType = subType;
    }
}
