/*
 * Keeps a concurrent map of registered entries plus one lazily created initializer derived from a
 * connection's settings future.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class LazyInitRegistry {
    public final ConcurrentMap registry = new ConcurrentHashMap();
    public FutureResult initializer = null;

    /**
     * Synchronized so only the first call creates the initializer; later calls, even with another
     * connection, leave it unchanged.
     */
    public final synchronized void initOnce(Connection meterSwitchSettingsV2Connection) {
        if (this.initializer == null) {
            this.initializer = Futures.transform(meterSwitchSettingsV2Connection.settings, new IndexedCallback(this, 15), meterSwitchSettingsV2Connection.executor());
            return;
        }
    }
}
