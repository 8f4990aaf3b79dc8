package unnamed;

/**
 * The period chosen in the deletion time-range dialog, as a time range kind (2: last 24 hours,
 * 3: last 7 days, 4: last 30 days, 5: all time).
 */
public final class TimeRangeSelectedEvent implements Loggable {
    private final int range;

    public TimeRangeSelectedEvent(int range) {
        this.range = range;
    }

    public final int getRange() {
        return range;
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof TimeRangeSelectedEvent && ((TimeRangeSelectedEvent) o).range == range);
    }

    @Override
    public final int hashCode() {
        return range ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return "TimeRangeSelectedEvent{range=" + range + "}";
    }
}
