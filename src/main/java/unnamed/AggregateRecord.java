package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Set;

/**
 * One aggregate over a time range (a count or a cumulative total): its type, range, zone offset
 * and the apps whose data went into it.
 */
public interface AggregateRecord {
    DataTypeDefinition getDataType();

    Instant getStartTime();

    Instant getEndTime();

    LocalDateTime getLocalStartTime();

    LocalDateTime getLocalEndTime();

    ZoneOffset getZoneOffset();

    Set getApplicationIds();

    // Spelling some callers use.
    default Set getAppIds() {
        return getApplicationIds();
    }
}
