/*
 * Writes each result passed to dispatch as one debug log line under the tag "OneKeyLogin". context
 * and appId are held as fields but are not read here.
 */
package carrier.auth;

import android.content.Context;
import android.util.Log;

/**
 * Records each result OneKeyLoginManager hands to the app (page opened, number pre-fetched) in the
 * log, after the listener has been called.
 */
public class LoginDispatcher {
    /**
     * Lazily created, double-checked singleton; volatile keeps other threads from seeing a partly
     * built instance.
     */
    public static volatile LoginDispatcher instance;
    public Context context;
    public String appId;

    public static LoginDispatcher getInstance() {
        if (instance == null) {
            synchronized (LoginDispatcher.class) {
                if (instance == null) {
                    instance = new LoginDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatch(int code, String operator, int type, String stage, String success, String message, String timeout,
                         long duration, long elapsed, String resultCode, String detail, boolean cached, boolean retried) {
        // cached and retried are accepted but never logged; every other argument appears as a
        // key=value pair in one line.
        Log.d("OneKeyLogin", "code=" + code + " operator=" + operator + " type=" + type + " stage=" + stage
                + " success=" + success + " message=" + message + " timeout=" + timeout + " duration=" + duration
                + " elapsed=" + elapsed + " resultCode=" + resultCode + " detail=" + detail);
    }
}
