/*
 * Abstract value type for a record spanning a start and an end instant, with a zone offset for
 * each end, a values blob, long values held as doubles and subtype data lists. Records are made
 * through IntervalRecordBuilder. createRecord and createRecordWithRowId seed a builder with the
 * required fields and defaults. fromSnapshot fills a builder from a database cursor and builds it.
 * Local date-times come from pairing each instant with its own zone offset.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;

import java.util.Map;
import java.util.Set;

public abstract class IntervalRecord implements DataRecord {
    /**
     * Same as createRecordWithRowId with row id 0; the caller can still change fields before
     * calling build.
     */
    public static IntervalRecordBuilder createRecord(IntervalDataType dataType, ApplicationId dataOrigin, Instant startTime, Instant endTime) {
        return createRecordWithRowId(dataType, dataOrigin, startTime, endTime, 0);
    }

    /**
     * dataType, startTime and endTime are checked here and throw NullPointerException at once, but
     * a null dataOrigin is accepted and only fails later in build. Defaults fill valuesBlob,
     * updateTime (the epoch) and an empty subtypeDataLists, and rowIdSet is marked so build treats
     * the row id as given.
     */
    public static IntervalRecordBuilder createRecordWithRowId(IntervalDataType dataType, ApplicationId dataOrigin, Instant startTime, Instant endTime, long rowId) {
        IntervalRecordBuilder builder = new IntervalRecordBuilder();
        if (dataType == null) {
            throw new NullPointerException("Null dataType");
        }
        builder.dataType = dataType;
        builder.dataOrigin = dataOrigin;
        builder.setStartTime(startTime);
        builder.setEndTime(endTime);
        builder.setValuesBlob(SleepSubtypeSchema.defaultInstance);
        builder.setUpdateTime(Instant.EPOCH);
        builder.rowId = rowId;
        builder.rowIdSet = (byte) 1;
        builder.subtypeDataLists = EmptyMaps.EMPTY;
        return builder;
    }

    public static IntervalRecord fromSnapshot(SqlDatabaseSession session, IntervalDataCursor c) {
        IntervalDataType dataType = c.getDataType();
        long rowId = c.getRowId();
        // Subtype data is read from the session by the cursor's row id before the builder is
        // created, so a failing lookup aborts before any record is made.
        ImmutableMap subtypeDataLists = SubtypeDataUtils.readSubtypeDataByType(dataType, session, rowId);
        IntervalRecordBuilder builder = createRecordWithRowId(dataType, c.getPackageName(), c.getStartTime(), c.getEndTime(), rowId);
        builder.timeZoneId = c.getUid();
        builder.setValuesBlob(c.getContentValues());
        builder.startZoneOffset = c.getZoneOffset();
        builder.endZoneOffset = c.getEndZoneOffset();
        builder.setUpdateTime(c.getUpdateTime());
        builder.subtypeDataLists = subtypeDataLists;
        // Each stageUuids entry holds a Long that is widened to double through putDoubleValue,
        // e.g. 42L becomes 42.0, and values above 2^53 can lose precision. In this path only
        // entries added here end up in getLongValuesAsDouble.
        for (Map.Entry entry : (Set<Map.Entry>) Collections.unmodifiableMap(c.getContentValues().stageUuids).entrySet()) {
            builder.putDoubleValue((String) entry.getKey(), ((Long) entry.getValue()).longValue());
        }
        return builder.build();
    }

    @Override // unnamed.DataRecord
    public abstract ApplicationId getDataOrigin();

    public abstract long getRowId();

    public abstract IntervalDataType getDataType();

    public abstract ImmutableMap getLongValuesAsDouble();

    public abstract ZoneOffset getEndZoneOffset();

    public abstract SleepSubtypeSchema getValuesBlob();

    @Override // unnamed.DataRecord
    public DataTypeDefinition getMetadata() {
        throw null;
    }

    public abstract ZoneOffset getStartZoneOffset();

    public abstract ImmutableMap getSubtypeDataLists();

    public abstract IntervalRecordBuilder toBuilder();

    /**
     * Pairs the start instant with the start offset, not the end one; getEndLocalDateTime pairs
     * the end instant with the end offset in the same way.
     */
    public final LocalDateTime getStartLocalDateTime() {
        return Converters.toLocalDateTime(getStartTime(), getStartZoneOffset());
    }

    public abstract Instant getStartTime();

    public final LocalDateTime getEndLocalDateTime() {
        return Converters.toLocalDateTime(getEndTime(), getEndZoneOffset());
    }

    public abstract Instant getEndTime();

    @Override // unnamed.DataRecord
    public abstract Instant getUpdateTime();

    @Override // unnamed.DataRecord
    public abstract String getTimeZoneId();
}
