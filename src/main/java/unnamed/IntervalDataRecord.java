/*
 * Read-only view of an interval record's origin, metadata, priority, ordering data and note, on
 * top of its data type.
 */
package unnamed;

import java.time.Instant;

public interface IntervalDataRecord extends HasDataType {
    ApplicationId getSource();

    Instant getInstant();

    DeviceInfo getMetadata();

    int getPriority();

    String getSourceName();

    long getSequenceNumber();

    String getNote();
}
