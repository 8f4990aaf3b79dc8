package unnamed;

import android.os.SystemClock;

import java.time.Duration;
import java.time.Instant;
import java.util.UUID;

/**
 * Small time helpers: the monotonic clock as a Duration, instant min/max, clamping, and ids for
 * sessions.
 */
public final class TimeUtils {
    private TimeUtils() {}

    /** Time since boot, including deep sleep; only differences between two readings mean anything. */
    public static Duration now() {
        return Duration.ofNanos(SystemClock.elapsedRealtimeNanos());
    }

    public static Instant min(Instant a, Instant b) {
        return a.isBefore(b) ? a : b;
    }

    public static Instant max(Instant a, Instant b) {
        return a.isAfter(b) ? a : b;
    }

    /** The value limited to [0, limit]. */
    public static long clamp(long value, long limit) {
        return Math.max(0L, Math.min(value, limit));
    }

    /** A new random session id. */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }
}
