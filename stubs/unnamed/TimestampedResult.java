// Stand-in for the app framework's timestamped value: only the members this app calls.
package unnamed;

import java.time.Instant;
import java.util.Objects;

/** A value with the time it was obtained and whether it is fresh (loaded now rather than cached). */
public final class TimestampedResult {
    public final Object value;
    public final Instant timestamp;
    public final boolean fresh;

    public TimestampedResult(Object value, Instant timestamp, boolean fresh) {
        this.value = Objects.requireNonNull(value);
        this.timestamp = Objects.requireNonNull(timestamp);
        this.fresh = fresh;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimestampedResult && ((TimestampedResult) o).value.equals(value)
                && ((TimestampedResult) o).timestamp.equals(timestamp) && ((TimestampedResult) o).fresh == fresh;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, timestamp, fresh);
    }

    @Override
    public String toString() {
        return "TimestampedResult{" + value + " at " + timestamp + (fresh ? ", fresh}" : "}");
    }
}
