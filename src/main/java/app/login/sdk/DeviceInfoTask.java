/*
 * Asks for phone-state and storage permissions from a background executor; the manager argument is
 * accepted but not kept.
 */
package app.login.sdk;

import android.content.Context;

import app.util2.PermissionUtil;

public class DeviceInfoTask implements Runnable {
    public final Context appContext;

    public DeviceInfoTask(OneKeyLoginManager manager, Context context) {
        this.appContext = context;
    }

    @Override
    public void run() {
        PermissionUtil.requestPhoneStatePermission(appContext);
        PermissionUtil.requestStoragePermission(appContext);
    }
}
