// Stand-in for the clock helpers: only the members this app calls.
package unnamed;

import android.os.SystemClock;

import java.time.Duration;

public final class Clock {
    /** The system clock, for the holders that keep one; its readings are the static members. */
    public Clock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    /** Time since boot, not counting deep sleep. */
    public static Duration uptime() {
        return Duration.ofMillis(SystemClock.uptimeMillis());
    }

    /** A future that is already a listenable future, unchanged (spelling some callers use). */
    public static FutureResult asFuture(FutureResult future) {
        return future;
    }

    // Spelling some callers use (the task-to-future bridge, TaskAdapters.toFuture).
    public static FutureResult toFuture(PendingTask task) {
        return TaskAdapters.toFuture(task);
    }
}
