/*
 * Holds the ordered host names that HostResolveTask tries, together with a single-thread executor
 * on which such tasks can run.
 */
package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HostPool {
    public final String[] hosts;

    public ExecutorService executor;

    public HostPool() {
        hosts = new String[]{"primary.host.example", "secondary.host.example"};
        executor = Executors.newSingleThreadExecutor();
    }
}
