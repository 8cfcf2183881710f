/*
 * Lets AuthCoordinator report log events against the manager; init installs a new instance on each
 * call.
 */
package app.login.sdk;

import carrier.auth.AuthCoordinator;

public class LogCallbackBridge implements AuthCoordinator.LogEventListener {
    public final OneKeyLoginManager manager;

    public LogCallbackBridge(OneKeyLoginManager manager) {
        this.manager = manager;
    }
}
