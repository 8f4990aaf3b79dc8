package unnamed;

import java.util.concurrent.Executor;

/**
 * One subscribed list source: its data provider, the dispatcher that records each load's outcome,
 * and the content-key registry whose writes make it reload.
 */
public final class AdapterSource {
    public final AdapterDataProvider provider;
    public final EventDispatcher eventDispatcher;
    public final EventLogger eventLogger;
    public final Object services;
    public final Executor executor;

    public AdapterSource(AdapterDataProvider provider, EventDispatcher eventDispatcher, EventLogger eventLogger, Object services, Executor executor) {
        this.provider = provider;
        this.eventDispatcher = eventDispatcher;
        this.eventLogger = eventLogger;
        this.services = services;
        this.executor = executor;
    }

    /** Starts a load; its outcome is recorded on {@code attributes}. */
    public FutureResult load(Attributes attributes) {
        FutureResult result = provider.load();
        eventDispatcher.dispatch(attributes, result);
        return result;
    }
}
