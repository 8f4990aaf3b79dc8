package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the aggregate builders: the data type, the time range, the zone offset and the apps the
 * aggregate was computed from.
 */
public abstract class AbstractAggregateBuilder {
    public final DataTypeDefinition dataType;
    /** The range set so far; null until a start or end is set. */
    public TimeInterval interval;
    public ZoneOffset zoneOffset;
    /** ApplicationIds. */
    public Collection appIds = new ArrayList();
    private final IntervalBuilder range = new IntervalBuilder();

    protected AbstractAggregateBuilder(DataTypeDefinition dataType) {
        dataType.getClass();
        this.dataType = dataType;
    }

    protected abstract AggregateRecord build();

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

    public final void setDataOrigins(Collection dataOrigins) {
        this.appIds = new ArrayList(dataOrigins);
    }

    /**
     * The value must be of this builder's type. Its values are not held to one record's field
     * range: a total of many records may lie above it, and a prorated one round to 0.
     */
    protected final void validateValue(AggregatedValue value) {
        Preconditions2.checkArgument(value.dataType.equals(dataType),
                "DataTypes mismatch between aggregate (%s) and value (%s)", dataType.getName(), value.dataType.getName());
    }
}
