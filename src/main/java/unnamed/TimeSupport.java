package unnamed;

import java.time.Instant;

/** Static helpers on instants under the name some callers use; {@link Holder} has the same two. */
public final class TimeSupport {
    private TimeSupport() {}

    /** The earlier of the two; b when they are equal. */
    public static Instant minInstant(Instant a, Instant b) {
        return Holder.minInstant(a, b);
    }

    /** The later of the two; b when they are equal. */
    public static Instant maxInstant(Instant a, Instant b) {
        return Holder.maxInstant(a, b);
    }
}
