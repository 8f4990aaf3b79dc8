// Stand-in for the work library's duration value: an amount of a TimeUnit.
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeSpan implements java.io.Serializable {
    public final long amount;
    public final TimeUnit unit;

    public TimeSpan(long amount, TimeUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public long toMillis() {
        return unit.toMillis(amount);
    }

    @Override
    public String toString() {
        return amount + " " + unit;
    }
}
