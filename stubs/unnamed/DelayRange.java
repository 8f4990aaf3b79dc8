// Stand-in for the closed range of initial delays given to a work request: each enqueue waits a
// delay picked uniformly between the bounds.
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public final class DelayRange implements java.io.Serializable {
    public final TimeSpan min;
    public final TimeSpan max;

    private DelayRange(TimeSpan min, TimeSpan max) {
        if (min.toMillis() > max.toMillis()) {
            throw new IllegalArgumentException("Invalid range: " + min + " > " + max);
        }
        this.min = min;
        this.max = max;
    }

    public static DelayRange between(TimeSpan min, TimeSpan max) {
        return new DelayRange(min, max);
    }

    long pickMillis() {
        long lo = min.toMillis();
        long hi = max.toMillis();
        return lo == hi ? lo : ThreadLocalRandom.current().nextLong(lo, hi + 1);
    }
}
