/*
 * Event listener that init installs on CarrierAuthManager; it holds only a reference to the
 * manager.
 */
package app.login.sdk;

import carrier.auth.CarrierAuthManager;

public class SdkCallbackBridge implements CarrierAuthManager.AuthEventListener {
    public final OneKeyLoginManager manager;

    public SdkCallbackBridge(OneKeyLoginManager manager) {
        this.manager = manager;
    }
}
