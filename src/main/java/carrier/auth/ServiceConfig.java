/*
 * Lazily created singleton holding the SDK context and app id as plain public fields. Nothing
 * checks what is stored in them.
 */
package carrier.auth;

import android.content.Context;

/**
 * Context and app id of the SDK, set by OneKeyLoginManager.init.
 */
public class ServiceConfig {
    public static volatile ServiceConfig instance;
    public Context context;
    public String appId;

    public static ServiceConfig getInstance() {
        if (instance == null) {
            synchronized (ServiceConfig.class) {
                if (instance == null) {
                    instance = new ServiceConfig();
                }
            }
        }
        return instance;
    }
}
