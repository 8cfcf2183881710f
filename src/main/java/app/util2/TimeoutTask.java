/*
 * TimerTask that holds the request's context until the timer fires on its own thread, then reports
 * code 1023 through AuthConfigHolder.
 */
package app.util2;

import android.os.SystemClock;

import java.util.TimerTask;

import carrier.auth.AuthConfigHolder;

/**
 * Fires when getPhoneInfo has not answered within the stored timeout and reports the request as
 * failed, so the caller falls back from one-key login.
 */
public class TimeoutTask extends TimerTask {
    public final String deviceInfo;
    public final int operatorType;
    public final long startUptime;
    public final long seq;
    public final long timeout;

    /**
     * All values are captured when the task is created, so the report describes the request that
     * scheduled it.
     */
    public TimeoutTask(String deviceInfo, int operatorType, long startUptime, long seq, long timeout) {
        this.deviceInfo = deviceInfo;
        this.operatorType = operatorType;
        this.startUptime = startUptime;
        this.seq = seq;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        // The same text serves as both the message and the detail of the error result.
        String message = "获取手机号超时";
        // The elapsed time uses uptimeMillis, the same clock as startUptime, which leaves out deep
        // sleep. This call runs on the Timer's thread, not the main thread.
        AuthConfigHolder.getInstance().notifyFailure(1023, deviceInfo,
                StringUtils.buildErrorMessage(1023, message, message), operatorType, "1023", "timeout",
                SystemClock.uptimeMillis() - startUptime, seq, timeout, false);
    }
}
