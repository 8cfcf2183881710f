/*
 * Single static slot for the timeout Timer, shared by every request.
 */
package app.util2;

import java.util.Timer;

/**
 * The one Timer that schedules the one-key-login timeout; created on first use by
 * OneKeyLoginManager.
 */
public class TimerHolder {

    public static Timer timer;

    /**
     * Cancels the pending timeout, if any, and drops the timer so the next request makes a new one.
     */
    public static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so the slot is cleared for a fresh one.
            timer = null;
        }
    }
}
