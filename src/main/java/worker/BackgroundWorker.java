/*
 * doWork may throw any checked exception, so a caller has to catch Exception.
 */
package worker;

/**
 * A unit of background work; app.crash.GuardedTask runs it and logs what it throws.
 */
public interface BackgroundWorker {
    void doWork() throws Exception;
}
