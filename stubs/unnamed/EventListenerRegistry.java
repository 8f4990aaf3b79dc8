// Stand-in for the peer framework's per-fragment event handler registry.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** One handler per event type; no two registered types may be equal or sub- or supertypes of each other. */
public final class EventListenerRegistry {
    private final Map<Class<?>, EventHandler> handlers = new LinkedHashMap<>();

    public EventListenerRegistry() {}

    /** The arrays are ignored: the generated fragments pick this constructor. */
    public EventListenerRegistry(byte[] unused, byte[] unused2) {}

    public HandlerResult dispatchEvent(Loggable event) {
        for (Map.Entry<Class<?>, EventHandler> entry : handlers.entrySet()) {
            if (entry.getKey().isInstance(event)) {
                return entry.getValue().handle(event);
            }
        }
        return HandlerResult.DEFAULT;
    }

    public void registerEventHandler(Class type, EventHandler handler) {
        for (Class<?> registered : handlers.keySet()) {
            Checks.checkArgument(type != registered,
                    "Class %s is already registered as a listener. Are you adding the same listener twice?", type.getSimpleName());
            Checks.checkArgument(!type.isAssignableFrom(registered),
                    "For class %s, a listener is already registered as a subtype: %s", type.getSimpleName(), registered.getSimpleName());
            Checks.checkArgument(!registered.isAssignableFrom(type),
                    "For class %s, a listener is already registered as a supertype: %s", type.getSimpleName(), registered.getSimpleName());
        }
        handlers.put(type, handler);
    }

    // Spelling some callers use.
    public void addListener(Class type, EventHandler handler) { registerEventHandler(type, handler); }

    /** Drops every handler (when the fragment's view goes). */
    public void clearHandlers() {
        handlers.clear();
    }
}
