/*
 * Resolves each host in the pool in order and returns the first name whose lookup gives an address
 * outside a set of excluded values. If no host qualifies, it returns the literal primary host
 * name. Each lookup runs while holding the HostPool lock, so tasks that share a pool resolve one
 * host at a time.
 */
package app.util2;

import java.net.InetAddress;
import java.util.concurrent.Callable;

import config.SdkConfig;

public class HostResolveTask implements Callable {
    public final HostPool hostPool;

    public HostResolveTask(HostPool hostPool) {
        this.hostPool = hostPool;
    }

    /**
     * Returns the first host name that resolves to a usable address,
     * or the first default host when none does.
     */
    @Override
    public Object call() {
        String[] hosts = this.hostPool.hosts;

        for (String host : hosts) {
            String resolveAddr = host;

            // Holding the pool lock serializes DNS lookups across every task that shares this
            // HostPool.
            synchronized (this.hostPool) {
                long nowTime = System.currentTimeMillis();
                boolean usable = false;

                try {
                    InetAddress[] addresses = InetAddress.getAllByName(host);

                    if (null != addresses) {
                        for (InetAddress address : addresses) {
                            if (null == address) {
                                continue;
                            }

                            String ip = address.getHostAddress();

                            if ("0.0.0.0".equals(ip) ||
                                    "255.255.255.255".equals(ip) ||
                                    "127.0.0.1".equals(ip) ||
                                    "224.0.0.1".equals(ip) ||
                                    ip.startsWith("169.254.") ||
                                    ip.contains(" ") ||
                                    ip.startsWith("::")) {
                                int logLevel = SdkConfig.logLevel;

                                continue;
                            }

                            int logLevel = SdkConfig.logLevel;

                            // One acceptable address is enough, so the loop stops at the first
                            // one.
                            usable = true;

                            break;
                        }
                    }
                } catch (Throwable e) {
                    // A failed lookup, such as an unknown host, leaves usable false, so the next
                    // host is tried.
                    e.printStackTrace();
                    nowTime = System.currentTimeMillis();

                    int logLevel = SdkConfig.logLevel;
                }

                // Clearing the name marks this host as rejected, so the outer loop moves on.
                if (!usable) {
                    resolveAddr = null;
                }
            }

            if (null != resolveAddr) {
                return resolveAddr;
            }
        }

        // Reached when every host fails or is rejected; this is the same name as the pool's first
        // entry.
        return "primary.host.example";
    }
}
