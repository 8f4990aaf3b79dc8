package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

import java.util.Set;
import java.util.TreeMap;

public final class DataSeriesBuilder extends AbstractSampleBuilder {

    public final SeriesDataType dataType;

    /**
     * Keyed by timestamp millis. TreeMap keeps the keys sorted, so build reads the earliest and
     * latest directly. A second value at the same millisecond replaces the first.
     */
    public final TreeMap valuesByTime = new TreeMap();

    public AggregatedValue meanValue;

    public AggregatedValue maximumValue;

    public AggregatedValue minimumValue;

    public String originSampleUid;

    public Instant endTime;

    public ZoneOffset endOffset;
    public Instant startTime;
    public ZoneOffset startOffset;

    /**
     * Every double and long entry of the aggregate goes through SampleChecks before it is stored.
     */
    private static final void validateAggregate(AggregatedValue aggregate) {
        for (LabeledRange field : (Set<LabeledRange>) aggregate.doubleValues.keySet()) {
            SampleChecks.checkDoubleValue(field, aggregate.getDouble(field));
        }

        for (RangedField rfield : (Set<RangedField>) aggregate.longValues.keySet()) {
            SampleChecks.checkLongValue(rfield, aggregate.getLong(rfield));
        }
    }

    public final void addValue(SeriesStatistics value) {
        SeriesDataType aType = value.dataType;
        SeriesDataType dType = dataType;
        Preconditions2.checkArgument(
                aType.equals(dType),
                "DataTypes mismatch between SeriesData(%s) and SeriesValue(%s)",
                dType.getName(),
                aType.getName());
        // A null timestamp makes TreeMap.put throw NullPointerException.
        Long mills = value.getTimestampMillis();
        valuesByTime.put(
                mills,
                value);
    }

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

    public final void setEndTimeInZone(Instant endTime, ZoneId endZone) {
        this.endTime = HealthDataUtils.truncateToMillis(endTime);
        // The offset comes from the untruncated parameter, not from the stored field.
        endOffset = endZone.getRules().getOffset(endTime);
    }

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

    public final void setOriginSampleUid(String originSampleUid) {
        // Can be set once only. A second call fails even with the same value.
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

    @Override
    protected final IntervalDataRecord build() {
        TreeMap values = valuesByTime;
        // widen the interval so that it covers every added value
        if (!values.isEmpty()) {
            // Example: values at 1000 and 5000 ms, with startTime unset and endTime 3000, give
            // startTime 1000 and endTime 5001.
            if (startTime == null || (Long) values.firstKey() < startTime.toEpochMilli()) {
                startTime = Instant.ofEpochMilli((Long) values.firstKey());
            }
            // endTime ends one past the last key, so every value lies before it. A value sitting
            // exactly at endTime also widens it.
            if (endTime == null || (Long) values.lastKey() >= endTime.toEpochMilli()) {
                endTime = Instant.ofEpochMilli((Long) values.lastKey() + 1L);
            }
        }

        Preconditions2.checkState(startTime != null, "startTime must be set");

        Preconditions2.checkState(endTime != null, "endTime must be set");

        // Equal start and end times pass. The offsets are not adjusted when the interval is
        // widened.
        Preconditions2.checkState(!startTime.isAfter(endTime),
                "startTime must be earlier or equal to endTime");

        return new StatisticsRecord(this);
    }
}
