/*
 * Stores the values of one read request unchanged and returns them through the RequestFactory
 * getters, also exposing the DataReader that made it.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

/** A read made by a {@link DataReader}, which stays its reader. */
public final class RequestFactoryImpl implements RequestFactory {
    public final DataReader reader;
    private final Instant startTime;
    private final Instant endTime;
    private final HealthDataType dataType;
    private final Optional<String> recordUid;

    /**
     * recordUid arrives as a raw Optional and is kept as an Optional<String> without any check of
     * its content type.
     */
    public RequestFactoryImpl(DataReader reader, Instant startTime, Instant endTime, HealthDataType dataType,
            Optional recordUid) {
        this.reader = reader;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dataType = dataType;
        this.recordUid = recordUid;
    }

    @Override
    public HealthDataType getDataType() {
        return dataType;
    }

    @Override
    public Instant getStartTime() {
        return startTime;
    }

    @Override
    public Instant getEndTime() {
        return endTime;
    }

    @Override
    public Optional<String> getRecordUid() {
        return recordUid;
    }

    @Override
    public String toString() {
        // Appends the uid only for a single-record read: a uid of abc adds " uid abc" before the
        // closing brace, while an empty Optional adds nothing.
        return "Request{" + dataType + " " + startTime + " - " + endTime + recordUid.map(uid -> " uid " + uid).orElse("") + "}";
    }
}
