/*
 * Token event listener that init installs on AuthConfigHolder; it keeps just the manager
 * reference.
 */
package app.login.sdk;

import carrier.auth.AuthConfigHolder;

public class TokenCallbackBridge implements AuthConfigHolder.TokenEventListener {
    public final OneKeyLoginManager manager;

    public TokenCallbackBridge(OneKeyLoginManager manager) {
        this.manager = manager;
    }
}
