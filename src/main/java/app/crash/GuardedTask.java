/*
 * Wraps a BackgroundWorker as a Runnable: run calls doWork and passes any Exception to
 * CrashLogger.logException instead of letting it escape, while Errors still propagate.
 */
package app.crash;

import worker.BackgroundWorker;

public final class GuardedTask implements Runnable {
    public final BackgroundWorker task;

    public final void run() {
        try {
            this.task.doWork();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public GuardedTask(BackgroundWorker task) {
        super();
        this.task = task;
    }
}
