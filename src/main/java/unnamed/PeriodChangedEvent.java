package unnamed;

import java.time.Instant;

/** Sent by the date navigation when the shown period changes: its type (1 day, 2 week, else month) and start. */
public final class PeriodChangedEvent implements Loggable {
    public final int periodType;
    public final Instant periodStart;

    public PeriodChangedEvent(int periodType, Instant periodStart) {
        this.periodType = periodType;
        this.periodStart = periodStart;
    }
}
