package unnamed;

import java.time.Instant;

/**
 * An entry of the recent data access list while it is being grouped: the builder of the entry,
 * and the time of the newest and of the oldest access log merged into it so far.
 */
public final class Event2 {
    /** A {@link RecentDataAccessEntryBuilder}. */
    public Object builder;
    /** The newest log's time; it stays fixed once the entry is started. */
    public Instant firstInstant;
    /** The oldest log merged so far; it moves with each merged log. */
    public Instant lastInstant;

    /** The argument is unused: it only tells this constructor apart. */
    public Event2(Object unused) {
    }
}
