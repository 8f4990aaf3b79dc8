/*
 * Collects an interval statistics record for one SeriesDataType: time-stamped values, minimum,
 * maximum and mean aggregates, start and end times with optional offsets, and an origin sample
 * UID. Each setter checks that a value or aggregate has the builder's data type before storing it,
 * and the alternative spellings only forward to those setters. build widens the interval over the
 * added values, checks both ends, copies the state into the fields StatisticsRecord reads and
 * passes itself to that constructor, so all setting must happen before build.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

import java.util.Set;
import java.util.TreeMap;

public final class DataSeriesBuilder extends AbstractSampleBuilder {

    public final SeriesDataType dataType;

    /**
     * Series values keyed by timestamp millis in ascending order; build reads only the first and
     * last keys to widen the interval.
     */
    public final TreeMap valuesByTime = new TreeMap();
    /** The same map, under the name StatisticsRecord reads. */
    public final TreeMap values = valuesByTime;

    public AggregatedValue meanValue;

    public AggregatedValue maximumValue;

    public AggregatedValue minimumValue;

    public String originSampleUid;

    /**
     * When values were added, build leaves this at least one millisecond past the last value's
     * timestamp.
     */
    public Instant endTime;

    public ZoneOffset endOffset;
    public Instant startTime;
    public ZoneOffset startOffset;
    /** The device, where a caller sets it directly; build falls back to the inherited metadata. */
    public DeviceInfo device;
    /** The recording method (the record's data version), where a caller sets it directly. */
    public int recordingMethod;
    /**
     * Resolved in build: recordingMethod when non-zero, else this value when already non-zero,
     * else the inherited priority; e.g. 0, 0 and priority 3 give 3.
     */
    public int dataVersion;

    // The builder state under the names StatisticsRecord reads; build fills them in.
    public String dataOrigin;
    public KeyValue startAndMetadata;
    public Instant rangeStart;
    public ZoneOffset rangeStartOffset;
    public AggregatedValue minValue;
    public AggregatedValue maxValue;
    public AggregatedValue avgValue;
    public String title;
    public long count;
    public String originId;

    /**
     * Passes every double and long field of the aggregate, with its value, to SampleChecks, so an
     * aggregate is checked field by field before any setter stores it.
     */
    private static final void validateAggregate(AggregatedValue aggregate) {
        for (LabeledRange field : (Set<LabeledRange>) aggregate.doubleValues.keySet()) {
            SampleChecks.checkDoubleValue(field, aggregate.getDouble(field));
        }

        for (RangedField rfield : (Set<RangedField>) aggregate.longValues.keySet()) {
            SampleChecks.checkLongValue(rfield, aggregate.getLong(rfield));
        }
    }

    /**
     * Keys the value by its timestamp in millis, so a second value with the same timestamp
     * replaces the first; a value of another data type fails the argument check before anything is
     * stored.
     */
    public final void addValue(SeriesStatistics value) {
        SeriesDataType aType = value.dataType;
        SeriesDataType dType = dataType;
        Preconditions2.checkArgument(
                aType.equals(dType),
                "DataTypes mismatch between SeriesData(%s) and SeriesValue(%s)",
                dType.getName(),
                aType.getName());
        Long mills = value.getTimestampMillis();
        valuesByTime.put(
                mills,
                value);
    }

    /**
     * Stores the aggregate as maximumValue, which setMaxValue also reaches, after the type check
     * and field validation, so a rejected aggregate leaves the earlier one in place.
     */
    public final void setLastValue(AggregatedValue aggregates) {
        DataTypeDefinition aType = aggregates.dataType;
        SeriesDataType dType = dataType;
        Preconditions2.checkArgument(
                aType.equals(dType),
                "DataTypes mismatch between SeriesData(%s) and AggregatedValue(%s)",
                dType.getName(),
                aType.getName());
        validateAggregate(aggregates);
        maximumValue = aggregates;
    }

    /**
     * The offset is the one the zone has at the given instant, read from the untruncated time, so
     * a zone with daylight saving gives a different offset depending on the date.
     */
    public final void setEndTimeInZone(Instant endTime, ZoneId endZone) {
        this.endTime = HealthDataUtils.truncateToMillis(endTime);
        endOffset = endZone.getRules().getOffset(endTime);
    }

    /**
     * Also clears any offset left by an earlier setEndTimeInZone call.
     */
    public final void setEndTime(Instant endTime) {
        this.endTime = HealthDataUtils.truncateToMillis(endTime);
        endOffset = null;
    }

    public final void setMinimumValue(AggregatedValue values) {
        DataTypeDefinition aDataType = values.dataType;
        SeriesDataType dataType = this.dataType;
        Preconditions2.checkArgument(
                aDataType.equals(dataType),
                "DataTypes mismatch between SeriesData(%s) and AggregatedValue(%s)",
                dataType.getName(),
                aDataType.getName());
        validateAggregate(values);
        minimumValue = values;
    }

    public final void setMeanValue(AggregatedValue values) {
        DataTypeDefinition aDataType = values.dataType;
        SeriesDataType dataType = this.dataType;
        Preconditions2.checkArgument(
                aDataType.equals(dataType),
                "DataTypes mismatch between SeriesData(%s) and AggregatedValue(%s)",
                dataType.getName(),
                aDataType.getName());
        validateAggregate(values);
        meanValue = values;
    }

    /**
     * The UID can be set once per builder: a second call is rejected by the state check even with
     * the same value, and null or empty is rejected.
     */
    public final void setOriginSampleUid(String originSampleUid) {
        Preconditions2.checkState(this.originSampleUid == null, "Origin sample UID is read only");
        Preconditions2.checkArgument(
                !Preconditions2.isNullOrEmpty(originSampleUid),
                "Origin sample UID cannot be null or empty");
        this.originSampleUid = originSampleUid;
    }

    public final void setStartTimeInZone(Instant startTime, ZoneId startZone) {
        this.startTime = HealthDataUtils.truncateToMillis(startTime);
        this.startOffset = startZone.getRules().getOffset(startTime);
    }

    public final void setStartTime(Instant startTime) {
        this.startTime = HealthDataUtils.truncateToMillis(startTime);
        this.startOffset = null;
    }

    public DataSeriesBuilder(SeriesDataType dataType) {
        this.dataType = dataType;
    }

    // Spellings some callers use.
    public final void addDataPoint(SeriesStatistics value) { addValue(value); }
    public final void setMetadata(ApplicationId dataOrigin) { setSource(dataOrigin); }
    public final void setDataOrigin(String uid) { setName(uid); }
    public final void setOriginId(String originSampleUid) { setOriginSampleUid(originSampleUid); }
    // A series record keeps its start in endTime/endOffset and its end in rangeStart/rangeStartOffset
    // (as the store, the sync writer and the platform converter read them), so these spellings,
    // named after the record's fields, set the builder's start and end respectively.
    public final void setEndTimeWithOffset(Instant start, ZoneOffset offset) { setStartTimeInZone(start, offset); }
    public final void setRangeStartWithOffset(Instant end, ZoneOffset offset) { setEndTimeInZone(end, offset); }
    public final void setRangeStart(Instant end) { setEndTime(end); }
    public final void setMinValue(AggregatedValue values) { setMinimumValue(values); }
    public final void setMaxValue(AggregatedValue values) { setLastValue(values); }
    public final void setAvgValue(AggregatedValue values) { setMeanValue(values); }
    public final void setTitle(String clientId) { setSourceName(clientId); }
    public final void setCount(long clientVersion) { setSequenceNumber(clientVersion); }

    @Override
    protected final IntervalDataRecord build() {
        TreeMap values = valuesByTime;
        // widen the interval so that it covers every added value
        if (!values.isEmpty()) {
            // Start only moves earlier and end only later: with values at 1000 and 5000 ms and no
            // times set, start becomes 1000 and end 5001; a start of 2000 is pulled back to 1000.
            if (startTime == null || (Long) values.firstKey() < startTime.toEpochMilli()) {
                startTime = Instant.ofEpochMilli((Long) values.firstKey());
            }
            // The >= keeps the end strictly after the last value, so an end of exactly 5000 with a
            // value at 5000 also becomes 5001.
            if (endTime == null || (Long) values.lastKey() >= endTime.toEpochMilli()) {
                endTime = Instant.ofEpochMilli((Long) values.lastKey() + 1L);
            }
        }

        Preconditions2.checkState(startTime != null, "startTime must be set");

        Preconditions2.checkState(endTime != null, "endTime must be set");

        // Equal start and end can pass only when no value was added, since a widened end always
        // lies past the first value.
        Preconditions2.checkState(!startTime.isAfter(endTime),
                "startTime must be earlier or equal to endTime");

        // These copies take the inherited name, origin, source name and sequence number plus this
        // builder's aggregates and UID into the fields StatisticsRecord reads, so they must run
        // before the constructor call.
        dataOrigin = name;
        startAndMetadata = origin;
        // The record reads its start from startTime/startOffset into endTime/endOffset and its end
        // from here.
        rangeStart = endTime;
        rangeStartOffset = endOffset;
        minValue = minimumValue;
        maxValue = maximumValue;
        avgValue = meanValue;
        title = sourceName;
        count = sequenceNumber;
        originId = originSampleUid;
        // A device set directly wins; otherwise the inherited metadata is used, which may itself
        // be null.
        if (device == null) {
            device = metadata;
        }
        if (recordingMethod != 0) {
            dataVersion = recordingMethod;
        } else if (dataVersion == 0) {
            dataVersion = priority;
        }
        return new StatisticsRecord(this);
    }
}
