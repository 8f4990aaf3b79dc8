/*
 * Turns each session record from the inner cursor into a TYPE_A duration record: the session's
 * length in milliseconds, minus the time covered by selected activity segments read as TYPE_C
 * subtype data under the session's row id. moveNext does all the work and caches the built record
 * in current, which getRecord returns. The inner cursor must be a DataCursor yielding
 * IntervalData2 records, and the session passed in is used for the subtype lookup.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.io.IOException;
import java.util.List;

public final class DurationCursor implements RecordCursor {

    /**
     * Record built by the last successful moveNext; null before the first one.
     */
    private IntervalRecord current;

    private boolean closed = false;

    private final RecordCursor cursor;

    private final SqlDatabaseSession query;

    public DurationCursor(final RecordCursor recordCursor, final SqlDatabaseSession query) {

        this.cursor = recordCursor;
        this.query = query;
    }

    @Override // unnamed.RecordCursor
    public final DataRecord getRecord() {

        if (this.closed) {
            throw new IllegalStateException("Cursor is already closed.");
        } else {
            return this.current;
        }
    }

    @Override // unnamed.RecordCursor
    public final boolean moveNext() throws IOException {

        if (this.closed) {
            return false;
        }
        RecordCursor cursor = this.cursor;
        if (!cursor.moveNext()) {
            close();
            return false;
        }
        IntervalData2 dataRecord = (IntervalData2) ((DataCursor) cursor).getRecord();
        Instant startTime = dataRecord.startTime;
        Instant endTime = dataRecord.endTime;
        long milliDuration = Duration.between(startTime, endTime).toMillis();
        SqlDatabaseSession query = this.query;
        long rowId = dataRecord.rowId;
        ActivitySessionType type = IntervalDataTypes.TYPE_C;
        // Subtype data for this row; when it has no segments entry the default empty list applies,
        // so the full session length is kept.
        ImmutableMap subMap = SubtypeDataUtils.readSubtypeDataByType(type, query, rowId);
        NamedField2 segmentsKey = type.segments;
        int sizeHint = ImmutableList.INIT_FLAG;
        List segments = (List) subMap.getOrDefault(segmentsKey, EmptyList.EMPTY);
        // Null check: a segments entry mapped to null throws NullPointerException here.
        segments.getClass();
        // Time spent in activity types 44 and 39 is taken out of the session's duration
        for (TimeSpanSource segment : (List<TimeSpanSource>) segments) {
            if (segment instanceof ActivitySegment) {
                int desiredType = ((ActivitySegment) segment).type;
                if (desiredType != 44 && desiredType != 39) {
                    continue;
                }
                Instant segmentStart = segment.getStartTime();
                // Each counted segment is clipped to the session. E.g. session 10:00–11:00
                // (3,600,000 ms) with segment 10:50–11:10 clips to 10:50–11:00 and subtracts
                // 600,000, leaving 3,000,000. A segment wholly outside the session gives a
                // negative span, which Math.max turns into 0.
                if (!segmentStart.isAfter(startTime)) {
                    segmentStart = startTime;
                }
                Instant segmentEnd = segment.getEndTime();
                if (segmentEnd.isAfter(endTime)) {
                    segmentEnd = endTime;
                }
                milliDuration -= Math.max(0, Duration.between(segmentStart, segmentEnd).toMillis());
            }
        }
        ActiveTimeRecordType durationType = IntervalDataTypes.TYPE_A;
        IntervalRecordBuilder builder = IntervalRecord.createRecord(durationType, ApplicationId.platform(), startTime, endTime);
        String fieldName = durationType.timeField.name;
        // The same remaining duration is stored twice: as a double field on the builder and as a
        // long in the values blob.
        builder.putDoubleValue(fieldName, milliDuration);
        SleepSubtypeSchema.Builder values = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        values.putLong(fieldName, milliDuration);
        builder.setValuesBlob((SleepSubtypeSchema) values.build());
        builder.startZoneOffset = dataRecord.startZoneOffset;
        builder.endZoneOffset = dataRecord.endZoneOffset;
        this.current = builder.build();
        return true;
    }

    @Override // unnamed.RecordCursor
    public final void close() throws IOException {

        if (!this.closed) {
            RecordCursor cursor = this.cursor;
            cursor.close();
            this.closed = true;
        }
    }
}
