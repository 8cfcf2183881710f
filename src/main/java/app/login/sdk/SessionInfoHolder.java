/*
 * Session listener that reads the device ID from the manager's context once, when it is built, so
 * later changes to the ID are not seen.
 */
package app.login.sdk;

import app.util2.PermissionUtil;

import carrier.auth.SessionContract;

public class SessionInfoHolder implements SessionContract.SessionListener {
    public final OneKeyLoginManager manager;
    public String deviceInfo;

    public SessionInfoHolder(OneKeyLoginManager manager) {
        this.manager = manager;
        this.deviceInfo = PermissionUtil.getDeviceId(manager.appContext);
    }
}
