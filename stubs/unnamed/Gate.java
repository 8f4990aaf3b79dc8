// Stand-in for a broadcast receiver's dispatch gate: only the members this app calls.
package unnamed;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/** Picks the handler of a broadcast and times it against the receiver's budget. */
public final class Gate {
    private final Map<Object, BroadcastHandler> handlers;
    /** Uptime in milliseconds when the broadcast arrived. */
    public final long startTime;
    public final ScheduledExecutorService scheduler;

    public Gate(Map<Object, BroadcastHandler> handlers, long startTime, ScheduledExecutorService scheduler) {
        this.handlers = handlers;
        this.startTime = startTime;
        this.scheduler = scheduler;
    }

    public BroadcastHandler handlerFor(Object key) {
        BroadcastHandler handler = handlers.get(key);
        if (handler == null) {
            throw new IllegalArgumentException("No handler for " + key);
        }
        return handler;
    }
}
