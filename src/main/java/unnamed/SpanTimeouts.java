package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The time limits on traced requests: each timed request gets the next id of {@link #nextId} as
 * its span key and is kept in {@link #entries} (span key to its {@link TimeoutSpanRecord}, guarded
 * by the map itself) until it ends or is cancelled; {@link #executor} times the limits and
 * {@link #writer} (the error code mapper) turns failures into error codes.
 */
public final class SpanTimeouts {
    public final ScheduledExecutorService executor;
    public final Object writer;
    public final AtomicInteger nextId = new AtomicInteger();
    public final Map entries = new HashMap();
    // Spelling some callers use.
    public final Map activeSpans = entries;

    public SpanTimeouts(ScheduledExecutorService executor, Object writer) {
        this.executor = executor;
        this.writer = writer;
    }
}
