package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Collects the element events a subscriber is to log and hands them, in batches, to its sink.
 * A disabled filter collects nothing.
 */
public final class EventFilter {
    public final List pending = new ArrayList();
    private final Consumer sink;
    private volatile boolean enabled = true;

    public EventFilter(Consumer sink) {
        this.sink = sink;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes {@code event} (now in {@code mode}) for the next batch; false when disabled. */
    public boolean accept(Event event, int mode) {
        if (!enabled) {
            return false;
        }
        synchronized (pending) {
            pending.add(event);
        }
        return true;
    }

    /** Hands the collected events to the sink, oldest first. */
    public void drain() {
        List batch;
        synchronized (pending) {
            batch = new ArrayList(pending);
            pending.clear();
        }
        for (Object event : batch) {
            sink.accept(event);
        }
    }
}
