/*
 * Abstract value type for a record tied to a single instant with one zone offset. create seeds a
 * PointRecordBuilder with the required fields and defaults. fromRecord fills a builder from a
 * SampleCursor and returns the built record, and fromCursor forwards to it.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public abstract class PointRecord implements DataRecord {
    /**
     * dataType and time are null-checked here. A null dataOrigin is accepted and only fails in
     * build. valuesBlob defaults to SleepSubtypeSchema.defaultInstance and updateTime to the
     * epoch.
     */
    public static PointRecordBuilder create(SampleDataType dataType, ApplicationId dataOrigin, Instant time) {
        PointRecordBuilder builder = new PointRecordBuilder();
        if (dataType == null) {
            throw new NullPointerException("Null dataType");
        }
        builder.dataType = dataType;
        builder.dataOrigin = dataOrigin;
        if (time == null) {
            throw new NullPointerException("Null time");
        }
        builder.time = time;
        builder.setValuesBlob(SleepSubtypeSchema.defaultInstance);
        builder.setUpdateTime(Instant.EPOCH);
        return builder;
    }

    public static PointRecord fromRecord(SampleCursor c) {
        PointRecordBuilder builder = create(c.getDataType(), c.getPackageName(), c.getInstantTime());
        builder.timeZoneId = c.getUid();
        // The cursor's blob and update time replace the defaults from create, and the setters
        // apply the same null checks to them.
        builder.setValuesBlob(c.getContentValues());
        builder.zoneOffset = c.getZoneOffset();
        builder.setUpdateTime(c.getUpdateTime());
        return builder.build();
    }

    // Spelling some callers use.
    public static PointRecord fromCursor(SampleCursor c) {
        return fromRecord(c);
    }

    public abstract SampleDataType getDataType();

    @Override // unnamed.DataRecord
    public abstract ApplicationId getDataOrigin();

    public abstract SleepSubtypeSchema getValuesBlob();

    @Override // unnamed.DataRecord
    public DataTypeDefinition getMetadata() {
        throw null;
    }

    public abstract Instant getTime();

    public abstract ZoneOffset getZoneOffset();

    @Override // unnamed.DataRecord
    public abstract Instant getUpdateTime();

    @Override // unnamed.DataRecord
    public abstract String getTimeZoneId();
}
