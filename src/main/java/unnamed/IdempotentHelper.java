package unnamed;

import java.time.Instant;

/**
 * The step of a read that may reach into the past: it runs the read for the caller. How far back
 * a caller may read (its historic access) is enforced by the storage query itself, which gets the
 * caller from the same input; start is the earliest instant the request asks for.
 */
public final class IdempotentHelper implements Mapper {
    private final Mapper read;
    public final Instant start;

    public IdempotentHelper(RequestDispatcher dispatcher, Mapper read, Instant start, MetricsEventBuilder event, int kind) {
        this.read = read;
        this.start = start;
    }

    @Override
    public final Object apply(Object caller) {
        return this.read.apply(caller);
    }
}
