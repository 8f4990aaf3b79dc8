/*
 * Bundles the event dispatcher, event logger, services object and executor that the adapter
 * sources of one screen share, so they can be passed to each source together.
 */
package unnamed;

import java.util.concurrent.Executor;

/** What every {@link AdapterSource} of a screen shares. */
public final class AdapterDependencies {
    public final EventDispatcher eventDispatcher;
    public final EventLogger eventLogger;
    public final Object services;
    public final Executor executor;

    public AdapterDependencies(EventDispatcher eventDispatcher, EventLogger eventLogger, Object services, Executor executor) {
        this.eventDispatcher = eventDispatcher;
        this.eventLogger = eventLogger;
        this.services = services;
        this.executor = executor;
    }
}
