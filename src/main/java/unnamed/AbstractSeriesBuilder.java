package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;

/**
 * Base of the builders of a result series: the data type, the time range the series covers and
 * its items, in the order they were added.
 */
public abstract class AbstractSeriesBuilder {
    public final DataTypeDefinition dataType;
    /** The range set so far; null until a start or end is set. */
    public TimeInterval interval;
    public final ImmListBuilder segments = new ImmListBuilder();
    private final IntervalBuilder range = new IntervalBuilder();

    protected AbstractSeriesBuilder(DataTypeDefinition dataType) {
        dataType.getClass();
        this.dataType = dataType;
    }

    protected abstract HasSegments build();

    public final void setStartTime(Instant startTime) {
        range.applyStartTime(startTime);
        interval = new TimeInterval(range);
    }

    public final void setEndTime(Instant endTime) {
        range.applyEndTime(endTime);
        interval = new TimeInterval(range);
    }

    public final void setStartLocalTime(LocalDateTime startTime) {
        range.applyStartLocalDateTime(startTime);
        interval = new TimeInterval(range);
    }

    public final void setEndLocalTime(LocalDateTime endTime) {
        range.applyEndLocalDateTime(endTime);
        interval = new TimeInterval(range);
    }

    public final void addItem(Object item) {
        segments.add(item);
    }

    // Spelling some callers use.
    public final void addRecord(Object item) { addItem(item); }
}
