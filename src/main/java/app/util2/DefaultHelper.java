package app.util2;

import arch.TaskExecutor;

/**
 * Shared instance field that the code shown here never assigns.
 */
public class DefaultHelper extends TaskExecutor {
    /**
     * Volatile, so an instance published by one thread is visible to others.
     */
    public static volatile DefaultHelper instance = null;

    public DefaultHelper() {
        super(2);
    }

}
