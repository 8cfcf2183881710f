/*
 * Writes number-check outcomes as one debug log line tagged "CarrierAuth". It uses the same
 * thirteen-argument shape as LoginDispatcher.dispatch.
 */
package carrier.auth;

import android.util.Log;

/**
 * Records the outcome of a number check (CarrierAuth) in the log.
 */
public class ReportManager {
    /**
     * Double-checked singleton; volatile keeps a partly built instance from being seen.
     */
    public static volatile ReportManager instance;

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void report(int code, String operator, int type, String stage, String success, String message, String timeout,
                       long duration, long elapsed, String resultCode, String detail, boolean cached, boolean retried) {
        // The two boolean flags are not logged; every other argument is written as key=value.
        Log.d("CarrierAuth", "code=" + code + " operator=" + operator + " type=" + type + " stage=" + stage
                + " success=" + success + " message=" + message + " timeout=" + timeout + " duration=" + duration
                + " elapsed=" + elapsed + " resultCode=" + resultCode + " detail=" + detail);
    }
}
