/*
 * Supplies a DiskIoExecutor whose isMainThread compares the calling thread with the main looper's
 * thread, plus a fixed pool of four worker threads named arch_disk_io_0, arch_disk_io_1 and so on.
 */
package arch;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DiskIoExecutor extends AbstractExecutor {
    public final Object lock = new Object();

    public final ExecutorService diskIoExecutor = Executors.newFixedThreadPool(4,new ThreadFactory() {
        public final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // One counter serves every thread this factory creates, so each new thread takes the
            // next number.
            thread.setName(String.format("arch_disk_io_%d", threadCounter.getAndIncrement()));
            return thread;
        }
    });

    public DiskIoExecutor() {
        super(0);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
