/*
 * Helpers for health interval data. A constructor inflates and styles a home item view. Other
 * methods trim an interval record to a window and scale its values by the fraction kept, convert
 * value accessors to values blobs, and compute bucket indexes and overlaps over time intervals.
 * The SQL builders over IntervalData, SampleData and SeriesData append text and bound parameters
 * in order to a SqlDatabaseSession, so each '?' must be followed by its addLong before the next
 * fragment. The cursor builders assemble SQL in a fresh session and pass the built statement, with
 * the caller's session, to a cursor factory.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.apps.healthdata.home.phone.HomeItemView;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Optional;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class IntervalUtils {
    // Inflates the home item layout and applies the optional styled texts and background.
    public IntervalUtils(HomeItemView view, TypedArray array) {
        // Inflates with view as the root, so the findViewById lookups below search inside the new
        // children.
        LayoutInflater.from(view.getContext()).inflate(2131558500, view);
        // A null array leaves the inflated layout exactly as inflated.
        if (array != null) {
            String primaryText = array.getString(2);
            if (!Preconditions2.isNullOrEmpty(primaryText)) {
                ((TextView) view.findViewById(2131362688)).setText(primaryText);
            }
            String secondaryText = array.getString(0);
            if (!Preconditions2.isNullOrEmpty(secondaryText)) {
                TextView secondaryTextView = (TextView) view.findViewById(2131362156);
                secondaryTextView.setText(secondaryText);
                // 0 is View.VISIBLE; the secondary text view is made visible only when a non-empty
                // text is given.
                secondaryTextView.setVisibility(0);
            }
            Drawable background = array.getDrawable(1);
            if (background != null) {
                view.findViewById(2131362285).setBackground(background);
            }
        }
    }

    public static int toLayoutType(int i) {
        // Maps 0 to 1 and 2 to 3; every other input, such as 1 or 5, maps to 0.
        return i != 0 ? i != 2 ? 0 : 3 : 1;
    }

    public static IntervalRecord trimToRange(IntervalRecord intervalRecord, Instant instant, Instant instant2) {
        // The window must be non-empty and overlap the record. Its ends are then clamped to the
        // record's bounds. For example, a record from 10:00 to 12:00 trimmed to 11:00–13:00
        // becomes 11:00–12:00, keeping 60 of 120 minutes, so a stored 200 becomes 100.
        Preconditions2.checkArgument(instant.isBefore(intervalRecord.getEndTime()), "startTime must be before data.endTime to trim.");
        Preconditions2.checkArgument(instant.isBefore(instant2), "startTime must be before endTime to trim.");
        Preconditions2.checkArgument(instant2.isAfter(intervalRecord.getStartTime()), "endTime must be after data.startTime to trim.");
        if (instant.isBefore(intervalRecord.getStartTime())) {
            instant = intervalRecord.getStartTime();
        }
        if (instant2.isAfter(intervalRecord.getEndTime())) {
            instant2 = intervalRecord.getEndTime();
        }
        IntervalRecordBuilder builder = intervalRecord.toBuilder();
        builder.setStartTime(instant);
        builder.setEndTime(instant2);
        // Numeric values are scaled by the fraction of the original interval that remains.
        double durationMillis = getDurationMillis(instant, instant2);
        // Both durations come from getDurationMillis as whole milliseconds, so the ratio uses
        // truncated lengths.
        double durationMillis2 = getDurationMillis(intervalRecord.getStartTime(), intervalRecord.getEndTime());
        // Scaled entries are written back with putDoubleValue, so they keep fractional parts.
        for (Map.Entry<String, Double> entry : ((Map<String, Double>) intervalRecord.getLongValuesAsDouble()).entrySet()) {
            builder.putDoubleValue(entry.getKey(), entry.getValue().doubleValue() * (durationMillis / durationMillis2));
        }
        SleepSubtypeSchema.Builder newBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        for (Map.Entry<String, Double> entry2 : Collections.unmodifiableMap((Map<String, Double>) intervalRecord.getValuesBlob().stageRowIds).entrySet()) {
            newBuilder.putDouble(entry2.getKey(), entry2.getValue().doubleValue() * (durationMillis / durationMillis2));
        }
        for (Map.Entry<String, Long> entry3 : Collections.unmodifiableMap((Map<String, Long>) intervalRecord.getValuesBlob().stageUuids).entrySet()) {
            // Each long is multiplied by the ratio and then cast, which truncates toward zero: 7
            // at ratio 0.5 gives 3.
            newBuilder.putLong(entry3.getKey(), (long) (entry3.getValue().longValue() * (durationMillis / durationMillis2)));
        }
        // String entries are copied unchanged, not scaled. The builder's instance is copied before
        // the first write when it is not mutable.
        for (Map.Entry<String, String> entry4 : Collections.unmodifiableMap((Map<String, String>) intervalRecord.getValuesBlob().stageNames).entrySet()) {
            String key = entry4.getKey();
            String value = entry4.getValue();
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            ((SleepSubtypeSchema) newBuilder.instance).getStageNames().put(key, value);
        }
        for (Map.Entry<String, String> entry5 : Collections.unmodifiableMap((Map<String, String>) intervalRecord.getValuesBlob().stageTimes).entrySet()) {
            newBuilder.putString(entry5.getKey(), entry5.getValue());
        }
        // The blob is rebuilt from the default instance, so only the entries copied above carry
        // over to the trimmed record.
        builder.setValuesBlob((SleepSubtypeSchema) newBuilder.build());
        return builder.build();
    }

    public static double getSingleDoubleValue(SleepSubtypeSchema sleepSubtypeSchema) {
        // Zero entries or more than one fail this check. Otherwise the single value is returned
        // whatever its key.
        Preconditions2.checkArgument(sleepSubtypeSchema.stageRowIds.size() == 1, "This ValuesBlob must have exactly one doubleValue");
        return Collections.unmodifiableMap((Map<String, Double>) sleepSubtypeSchema.stageRowIds).values().iterator().next().doubleValue();
    }

    public static SleepSubtypeSchema toValuesBlob(ValueAccessor valueAccessor) {
        SleepSubtypeSchema.Builder newBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        // The cast means any accessor other than SeriesStatistics throws ClassCastException. Sums
        // go in as long values and averages as double values.
        SeriesStatistics seriesStatistics = (SeriesStatistics) valueAccessor;
        newBuilder.putAllLongValues(HealthDataUtils.invert(seriesStatistics.sumValues));
        newBuilder.putAllDoubleValues(HealthDataUtils.invert(seriesStatistics.avgValues));
        return (SleepSubtypeSchema) newBuilder.build();
    }

    /**
     * Builds a blob with one double entry keyed by the range's name.
     */
    // Spelling some callers use: the field named by its ValueField supertype.
    public static SleepSubtypeSchema createSingleValue(ValueField field, double d) {
        // A ValueField that is not a LabeledRange throws ClassCastException here.
        return createSingleValue((LabeledRange) field, d);
    }

    public static SleepSubtypeSchema createSingleValue(LabeledRange labeledRange, double d) {
        SleepSubtypeSchema.Builder newBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        newBuilder.putDouble(labeledRange.name, d);
        return (SleepSubtypeSchema) newBuilder.build();
    }

    public static AggregatedValue toTemperatureDeltaData(SleepSubtypeSchema sleepSubtypeSchema) {
        SkinTemperatureType skinTemperatureType = IntervalDataTypes.SKIN_TEMPERATURE;
        FieldValueStore fieldValueStore = new FieldValueStore();
        LabeledRange labeledRange = RefreshEvent.TEMPERATURE_DELTA_FIELD;
        // A missing "temperatureDelta" entry throws before validation. Otherwise the value is
        // validated against TEMPERATURE_DELTA_FIELD and stored as the only double field of a skin
        // temperature aggregate.
        Double d = (Double) sleepSubtypeSchema.stageRowIds.get("temperatureDelta");
        if (d == null) {
            throw new IllegalArgumentException();
        }
        SampleChecks.validateValue(labeledRange, d);
        ((Map) fieldValueStore.doubleFields).put(labeledRange, d);
        return SampleChecks.toAggregatedValue(fieldValueStore, skinTemperatureType);
    }

    public static ImmutableList createList(int i) {
        // Yields i fresh DurationAccumulator instances; zero or a negative i gives an empty list.
        ImmListBuilder immListBuilder = new ImmListBuilder();
        for (int i2 = 0; i2 < i; i2++) {
            immListBuilder.add(new DurationAccumulator());
        }
        return immListBuilder.build();
    }

    /**
     * Lists the indexes of the spec's fixed-length buckets, counted from the spec's start, whose
     * starts fall before the earlier of the query end and the spec end. For example, a spec from
     * 00:00 to 06:00 with one-hour buckets and a query from 02:30 to 04:00, if
     * countDurationBuckets returns 2, yields 2 and 3. The bucket at 04:00 is excluded because it
     * is not before 04:00.
     */
    public static ImmutableList getRepeatingIndexes(TimeSpec timeSpec, TimeInterval timeInterval) {
        int i = 0;
        ImmListBuilder immListBuilder = new ImmListBuilder();
        if (Converters.isInstantBased(Converters.toInterval(timeSpec))) {
            Instant instant = Objects.requireNonNull(timeInterval.startTime);
            Instant instant2 = Objects.requireNonNull(timeInterval.endTime);
            Instant instant3 = Objects.requireNonNull(timeSpec.startTime);
            Instant instant4 = Objects.requireNonNull(timeSpec.endTime);
            Duration duration = Objects.requireNonNull(timeSpec.duration);
            // A query that ends at or before the spec start, or starts at or after the spec end,
            // yields an empty list.
            if (!instant.isBefore(instant4) || !instant2.isAfter(instant3)) {
                return immListBuilder.build();
            }
            // A query starting before the spec leaves i at 0, so enumeration begins at the first
            // bucket.
            if (!instant.isBefore(instant3)) {
                i = HealthFormatUtils.countDurationBuckets(instant3, duration, instant);
            }
            Instant plus = instant3.plus(duration.multipliedBy(i));
            while (plus.isBefore(Converters.minInstant(instant2, instant4))) {
                immListBuilder.add(i);
                plus = plus.plus(duration);
                i++;
            }
        } else {
            LocalDateTime localDateTime = Objects.requireNonNull(timeInterval.startLocalDateTime);
            LocalDateTime localDateTime2 = Objects.requireNonNull(timeInterval.endLocalDateTime);
            LocalDateTime localDateTime3 = Objects.requireNonNull(timeSpec.startLocalDateTime);
            LocalDateTime localDateTime4 = Objects.requireNonNull(timeSpec.endLocalDateTime);
            Period period = Objects.requireNonNull(timeSpec.period);
            if (!localDateTime.isBefore(localDateTime4) || !localDateTime2.isAfter(localDateTime3)) {
                return immListBuilder.build();
            }
            // Same rules as the instant branch, by a calendar period instead of a fixed duration;
            // each bucket start is the spec's start plus i periods, as bucketTimeRange sets it.
            if (!localDateTime.isBefore(localDateTime3)) {
                i = HealthFormatUtils.countPeriodBuckets(localDateTime3, period, localDateTime);
            }
            LocalDateTime plus2 = localDateTime3.plus(period.multipliedBy(i));
            while (plus2.isBefore(Converters.minLocalDateTime(localDateTime2, localDateTime4))) {
                immListBuilder.add(i);
                // Each start is recomputed from the spec start instead of adding a period to the
                // previous start, so month-end clamping does not accumulate. From the 31st of a
                // month, two months ahead lands on the 31st, whereas stepping through a 30-day
                // month would land on the 30th.
                plus2 = localDateTime3.plus(period.multipliedBy(i + 1));
                i++;
            }
        }
        return immListBuilder.build();
    }

    public static Duration getOverlapDuration(TimeInterval timeInterval, Instant instant, Instant instant2, ZoneOffset zoneOffset) {
        // Local date-times are converted with the same zoneOffset for both ends.
        Instant instant3 = Converters.isInstantBased(timeInterval) ? Objects.requireNonNull(timeInterval.startTime) : Converters.toInstant(Objects.requireNonNull(timeInterval.startLocalDateTime), zoneOffset);
        Instant instant4 = Converters.isInstantBased(timeInterval) ? Objects.requireNonNull(timeInterval.endTime) : Converters.toInstant(Objects.requireNonNull(timeInterval.endLocalDateTime), zoneOffset);
        // Returns ZERO when the interval and window only touch or are disjoint. Otherwise it
        // returns the span from the later start to the earlier end: 10:00–12:00 against
        // 11:00–13:00 gives one hour.
        return (!instant3.isBefore(instant2) || !instant4.isAfter(instant)) ? Duration.ZERO : Duration.between(Converters.maxInstant(instant, instant3), Converters.minInstant(instant2, instant4));
    }

    public static double getOverlapRatio(TimeInterval timeInterval, Instant instant, Instant instant2, ZoneOffset zoneOffset, ZoneOffset zoneOffset2) {
        if (Converters.isInstantBased(timeInterval)) {
            // For disjoint ranges the overlap Duration is negative; Math.max clamps the ratio at
            // 0.
            Duration between = Duration.between(Converters.maxInstant(instant, Objects.requireNonNull(timeInterval.startTime)), Converters.minInstant(instant2, Objects.requireNonNull(timeInterval.endTime)));
            Duration between2 = Duration.between(instant, instant2);
            return Math.max(0.0d, Converters.durationRatio(between, between2));
        }
        if (Converters.isLocalSpec(timeInterval)) {
            // Unlike getOverlapDuration, the start uses zoneOffset and the end uses zoneOffset2.
            Instant instant3 = Converters.toInstant(Objects.requireNonNull(timeInterval.startLocalDateTime), zoneOffset);
            Instant instant4 = Converters.toInstant(Objects.requireNonNull(timeInterval.endLocalDateTime), zoneOffset2);
            Duration between3 = Duration.between(Converters.maxInstant(instant, instant3), Converters.minInstant(instant2, instant4));
            Duration between4 = Duration.between(instant, instant2);
            return Math.max(0.0d, Converters.durationRatio(between3, between4));
        }
        // An interval that is neither instant-based nor a local spec is rejected.
        throw new IllegalArgumentException("Invalid TimeSpec");
    }

    /**
     * Appends a one-row subquery over IntervalData rows overlapping the window: start before the
     * window end and end after its start. When i is 1 the earliest-starting row is picked; any
     * other value picks the latest-ending row.
     */
    public static void appendIntervalSubquery(SqlDatabaseSession sqlDatabaseSession, Instant instant, Instant instant2, int i) {
        sqlDatabaseSession.appendString("SELECT * FROM (");
        sqlDatabaseSession.appendString("SELECT zone_offset, end_zone_offset,");
        sqlDatabaseSession.appendString("start_time, end_time");
        sqlDatabaseSession.appendString(" FROM IntervalData");
        sqlDatabaseSession.appendString(" WHERE start_time < ?");
        // Parameters are added in the order of their '?', so the window end binds before the
        // window start.
        sqlDatabaseSession.addLong(instant2.toEpochMilli());
        sqlDatabaseSession.appendString(" AND end_time > ?");
        sqlDatabaseSession.addLong(instant.toEpochMilli());
        if (i - 1 != 0) {
            sqlDatabaseSession.appendString(" ORDER BY end_time DESC");
        } else {
            sqlDatabaseSession.appendString(" ORDER BY start_time ASC");
        }
        sqlDatabaseSession.appendString(" LIMIT 1)");
    }

    /**
     * Appends a one-row subquery over SampleData with instant_time in the half-open window, start
     * inclusive and end exclusive. When i is 1 the earliest row is picked; any other value picks
     * the latest.
     */
    public static void appendSampleSubquery(SqlDatabaseSession sqlDatabaseSession, Instant instant, Instant instant2, int i) {
        sqlDatabaseSession.appendString("SELECT * FROM (");
        sqlDatabaseSession.appendString("SELECT zone_offset, instant_time");
        sqlDatabaseSession.appendString(" FROM SampleData");
        sqlDatabaseSession.appendString(" WHERE instant_time < ?");
        // The end parameter binds first, matching the first '?'.
        sqlDatabaseSession.addLong(instant2.toEpochMilli());
        sqlDatabaseSession.appendString(" AND instant_time >= ?");
        sqlDatabaseSession.addLong(instant.toEpochMilli());
        if (i - 1 != 0) {
            sqlDatabaseSession.appendString(" ORDER BY instant_time DESC");
        } else {
            sqlDatabaseSession.appendString(" ORDER BY instant_time ASC");
        }
        sqlDatabaseSession.appendString(" LIMIT 1)");
    }

    /**
     * Same subquery as appendIntervalSubquery but over SeriesData: when i is 1 the
     * earliest-starting overlapping row is picked, otherwise the latest-ending one.
     */
    public static void appendSeriesSubquery(SqlDatabaseSession sqlDatabaseSession, Instant instant, Instant instant2, int i) {
        sqlDatabaseSession.appendString("SELECT * FROM (");
        sqlDatabaseSession.appendString("SELECT zone_offset, end_zone_offset,");
        sqlDatabaseSession.appendString("start_time, end_time");
        sqlDatabaseSession.appendString(" FROM SeriesData");
        sqlDatabaseSession.appendString(" WHERE start_time < ?");
        sqlDatabaseSession.addLong(instant2.toEpochMilli());
        sqlDatabaseSession.appendString(" AND end_time > ?");
        sqlDatabaseSession.addLong(instant.toEpochMilli());
        if (i - 1 != 0) {
            sqlDatabaseSession.appendString(" ORDER BY end_time DESC");
        } else {
            sqlDatabaseSession.appendString(" ORDER BY start_time ASC");
        }
        sqlDatabaseSession.appendString(" LIMIT 1)");
    }

    /**
     * When z is false the table is scanned without its indexes and an overlap filter is applied;
     * otherwise a range filter (records starting in the range) is used.
     */
    public static IntervalDataCursor buildIntervalQuery(SqlDatabaseSession sqlDatabaseSession, IntervalDataType intervalDataType, Instant instant, Instant instant2, List list, boolean z, Optional optional) {
        SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
        sqlDatabaseSession2.appendString("SELECT ");
        sqlDatabaseSession2.appendString("package_name, ");
        sqlDatabaseSession2.appendString("data_type_id, ");
        sqlDatabaseSession2.appendString("content_values, ");
        sqlDatabaseSession2.appendString("start_time, ");
        sqlDatabaseSession2.appendString("end_time, ");
        sqlDatabaseSession2.appendString("zone_offset, ");
        sqlDatabaseSession2.appendString("end_zone_offset, ");
        sqlDatabaseSession2.appendString("row_id, ");
        sqlDatabaseSession2.appendString("uid, ");
        sqlDatabaseSession2.appendString("update_time");
        sqlDatabaseSession2.appendString(" FROM IntervalData");
        if (!z) {
            // NOT INDEXED must come directly after the table name, so it is appended before any
            // filter.
            sqlDatabaseSession2.appendString(" NOT INDEXED");
        }
        Converters.appendPackageFilter(sqlDatabaseSession2, "IntervalData", list);
        Converters.appendDataTypeFilter(sqlDatabaseSession2, intervalDataType);
        // A present optional appends its extra filter through KindedConsumer; an empty one adds
        // nothing.
        optional.ifPresent(new KindedConsumer(sqlDatabaseSession2, 9));
        if (!z) {
            Converters.appendOverlapFilter(sqlDatabaseSession2, TimeInterval.ofInstants(instant, instant2));
        } else {
            Converters.appendRangeFilter(sqlDatabaseSession2, TimeInterval.ofInstants(instant, instant2));
        }
        // Rows come back ordered by start time.
        Converters.appendStartTimeOrder(sqlDatabaseSession2, 1);
        // The statement is built in its own session and passed, with the caller's session, to
        // IntervalDataCursor.create.
        return IntervalDataCursor.create(sqlDatabaseSession, sqlDatabaseSession2.build());
    }

    public static SampleCursor buildSampleQuery(SqlDatabaseSession sqlDatabaseSession, SampleDataType sampleDataType, Instant instant, Instant instant2, List list, Optional optional) {
        // Passes 0, so no sample from before the range is added.
        return buildSampleQueryWithPrevious(sqlDatabaseSession, sampleDataType, instant, instant2, list, 0, optional);
    }

    public static SampleCursor buildSampleQueryWithPrevious(SqlDatabaseSession sqlDatabaseSession, SampleDataType sampleDataType, Instant instant, Instant instant2, List list, int i, Optional optional) {
        SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
        // Only whether i is positive matters: any positive value adds exactly one earlier row.
        if (i > 0) {
            // Also selects the latest sample before the range.
            sqlDatabaseSession2.appendString("SELECT * FROM (");
            appendSampleColumns(sqlDatabaseSession2, sampleDataType, list, optional);
            DataBuilder intervalBuilder = new IntervalBuilder();
            // The look-back window runs from the epoch to the range start, so any earlier sample
            // qualifies.
            intervalBuilder.setStartTime(Instant.EPOCH);
            intervalBuilder.setEndTime(instant);
            Converters.appendTimeFilter(sqlDatabaseSession2, (TimeInterval) intervalBuilder.build());
            Converters.appendOrderBy(sqlDatabaseSession2, 2);
            Converters.appendLimitValue(sqlDatabaseSession2, 1L);
            // The first branch is wrapped in SELECT * FROM (...) so that its ORDER BY and LIMIT
            // apply before UNION ALL joins it with the in-range rows.
            sqlDatabaseSession2.appendString(") UNION ALL ");
        }
        appendSampleColumns(sqlDatabaseSession2, sampleDataType, list, optional);
        Converters.appendTimeFilter(sqlDatabaseSession2, TimeInterval.ofInstants(instant, instant2));
        Converters.appendOrderBy(sqlDatabaseSession2, 1);
        return SampleCursor.create(sqlDatabaseSession, sqlDatabaseSession2.build());
    }

    /**
     * Mirrors buildIntervalQuery over SeriesData, except that z only chooses range versus overlap
     * filtering and never adds NOT INDEXED.
     */
    public static SeriesCursor buildSeriesQuery(SqlDatabaseSession sqlDatabaseSession, SeriesDataType seriesDataType, Instant instant, Instant instant2, List list, boolean z, Optional optional) {
        SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
        sqlDatabaseSession2.appendString("SELECT ");
        sqlDatabaseSession2.appendString("package_name, ");
        sqlDatabaseSession2.appendString("data_type_id, ");
        sqlDatabaseSession2.appendString("content_values, ");
        sqlDatabaseSession2.appendString("start_time, ");
        sqlDatabaseSession2.appendString("end_time, ");
        sqlDatabaseSession2.appendString("zone_offset, ");
        sqlDatabaseSession2.appendString("end_zone_offset, ");
        sqlDatabaseSession2.appendString("row_id, ");
        sqlDatabaseSession2.appendString("uid, ");
        sqlDatabaseSession2.appendString("update_time");
        sqlDatabaseSession2.appendString(" FROM SeriesData");
        Converters.appendPackageFilter(sqlDatabaseSession2, "SeriesData", list);
        Converters.appendDataTypeFilter(sqlDatabaseSession2, seriesDataType);
        optional.ifPresent(new KindedConsumer(sqlDatabaseSession2, 10));
        if (!z) {
            Converters.appendOverlapFilter(sqlDatabaseSession2, TimeInterval.ofInstants(instant, instant2));
        } else {
            Converters.appendRangeFilter(sqlDatabaseSession2, TimeInterval.ofInstants(instant, instant2));
        }
        Converters.appendStartTimeOrder(sqlDatabaseSession2, 1);
        return SeriesCursor.create(sqlDatabaseSession, sqlDatabaseSession2.build());
    }

    public static RecordCursor buildReadQuery(SqlDatabaseSession sqlDatabaseSession, IntervalDataType intervalDataType, Instant instant, Instant instant2, List list, boolean z, Optional optional) {
        SleepSessionType sleepSessionType = IntervalDataTypes.SLEEP_SESSION;
        // Sleep sessions get their data cursor wrapped in AwakeIntervalCursor together with the
        // session; every other type returns the data cursor directly.
        return intervalDataType == sleepSessionType ? new AwakeIntervalCursor(DataCursor.create(sqlDatabaseSession, sleepSessionType, instant, instant2, list, z, optional), sqlDatabaseSession) : DataCursor.create(sqlDatabaseSession, intervalDataType, instant, instant2, list, z, optional);
    }

    private static long getDurationMillis(Instant instant, Instant instant2) {
        // toMillis drops any sub-millisecond remainder.
        return Duration.between(instant, instant2).toMillis();
    }

    /**
     * Appends the sample SELECT with package, data type and optional filters, leaving time
     * filtering and ordering to the caller. It serves both branches of the union in
     * buildSampleQueryWithPrevious.
     */
    private static void appendSampleColumns(SqlDatabaseSession sqlDatabaseSession, SampleDataType sampleDataType, List list, Optional optional) {
        sqlDatabaseSession.appendString("SELECT ");
        sqlDatabaseSession.appendString("package_name, ");
        sqlDatabaseSession.appendString("data_type_id, ");
        sqlDatabaseSession.appendString("content_values, ");
        sqlDatabaseSession.appendString("instant_time, ");
        sqlDatabaseSession.appendString("zone_offset, ");
        sqlDatabaseSession.appendString("row_id, ");
        sqlDatabaseSession.appendString("uid, ");
        sqlDatabaseSession.appendString("update_time");
        sqlDatabaseSession.appendString(" FROM SampleData");
        Converters.appendPackageFilter(sqlDatabaseSession, "SampleData", list);
        Converters.appendDataTypeFilter(sqlDatabaseSession, sampleDataType);
        optional.ifPresent(new KindedConsumer(sqlDatabaseSession, 11));
    }

    // Spelling some callers use: a series point's values as a values blob.
    public static SleepSubtypeSchema toStatsValue(ValueAccessor valueAccessor) {
        // Delegates unchanged, so the same SeriesStatistics cast applies.
        return toValuesBlob(valueAccessor);
    }
}
