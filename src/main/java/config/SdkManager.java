/*
 * Lazy singleton with double-checked locking: only the first callers enter the lock.
 */
package config;

/**
 * Entry point of the one-key login SDK; callers only make sure it exists.
 */
public class SdkManager {
    /**
     * volatile lets a thread that skips the lock see the fully built object.
     */
    private static volatile SdkManager instance;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }
}
