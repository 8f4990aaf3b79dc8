// Stand-in for a registry of handlers per component type: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Handlers registered per component class; each entry is dispatched to those of its class. */
public final class ComponentHandlerRegistry {
    private final Map<Class<?>, List<ComponentHandler>> handlers = new HashMap<>();
    public final Executor executor;

    public ComponentHandlerRegistry(Executor executor) {
        this.executor = executor;
    }

    public synchronized void register(Class<?> type, ComponentHandler handler) {
        handlers.computeIfAbsent(type, k -> new ArrayList<>()).add(handler);
    }

    public synchronized List<ComponentHandler> getHandlers(Class<?> type) {
        return new ArrayList<>(handlers.getOrDefault(type, List.of()));
    }

    /** Runs {@code handler} on {@code entry}; a handler that throws gives a failed future. */
    public static FutureResult dispatch(ComponentEntry entry, ComponentHandler handler) {
        try {
            return handler.handle(entry);
        } catch (RuntimeException e) {
            return Futures.immediateFailedFuture(e);
        }
    }
}
