/*
 * Adapts AbstractExecutor to Android by passing 2 to its constructor and detecting the main thread
 * through the main Looper.
 */
package app.util2;

import android.os.Looper;

import arch.AbstractExecutor;

public class DefaultHelper extends AbstractExecutor {
    public static volatile DefaultHelper instance = null;

    public DefaultHelper() {
        super(2);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

}
