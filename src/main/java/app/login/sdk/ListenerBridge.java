/*
 * Links CarrierAuth's listener back to the manager; init installs it, and it holds only the
 * manager reference.
 */
package app.login.sdk;

import carrier.auth.CarrierAuth;

public class ListenerBridge implements CarrierAuth.AuthListener {
    public final OneKeyLoginManager manager;

    public ListenerBridge(OneKeyLoginManager manager) {
        this.manager = manager;
    }
}
