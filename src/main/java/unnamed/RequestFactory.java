package unnamed;

import java.time.Instant;
import java.util.Optional;

/** A read the data screens ask for: one data type in a time range, or one record of it by uid. */
public interface RequestFactory {
    HealthDataType getDataType();

    Instant getStartTime();

    Instant getEndTime();

    /** Present for a read of a single record. */
    Optional<String> getRecordUid();
}
