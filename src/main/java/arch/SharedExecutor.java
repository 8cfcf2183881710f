/*
 * Lazily creates one shared SharedExecutor, which answers isMainThread by asking the
 * DiskIoExecutor it wraps.
 */
package arch;

public class SharedExecutor extends AbstractExecutor{
    public AbstractExecutor delegate = new DiskIoExecutor();

    public volatile static SharedExecutor instance;

    public SharedExecutor() {
        super(0);
    }

    public static SharedExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The volatile field lets the fast path skip the lock, and the second null check stops two
        // racing threads from both constructing an instance.
        synchronized (SharedExecutor.class) {
            if (instance == null) {
                instance = new SharedExecutor();
            }
        }
        return instance;
    }

    @Override
    public boolean isMainThread() {
        return this.delegate.isMainThread();
    }

}
