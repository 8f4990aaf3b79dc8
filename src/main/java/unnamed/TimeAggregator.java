/*
 * Runs one grouped read of health data over a requested time range and returns four lists of
 * per-group results: delta, cumulative, statistical and duration sets. aggregate first builds a
 * permission set from all four request lists and checks read access for the calling source. It
 * then normalizes the request's time spec once and shares the resulting timeSpec3 and the
 * historic-access limit with every data set it builds. Cumulative, statistical and duration sets
 * are computed inline: the range is split into groups, records are read, and each record is added
 * into one accumulator per group, while delta sets are delegated to HealthFormatUtils. The results
 * are packed into ParcelableDataSets, the access log is updated, and read origins are recorded
 * when the request had an end instant.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All working state lives in locals of aggregate; the three fields are final and set once by the
 * constructor.
 */
public final class TimeAggregator implements Aggregator {
    /**
     * Supplies three things to aggregate: host, cast to the access handler for the read checks;
     * readFlag, passed to every record reader; and launcher, cast to the recorder of read origins
     * at the end.
     */
    public final PermissionedAggregator config;
    /**
     * The request: its four lists name what to aggregate and also make up the permission set, and
     * its spec gives the time range and grouping.
     */
    public final MetricsBatch request;
    /**
     * The calling source; its name keys the historic-access lookup, the access-log update and the
     * recorded reads.
     */
    public final FragmentPeer3 source;

    /**
     * Stores the three collaborators exactly as passed; nothing is checked or copied here.
     */
    public TimeAggregator(PermissionedAggregator config, MetricsBatch metricsBatch, FragmentPeer3 dataSource) {
        this.config = config;
        this.request = metricsBatch;
        this.source = dataSource;
    }

    /**
     * Checks access, resolves the time range, then fills four result lists in a fixed order:
     * delta, cumulative, statistical, duration. Each entry of a request list adds exactly one data
     * set, possibly with no items, in list order. A data set can therefore be empty because no
     * records fell into its groups, because its type matched no reader, or because the zone
     * offsets could not be resolved.
     */
    @Override
    public final Object aggregate(SqlDatabaseSession sqlDatabaseSession) throws IOException, DataAccessException, NoHistoricAccessException {
        // The union of all four request lists forms the permission set that is checked below and
        // written to the access log at the end.
        PermissionSetBuilder permissionSetBuilder = new PermissionSetBuilder();
        MetricsBatch metricsBatch = this.request;
        List tags = metricsBatch.tags;
        permissionSetBuilder.addAll(tags);
        List ids = metricsBatch.ids;
        permissionSetBuilder.addAll(ids);
        List names = metricsBatch.names;
        permissionSetBuilder.addAll(names);
        List extras = metricsBatch.extras;
        permissionSetBuilder.addAll(extras);
        ImmutableIntSet permissions = permissionSetBuilder.build();
        // source and config are read into locals once and used for every list below.
        FragmentPeer3 dataSource = this.source;
        PermissionedAggregator permissionedAggregator = this.config;
        // host is used as the access handler; its origin check runs before any data is read below.
        Object obj = permissionedAggregator.host;
        ((HealthDataAccessHandler) obj).enforceReadAccessByOrigin(sqlDatabaseSession, dataSource, permissions);
        // Empty when the source has full access; otherwise the source's historic-access start. The
        // same Optional is handed to every reader and to timeGroupAggregate, so all four kinds of
        // set see one limit.
        Optional optional = ((HealthDataAccessHandler) obj).hasFullAccess(sqlDatabaseSession, dataSource)
                ? Optional.empty()
                : Optional.of(ApplicationInfoTable.getHistoricAccessStart(sqlDatabaseSession, dataSource.getName()));
        TimeSpec timeSpec = metricsBatch.spec;
        // Copies every set field of the request spec into a fresh builder; null fields are skipped
        // rather than passed to it.
        TimeSpecBuilder timeSpecBuilder = new TimeSpecBuilder();
        Instant instant = timeSpec.startTime;
        if (instant != null) {
            timeSpecBuilder.withStartTime(instant);
        }
        Instant instant2 = timeSpec.endTime;
        if (instant2 != null) {
            timeSpecBuilder.withEndTime(instant2);
        }
        LocalDateTime localDateTime = timeSpec.startLocalDateTime;
        if (localDateTime != null) {
            timeSpecBuilder.withStartLocalDateTime(localDateTime);
        }
        LocalDateTime localDateTime2 = timeSpec.endLocalDateTime;
        if (localDateTime2 != null) {
            timeSpecBuilder.setEndLocalDateTime(localDateTime2);
        }
        Duration duration = timeSpec.duration;
        if (duration != null) {
            timeSpecBuilder.setDuration(duration);
        }
        Period period = timeSpec.period;
        if (period != null) {
            timeSpecBuilder.setPeriod(period);
        }
        // normalize rewrites the request as one concrete interval, and its ends overwrite the
        // start and end copied above, in instant or local form to match. The getClass() calls
        // throw NullPointerException if the chosen pair lacks either end, so a normalized interval
        // must carry both.
        TimeInterval normalize = Converters.normalize(Converters.toTimeInterval(timeSpec));
        if (Converters.isInstantBased(normalize)) {
            Instant instant3 = normalize.startTime;
            instant3.getClass();
            timeSpecBuilder.withStartTime(instant3);
            Instant instant4 = normalize.endTime;
            instant4.getClass();
            timeSpecBuilder.withEndTime(instant4);
        } else {
            LocalDateTime localDateTime3 = normalize.startLocalDateTime;
            localDateTime3.getClass();
            TimeSpecBuilder withStartLocalDateTime = timeSpecBuilder.withStartLocalDateTime(localDateTime3);
            LocalDateTime localDateTime4 = normalize.endLocalDateTime;
            localDateTime4.getClass();
            withStartLocalDateTime.setEndLocalDateTime(localDateTime4);
        }
        TimeSpec timeSpec2 = (TimeSpec) timeSpecBuilder.build();
        // timeSpec3 is the spec used by every aggregation below.
        TimeSpec timeSpec3 = (TimeSpec) timeSpecBuilder.build();
        // Collects results per kind: subtitleView takes delta sets, titleView cumulative,
        // categoryView statistical and background duration sets, matching how they are read back
        // at the end.
        CategoryHolder categoryHolder = new CategoryHolder();

        // Delta sets are built entirely by HealthFormatUtils.timeGroupAggregate, one per entry of
        // tags, with the resolved spec and the historic-access limit.
        for (DataReadResult dataReadResult : (List<DataReadResult>) tags) {
            IntervalSeries deltaDataSet = HealthFormatUtils.timeGroupAggregate(sqlDatabaseSession, dataReadResult, timeSpec3, optional);
            ((ImmListBuilder) categoryHolder.subtitleView).add(deltaDataSet);
        }

        // Cumulative sets: a record spanning several groups adds its values to each of them,
        // weighted by the fraction that overlapFraction returns for that group.
        for (DataDeleteResult dataDeleteResult : (List<DataDeleteResult>) ids) {
            boolean readFlag = permissionedAggregator.readFlag;
            SeriesSession cumulativeDataSet;
            // The trace section is closed by try-with-resources even if a read or conversion
            // throws.
            try (ResourceHandle metricHandle = TraceFlags.startSection(77, "CumulativeAggregator#timeGroupAggregate")) {
                ExtendedDataType dataType = dataDeleteResult.dataType;
                TimeInterval timeInterval = Converters.toTimeInterval(timeSpec3);
                // validate runs on the request interval before any builder or reader is created.
                Converters.validate(timeInterval);
                AbstractSeriesBuilder dataSetBuilder = new SeriesSessionBuilder(dataType);
                // Stays null when the zone offsets could not be resolved; an empty data set is returned then.
                TimeSpec bucketSpec = null;
                // For grouped requests, adjustForZoneOffsets resolves the spec against the stored
                // zone offsets of this data type. If it cannot, the data set still gets an
                // interval made from the local ends at the system default zone, but bucketSpec
                // stays null and no records are read. The getClass() calls there throw
                // NullPointerException unless timeSpec3 carries both local ends.
                if (HealthFormatUtils.isTimeGroupAggregate(timeSpec3)) {
                    Optional adjustForZoneOffsets = HealthFormatUtils.adjustForZoneOffsets(sqlDatabaseSession, timeSpec3, dataType);
                    if (!adjustForZoneOffsets.isPresent()) {
                        LocalDateTime localDateTime5 = timeSpec3.startLocalDateTime;
                        localDateTime5.getClass();
                        LocalDateTime localDateTime6 = timeSpec3.endLocalDateTime;
                        localDateTime6.getClass();
                        IntervalBuilder intervalBuilder = new IntervalBuilder();
                        intervalBuilder.setStartTime(localDateTime5.atZone(ZoneId.systemDefault()).toInstant());
                        intervalBuilder.setEndTime(localDateTime6.atZone(ZoneId.systemDefault()).toInstant());
                        Converters.setInterval(dataSetBuilder, (TimeInterval) intervalBuilder.build());
                    } else {
                        // The resolved spec drives both the data set's interval and the grouping
                        // below.
                        bucketSpec = (TimeSpec) adjustForZoneOffsets.get();
                        Converters.setInterval(dataSetBuilder, Converters.toTimeInterval(bucketSpec));
                    }
                } else {
                    // Ungrouped requests keep the request interval and spec unchanged.
                    Converters.setInterval(dataSetBuilder, timeInterval);
                    bucketSpec = timeSpec3;
                }
                if (bucketSpec == null) {
                    cumulativeDataSet = (SeriesSession) dataSetBuilder.build();
                } else {
                    ExtendedDataType recordDataType = (ExtendedDataType) dataType;
                    List dataOrigins = dataDeleteResult.dataOrigins;
                    TimeInterval bucketInterval = Converters.toTimeInterval(bucketSpec);
                    // One CumulativeAccumulator per group, in the index order used by
                    // bucketTimeRange; every accumulator is given the same field array.
                    int bucketCount = HealthFormatUtils.countBuckets(bucketSpec);
                    ParameterDescriptor[] fields = (ParameterDescriptor[]) recordDataType.getFields().toArray(new ParameterDescriptor[0]);
                    int empty = ImmutableList.INIT_FLAG;
                    ImmListBuilder accumulatorsBuilder = new ImmListBuilder();
                    for (int i = 0; i < bucketCount; i++) {
                        accumulatorsBuilder.add(new CumulativeAccumulator(fields));
                    }
                    ImmutableList accumulators = accumulatorsBuilder.build();
                    // The reader covers the whole bucket interval as instants, even when the
                    // groups are local; each record is matched to its groups afterwards.
                    try (CumulativeRecordReader reader = CumulativeRecordReader.open(sqlDatabaseSession, recordDataType,
                            HealthFormatUtils.getStartInstant(bucketInterval), HealthFormatUtils.getEndInstant(bucketInterval),
                            dataOrigins, readFlag, optional)) {
                        while (reader.hasNext()) {
                            IntervalRecord record = reader.next();
                            boolean instantBased = Converters.isInstantBased(bucketInterval);
                            ImmutableList bucketIndices;
                            // Instant groups are spaced by duration from specStart. A record
                            // overlapping [specStart, specEnd) gets every index whose group starts
                            // before the earlier of its end and specEnd.
                            if (instantBased) {
                                Instant recordStart = ((CumulativeRecord) record).startTime;
                                Instant recordEnd = ((CumulativeRecord) record).endTime;
                                Instant specStart = bucketSpec.startTime;
                                specStart.getClass();
                                Instant specEnd = bucketSpec.endTime;
                                specEnd.getClass();
                                Duration bucketDuration = bucketSpec.duration;
                                bucketDuration.getClass();
                                // Example: specStart 00:00, duration 1h, specEnd 04:00, and a
                                // record from 23:00 the day before to 02:30. It starts early, so
                                // index is 0; starts 00:00, 01:00 and 02:00 lie before 02:30,
                                // giving indices 0, 1, 2. A record that only touches specStart or
                                // specEnd fails this test and gets no groups.
                                if (recordStart.isBefore(specEnd) && recordEnd.isAfter(specStart)) {
                                    int index;
                                    // Records starting inside the range begin at the group picked
                                    // by durationBucketIndex; earlier records begin at the first
                                    // group.
                                    if (!recordStart.isBefore(specStart)) {
                                        index = HealthFormatUtils.durationBucketIndex(specStart, bucketDuration, recordStart);
                                    } else {
                                        index = 0;
                                    }
                                    // bucketStart is recomputed from the index, so the walk starts
                                    // at the first group's own start, not at the record's start.
                                    Instant bucketStart = specStart.plus(bucketDuration.multipliedBy(index));
                                    ImmListBuilder indicesBuilder = new ImmListBuilder();
                                    for (; bucketStart.isBefore(Converters.minInstant(recordEnd, specEnd)); bucketStart = bucketStart.plus(bucketDuration)) {
                                        indicesBuilder.add(index);
                                        index++;
                                    }
                                    bucketIndices = indicesBuilder.build();
                                } else {
                                    bucketIndices = EmptyList.EMPTY;
                                }
                            } else {
                                // Local groups are spaced by period from specStart and matched on
                                // local date times, with the same overlap test and index walk as
                                // the instant branch.
                                LocalDateTime recordStart = record.getStartLocalDateTime();
                                // The later of its end at the end offset and at the start offset (its groups' edges are read there).
                                LocalDateTime endAtStartOffset = Converters.toLocalDateTime(record.getEndTime(), record.getStartZoneOffset());
                                LocalDateTime recordEnd = endAtStartOffset.isAfter(record.getEndLocalDateTime()) ? endAtStartOffset : record.getEndLocalDateTime();
                                LocalDateTime specStart = bucketSpec.startLocalDateTime;
                                specStart.getClass();
                                LocalDateTime specEnd = bucketSpec.endLocalDateTime;
                                specEnd.getClass();
                                Period bucketPeriod = bucketSpec.period;
                                bucketPeriod.getClass();
                                if (recordStart.isBefore(specEnd) && recordEnd.isAfter(specStart)) {
                                    int index;
                                    if (!recordStart.isBefore(specStart)) {
                                        index = HealthFormatUtils.periodBucketIndex(specStart, bucketPeriod, recordStart);
                                    } else {
                                        index = 0;
                                    }
                                    // Each bucket start is specStart plus index periods, as
                                    // bucketTimeRange sets it (stepping one period at a time would
                                    // drift at month ends).
                                    LocalDateTime bucketStart = specStart.plus(bucketPeriod.multipliedBy(index));
                                    ImmListBuilder indicesBuilder = new ImmListBuilder();
                                    // index has already been incremented when the update runs, so
                                    // each new start is specStart plus the new index in periods.
                                    // Example: specStart on Jan 31 with a one-month period gives
                                    // the last day of February for index 1 and Mar 31 for index 2;
                                    // stepping from the February date would give Mar 28.
                                    for (; bucketStart.isBefore(Converters.minLocalDateTime(recordEnd, specEnd)); bucketStart = specStart.plus(bucketPeriod.multipliedBy(index))) {
                                        indicesBuilder.add(index);
                                        index++;
                                    }
                                    bucketIndices = indicesBuilder.build();
                                } else {
                                    bucketIndices = EmptyList.EMPTY;
                                }
                            }
                            // Every listed group is checked again, because the index walk only
                            // compares group starts and does not measure how much of the record
                            // falls inside.
                            Iterator iterator = bucketIndices.listIterator();
                            while (iterator.hasNext()) {
                                Integer bucketIndex = (Integer) iterator.next();
                                int intValue = bucketIndex;
                                // bucketRange is this group's own range, compared with the
                                // record's instant ends.
                                TimeInterval bucketRange = HealthFormatUtils.bucketTimeRange(bucketSpec, intValue);
                                Instant startTime = ((CumulativeRecord) record).startTime;
                                Instant endTime = ((CumulativeRecord) record).endTime;
                                ZoneOffset startZoneOffset = ((CumulativeRecord) record).startZoneOffset;
                                // A local group's edges are read at the record's start offset, the range's end (the last
                                // group's end) at its end offset, so the groups share out what the whole range takes.
                                double overlap = AggregationUtils.overlapFraction(bucketRange, startTime, endTime, startZoneOffset,
                                        intValue == bucketCount - 1 ? ((CumulativeRecord) record).endZoneOffset : startZoneOffset);
                                // Only groups with a positive share receive values, a zone offset
                                // and the origin; the share is passed to addValues together with
                                // the record's long and double values.
                                if (overlap > 0.0) {
                                    ((CumulativeAccumulator) accumulators.get(bucketIndex)).addValues(((CumulativeRecord) record).longValues,
                                            ((CumulativeRecord) record).doubleValues, overlap);
                                    // Zone offsets are tracked only for instant groups; items of
                                    // local groups get no offset set below.
                                    if (Converters.isInstantBased(bucketInterval)) {
                                        ((CumulativeAccumulator) accumulators.get(bucketIndex)).updateZoneOffset(startTime, startZoneOffset);
                                    }
                                    ((CumulativeAccumulator) accumulators.get(bucketIndex)).addDataOrigin(((CumulativeRecord) record).dataOrigin);
                                }
                            }
                        }
                    }
                    // Groups whose built values hold neither long nor double entries produce no
                    // item, so the data set lists only groups that received data, in index order.
                    for (int i = 0; i < ((EmptyList) accumulators).size; i++) {
                        SleepSubtypeSchema values = ((CumulativeAccumulator) accumulators.get(i)).build();
                        if (values.longValues.size() != 0 || values.doubleValues.size() != 0) {
                            // The item's interval is the group's range from the same bucketSpec,
                            // so item ranges line up with the accumulator indices.
                            TimeInterval bucketRange = HealthFormatUtils.bucketTimeRange(bucketSpec, i);
                            DataUpdateBuilder itemBuilder = new DataUpdateBuilder(dataType);
                            Converters.applyInterval(itemBuilder, bucketRange);
                            if (Converters.isInstantBased(bucketRange)) {
                                itemBuilder.zoneOffset = ((CumulativeAccumulator) accumulators.get(i)).getZoneOffset();
                            }
                            itemBuilder.setValues(HealthFormatUtils.aggregateDataPoints(dataType, values));
                            itemBuilder.setDataOrigins(((CumulativeAccumulator) accumulators.get(i)).getDataOrigins());
                            dataSetBuilder.addItem((CumulativeAggregate) itemBuilder.build());
                        }
                    }
                    cumulativeDataSet = (SeriesSession) dataSetBuilder.build();
                }
            }
            ((ImmListBuilder) categoryHolder.titleView).add(cumulativeDataSet);
        }

        // Statistical sets: each data point goes into one group at most, and min, avg and max are
        // kept per group.
        for (StatisticalAggregateSpec statisticalAggregateSpec : (List<StatisticalAggregateSpec>) names) {
            boolean readFlag = permissionedAggregator.readFlag;
            StatisticalDataSet statisticalDataSet;
            try (ResourceHandle metricHandle = TraceFlags.startSection(81, "StatisticalAggregator#timeGroupAggregate")) {
                DataTypeDefinition dataType = statisticalAggregateSpec.dataType;
                TimeInterval timeInterval = Converters.toTimeInterval(timeSpec3);
                Converters.validate(timeInterval);
                AbstractSeriesBuilder dataSetBuilder = new StatisticalDataSetBuilder(dataType);
                // Stays null when the zone offsets could not be resolved; an empty data set is returned then.
                TimeSpec bucketSpec = null;
                // Same range resolution as in the cumulative loop, with the branches in reverse
                // order: a failed resolution leaves bucketSpec null and yields a set with an
                // interval but no items.
                if (!HealthFormatUtils.isTimeGroupAggregate(timeSpec3)) {
                    Converters.setInterval(dataSetBuilder, timeInterval);
                    bucketSpec = timeSpec3;
                } else {
                    Optional adjustForZoneOffsets = HealthFormatUtils.adjustForZoneOffsets(sqlDatabaseSession, timeSpec3, dataType);
                    if (adjustForZoneOffsets.isPresent()) {
                        bucketSpec = (TimeSpec) adjustForZoneOffsets.get();
                        Converters.setInterval(dataSetBuilder, Converters.toTimeInterval(bucketSpec));
                    } else {
                        LocalDateTime localDateTime5 = timeSpec3.startLocalDateTime;
                        localDateTime5.getClass();
                        LocalDateTime localDateTime6 = timeSpec3.endLocalDateTime;
                        localDateTime6.getClass();
                        IntervalBuilder intervalBuilder = new IntervalBuilder();
                        intervalBuilder.setStartTime(localDateTime5.atZone(ZoneId.systemDefault()).toInstant());
                        intervalBuilder.setEndTime(localDateTime6.atZone(ZoneId.systemDefault()).toInstant());
                        Converters.setInterval(dataSetBuilder, (TimeInterval) intervalBuilder.build());
                    }
                }
                if (bucketSpec == null) {
                    statisticalDataSet = (StatisticalDataSet) dataSetBuilder.build();
                } else {
                    TimeInterval bucketInterval = Converters.toTimeInterval(bucketSpec);
                    List dataPoints = statisticalAggregateSpec.dataPoints;
                    ParameterDescriptor[] fields = (ParameterDescriptor[]) dataType.getFields().toArray(new ParameterDescriptor[0]);
                    SkinTemperatureType seriesDataType = IntervalDataTypes.SKIN_TEMPERATURE;
                    // Skin temperature is aggregated on its delta field only, so its accumulators
                    // are built with that single field.
                    if (dataType.equals(seriesDataType)) {
                        fields = new ParameterDescriptor[]{RefreshEvent.TEMPERATURE_DELTA_FIELD};
                    }
                    int bucketCount = HealthFormatUtils.countBuckets(bucketSpec);
                    int empty = ImmutableList.INIT_FLAG;
                    ImmListBuilder accumulatorsBuilder = new ImmListBuilder();
                    for (int i = 0; i < bucketCount; i++) {
                        accumulatorsBuilder.add(new StatisticsAccumulator(fields));
                    }
                    ImmutableList accumulators = accumulatorsBuilder.build();
                    // Both readers below take the same instant bounds of the bucket interval,
                    // whatever form the groups have.
                    Instant startInstant = HealthFormatUtils.getStartInstant(bucketInterval);
                    Instant endInstant = HealthFormatUtils.getEndInstant(bucketInterval);
                    // Readers are tried in order: sample types, then skin temperature, then other
                    // series types. A type matching none reads nothing, so every group stays empty
                    // and the set has no items.
                    if (dataType instanceof SampleDataType) {
                        try (SegmentCursor reader = SegmentCursor.open(sqlDatabaseSession, (SampleDataType) dataType,
                                startInstant, endInstant, dataPoints, optional)) {
                            while (reader.hasNext()) {
                                SampleBase record = reader.next();
                                int bucketIndex;
                                if (Converters.isInstantBased(bucketInterval)) {
                                    Instant time = record.getTime();
                                    bucketIndex = HealthFormatUtils.instantBucketIndex(bucketSpec, time);
                                } else {
                                    // Local grouping reads each sample's time at the sample's own
                                    // stored offset.
                                    LocalDateTime time = Converters.toLocalDateTime(record.getTime(), record.getZoneOffset());
                                    bucketIndex = HealthFormatUtils.localBucketIndex(bucketSpec, time);
                                }
                                // Negative indices are skipped; any other index must be below
                                // bucketCount for the accumulator lookup to succeed.
                                if (bucketIndex >= 0) {
                                    ((StatisticsAccumulator) accumulators.get(bucketIndex)).addValue(record.getValue());
                                    if (Converters.isInstantBased(bucketInterval)) {
                                        ((StatisticsAccumulator) accumulators.get(bucketIndex)).updateZoneOffset(record.getTime(), record.getZoneOffset());
                                    }
                                    ((StatisticsAccumulator) accumulators.get(bucketIndex)).addDataOrigin(record.getDataOrigin());
                                }
                            }
                        }
                    } else if (dataType.equals(seriesDataType)) {
                        try (CumulativeRecordReader reader = CumulativeRecordReader.open(sqlDatabaseSession, (ExtendedDataType) dataType,
                                startInstant, endInstant, dataPoints, readFlag, optional)) {
                            while (reader.hasNext()) {
                                IntervalRecord record = reader.next();
                                // A record carries its points under the skin-temperature series
                                // key; a record without that entry contributes nothing.
                                List list = (List) ((CumulativeRecord) record).seriesValues.get(seriesDataType.seriesKey);
                                if (list != null) {
                                    for (RefreshEvent seriesPoint : (List<RefreshEvent>) list) {
                                        int bucketIndex;
                                        if (Converters.isInstantBased(bucketInterval)) {
                                            Instant time = seriesPoint.getTime();
                                            bucketIndex = HealthFormatUtils.instantBucketIndex(bucketSpec, time);
                                        } else {
                                            // Every point of a record is placed in local time at
                                            // the record's start offset, not at the point's own
                                            // time.
                                            LocalDateTime time = Converters.toLocalDateTime(seriesPoint.getTime(),
                                                    ((CumulativeRecord) record).startZoneOffset);
                                            bucketIndex = HealthFormatUtils.localBucketIndex(bucketSpec, time);
                                        }
                                        if (bucketIndex >= 0) {
                                            ((StatisticsAccumulator) accumulators.get(bucketIndex)).addValue(seriesPoint.getValue());
                                            if (Converters.isInstantBased(bucketInterval)) {
                                                ((StatisticsAccumulator) accumulators.get(bucketIndex)).updateZoneOffset(seriesPoint.getTime(),
                                                        ((CumulativeRecord) record).startZoneOffset);
                                            }
                                            ((StatisticsAccumulator) accumulators.get(bucketIndex)).addDataOrigin(((CumulativeRecord) record).dataOrigin);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (dataType instanceof SeriesDataType) {
                        try (ScalarCursor reader = ScalarCursor.open(sqlDatabaseSession, (SeriesDataType) dataType,
                                startInstant, endInstant, dataPoints, optional)) {
                            while (reader.hasNext()) {
                                SampleBatch sampleBatch = reader.next();
                                // A batch holds several samples that share the batch's zone offset
                                // and data origin.
                                Iterator iterator = ((SampleRecord) sampleBatch).samples.listIterator();
                                while (iterator.hasNext()) {
                                    SeriesStatistics sample = (SeriesStatistics) iterator.next();
                                    int bucketIndex;
                                    if (Converters.isInstantBased(bucketInterval)) {
                                        Instant time = sample.time;
                                        bucketIndex = HealthFormatUtils.instantBucketIndex(bucketSpec, time);
                                    } else {
                                        LocalDateTime time = Converters.toLocalDateTime(sample.time, ((SampleRecord) sampleBatch).zoneOffset);
                                        bucketIndex = HealthFormatUtils.localBucketIndex(bucketSpec, time);
                                    }
                                    if (bucketIndex >= 0) {
                                        ((StatisticsAccumulator) accumulators.get(bucketIndex)).addValue(AggregationUtils.sampleValues(sample));
                                        if (Converters.isInstantBased(bucketInterval)) {
                                            ((StatisticsAccumulator) accumulators.get(bucketIndex)).updateZoneOffset(sample.time,
                                                    ((SampleRecord) sampleBatch).zoneOffset);
                                        }
                                        ((StatisticsAccumulator) accumulators.get(bucketIndex)).addDataOrigin(((SampleRecord) sampleBatch).dataOrigin);
                                    }
                                }
                            }
                        }
                    }
                    // Accumulators are walked in index order, so items come out in group order.
                    for (int i = 0; i < ((EmptyList) accumulators).size; i++) {
                        StatisticsAccumulator accumulator = (StatisticsAccumulator) accumulators.get(i);
                        StatisticalValue statistical = accumulator.build();
                        SleepSubtypeSchema maxValue = statistical.maxValue;
                        // A group produces an item only when its max holds a value; min and avg
                        // come from the same built result.
                        if (maxValue.doubleValues.size() != 0 || maxValue.longValues.size() != 0) {
                            StatisticalItemBuilder statisticalItemBuilder = new StatisticalItemBuilder(dataType);
                            statisticalItemBuilder.setDataOrigins(accumulator.getDataOrigins());
                            TimeInterval bucketRange = HealthFormatUtils.bucketTimeRange(bucketSpec, i);
                            Converters.applyInterval(statisticalItemBuilder, bucketRange);
                            if (Converters.isInstantBased(bucketRange)) {
                                statisticalItemBuilder.zoneOffset = accumulator.getZoneOffset();
                            }
                            // Skin temperature keeps its three statistics in series form; other
                            // types convert them through aggregateDataPoints.
                            if (dataType.equals(seriesDataType)) {
                                statisticalItemBuilder.setMinValue(AggregationUtils.toSeriesValues(statistical.minValue));
                                statisticalItemBuilder.setAvgValue(AggregationUtils.toSeriesValues(statistical.avgValue));
                                statisticalItemBuilder.setMaxValue(AggregationUtils.toSeriesValues(maxValue));
                                dataSetBuilder.addItem((Statistical) statisticalItemBuilder.build());
                            } else {
                                statisticalItemBuilder.setMinValue(HealthFormatUtils.aggregateDataPoints(dataType, statistical.minValue));
                                statisticalItemBuilder.setAvgValue(HealthFormatUtils.aggregateDataPoints(dataType, statistical.avgValue));
                                statisticalItemBuilder.setMaxValue(HealthFormatUtils.aggregateDataPoints(dataType, maxValue));
                                dataSetBuilder.addItem((Statistical) statisticalItemBuilder.build());
                            }
                        }
                    }
                    statisticalDataSet = (StatisticalDataSet) dataSetBuilder.build();
                }
            }
            ((ImmListBuilder) categoryHolder.categoryView).add(statisticalDataSet);
        }

        // Duration sets sum how long records overlap each group; activity intensity additionally
        // splits that total by intensity.
        for (ApplicationDataSet durationAggregateSpec : (List<ApplicationDataSet>) extras) {
            boolean readFlag = permissionedAggregator.readFlag;
            SessionSeries durationDataSet;
            try (ResourceHandle metricHandle = TraceFlags.startSection(79, "DurationAggregator#timeGroupAggregate")) {
                ApplicationInfo2 dataType = durationAggregateSpec.applicationInfo;
                TimeInterval timeInterval = Converters.toTimeInterval(timeSpec3);
                Converters.validate(timeInterval);
                ActivityMetricType intensityDataType = IntervalDataTypes.ACTIVITY_INTENSITY;
                // Activity intensity keeps four totals per group: all time, moderate, vigorous,
                // and intensity minutes.
                if (dataType.equals(intensityDataType)) {
                    TimeInterval requestInterval = Converters.toTimeInterval(timeSpec3);
                    AbstractSeriesBuilder dataSetBuilder = new SessionSeriesBuilder(dataType);
                    // Stays null when the zone offsets could not be resolved; an empty data set is returned then.
                    TimeSpec bucketSpec = null;
                    // Range resolution matches the other loops; without resolved offsets the set
                    // keeps only an interval.
                    if (HealthFormatUtils.isTimeGroupAggregate(timeSpec3)) {
                        Optional adjustForZoneOffsets = HealthFormatUtils.adjustForZoneOffsets(sqlDatabaseSession, timeSpec3, dataType);
                        if (!adjustForZoneOffsets.isPresent()) {
                            LocalDateTime localDateTime5 = timeSpec3.startLocalDateTime;
                            localDateTime5.getClass();
                            LocalDateTime localDateTime6 = timeSpec3.endLocalDateTime;
                            localDateTime6.getClass();
                            IntervalBuilder intervalBuilder = new IntervalBuilder();
                            intervalBuilder.setStartTime(localDateTime5.atZone(ZoneId.systemDefault()).toInstant());
                            intervalBuilder.setEndTime(localDateTime6.atZone(ZoneId.systemDefault()).toInstant());
                            Converters.setInterval(dataSetBuilder, (TimeInterval) intervalBuilder.build());
                        } else {
                            bucketSpec = (TimeSpec) adjustForZoneOffsets.get();
                            Converters.setInterval(dataSetBuilder, Converters.toTimeInterval(bucketSpec));
                        }
                    } else {
                        Converters.setInterval(dataSetBuilder, requestInterval);
                        bucketSpec = timeSpec3;
                    }
                    if (bucketSpec == null) {
                        durationDataSet = (SessionSeries) dataSetBuilder.build();
                    } else {
                        // The four lists have the same length and are indexed by group, so one
                        // bucket index addresses all of them.
                        int bucketCount = HealthFormatUtils.countBuckets(bucketSpec);
                        ImmutableList totals = AggregationUtils.newDurationAccumulators(bucketCount);
                        ImmutableList moderateTotals = AggregationUtils.newDurationAccumulators(bucketCount);
                        ImmutableList vigorousTotals = AggregationUtils.newDurationAccumulators(bucketCount);
                        ImmutableList intensityMinutes = AggregationUtils.newDurationAccumulators(bucketCount);
                        // Reads and record intervals follow bucketSpec, as in the other aggregators:
                        // a local range resolved to its offsets is read and bucketed in instants.
                        requestInterval = Converters.toTimeInterval(bucketSpec);
                        Instant startInstant = HealthFormatUtils.getStartInstant(requestInterval);
                        Instant endInstant = HealthFormatUtils.getEndInstant(requestInterval);
                        try (CumulativeRecordReader reader = AggregationUtils.openDurationReader(sqlDatabaseSession, (ExtendedDataType) dataType,
                                startInstant, endInstant, durationAggregateSpec.dataOrigins, readFlag, optional)) {
                            while (reader.hasNext()) {
                                IntervalRecord record = (IntervalRecord) reader.next();
                                TimeInterval recordInterval;
                                if (Converters.isInstantBased(requestInterval)) {
                                    // Instant groups compare the record's stored instants
                                    // directly.
                                    recordInterval = TimeInterval.ofInstants(record.getStartTime(), record.getEndTime());
                                } else {
                                    // Its end at its start offset, where its groups' edges are read (at its end offset it may lie before its start).
                                    recordInterval = TimeInterval.ofLocalDateTimes(record.getStartLocalDateTime(), Converters.toLocalDateTime(record.getEndTime(), record.getStartZoneOffset()));
                                }
                                // overlappingBucketIndices lists candidate groups from the record
                                // interval; overlapDuration then measures the real overlap using
                                // the record's instants and start offset, and zero overlaps are
                                // skipped.
                                Iterator iterator = AggregationUtils.overlappingBucketIndices(bucketSpec, recordInterval).listIterator();
                                while (iterator.hasNext()) {
                                    Integer bucketIndex = (Integer) iterator.next();
                                    int intValue = bucketIndex;
                                    Duration overlap = AggregationUtils.overlapDuration(HealthFormatUtils.bucketTimeRange(bucketSpec, intValue),
                                            record.getStartTime(), record.getEndTime(), record.getStartZoneOffset());
                                    if (!overlap.isZero()) {
                                        // The intensity is read from the record's string values
                                        // under the metric's name; a missing or any other value
                                        // counts only toward the overall total.
                                        String intensity = (String) Collections.unmodifiableMap(record.getValuesBlob().stringValues)
                                                .get(((StringDefParameter) intensityDataType.metric).name);
                                        boolean moderate = Objects.equals(intensity, "moderate");
                                        boolean vigorous = Objects.equals(intensity, "vigorous");
                                        ((DurationAccumulator) totals.get(bucketIndex)).add(overlap);
                                        ((DurationAccumulator) totals.get(bucketIndex)).addDataOrigin(record.getDataOrigin());
                                        if (Converters.isInstantBased(requestInterval)) {
                                            ((DurationAccumulator) totals.get(bucketIndex)).updateZoneOffset(record.getStartTime(), record.getStartZoneOffset());
                                        }
                                        // Example: in one group, 10 minutes moderate, 5 vigorous
                                        // and 3 of another intensity give a total of 18, moderate
                                        // 10, vigorous 5, and intensity minutes 10 + 2 × 5 = 20.
                                        if (moderate) {
                                            ((DurationAccumulator) moderateTotals.get(bucketIndex)).add(overlap);
                                            ((DurationAccumulator) moderateTotals.get(bucketIndex)).addDataOrigin(record.getDataOrigin());
                                            if (Converters.isInstantBased(requestInterval)) {
                                                ((DurationAccumulator) moderateTotals.get(bucketIndex)).updateZoneOffset(record.getStartTime(), record.getStartZoneOffset());
                                            }
                                            ((DurationAccumulator) intensityMinutes.get(bucketIndex)).add(overlap);
                                            ((DurationAccumulator) intensityMinutes.get(bucketIndex)).addDataOrigin(record.getDataOrigin());
                                            if (Converters.isInstantBased(requestInterval)) {
                                                ((DurationAccumulator) intensityMinutes.get(bucketIndex)).updateZoneOffset(record.getStartTime(), record.getStartZoneOffset());
                                            }
                                        } else if (vigorous) {
                                            ((DurationAccumulator) vigorousTotals.get(bucketIndex)).add(overlap);
                                            ((DurationAccumulator) vigorousTotals.get(bucketIndex)).addDataOrigin(record.getDataOrigin());
                                            if (Converters.isInstantBased(requestInterval)) {
                                                ((DurationAccumulator) vigorousTotals.get(bucketIndex)).updateZoneOffset(record.getStartTime(), record.getStartZoneOffset());
                                            }
                                            // Vigorous activity counts twice towards the intensity minutes.
                                            ((DurationAccumulator) intensityMinutes.get(bucketIndex)).add(overlap.multipliedBy(2L));
                                            ((DurationAccumulator) intensityMinutes.get(bucketIndex)).addDataOrigin(record.getDataOrigin());
                                            if (Converters.isInstantBased(requestInterval)) {
                                                ((DurationAccumulator) intensityMinutes.get(bucketIndex)).updateZoneOffset(record.getStartTime(), record.getStartZoneOffset());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only groups with a nonzero overall total produce output. Each such group
                        // then gets four items with the same range, added in the order duration,
                        // moderateDuration, vigorousDuration, intensityMinutes, even when a
                        // sub-total is zero.
                        for (int i = 0; i < ((EmptyList) totals).size; i++) {
                            TimeInterval bucketRange = HealthFormatUtils.bucketTimeRange(bucketSpec, i);
                            boolean instantBased = Converters.isInstantBased(bucketRange);
                            Duration total = ((DurationAccumulator) totals.get(i)).total;
                            if (!total.isZero()) {
                                // The overall total's zone offset is used for all four items of
                                // the group, since sub-totals can be empty.
                                ZoneOffset offset = ((DurationAccumulator) totals.get(i)).getZoneOffset();
                                SessionRecordBuilder totalBuilder = new SessionRecordBuilder(dataType);
                                totalBuilder.title = "duration";
                                Converters.applyInterval(totalBuilder, bucketRange);
                                if (instantBased) {
                                    totalBuilder.zoneOffset = offset;
                                }
                                totalBuilder.duration = total;
                                totalBuilder.setDataOrigins(((DurationAccumulator) totals.get(i)).getDataOrigins());
                                dataSetBuilder.addItem((SessionRecord) totalBuilder.build());
                                Duration moderateTotal = ((DurationAccumulator) moderateTotals.get(i)).total;
                                SessionRecordBuilder moderateBuilder = new SessionRecordBuilder(dataType);
                                moderateBuilder.title = "moderateDuration";
                                Converters.applyInterval(moderateBuilder, bucketRange);
                                if (instantBased) {
                                    moderateBuilder.zoneOffset = offset;
                                }
                                // Origins are set only for a nonzero sub-total; an item with zero
                                // duration gets no origins set here.
                                if (!moderateTotal.isZero()) {
                                    moderateBuilder.setDataOrigins(((DurationAccumulator) moderateTotals.get(i)).getDataOrigins());
                                }
                                moderateBuilder.duration = moderateTotal;
                                dataSetBuilder.addItem((SessionRecord) moderateBuilder.build());
                                Duration vigorousTotal = ((DurationAccumulator) vigorousTotals.get(i)).total;
                                SessionRecordBuilder vigorousBuilder = new SessionRecordBuilder(dataType);
                                vigorousBuilder.title = "vigorousDuration";
                                Converters.applyInterval(vigorousBuilder, bucketRange);
                                if (instantBased) {
                                    vigorousBuilder.zoneOffset = offset;
                                }
                                if (!vigorousTotal.isZero()) {
                                    vigorousBuilder.setDataOrigins(((DurationAccumulator) vigorousTotals.get(i)).getDataOrigins());
                                }
                                vigorousBuilder.duration = vigorousTotal;
                                dataSetBuilder.addItem((SessionRecord) vigorousBuilder.build());
                                Duration intensityTotal = ((DurationAccumulator) intensityMinutes.get(i)).total;
                                SessionRecordBuilder intensityBuilder = new SessionRecordBuilder(dataType);
                                intensityBuilder.title = "intensityMinutes";
                                Converters.applyInterval(intensityBuilder, bucketRange);
                                if (instantBased) {
                                    intensityBuilder.zoneOffset = offset;
                                }
                                if (!intensityTotal.isZero()) {
                                    intensityBuilder.setDataOrigins(((DurationAccumulator) intensityMinutes.get(i)).getDataOrigins());
                                }
                                intensityBuilder.duration = intensityTotal;
                                dataSetBuilder.addItem((SessionRecord) intensityBuilder.build());
                            }
                        }
                        durationDataSet = (SessionSeries) dataSetBuilder.build();
                    }
                } else {
                    // Other duration types use the same range resolution and give one item per
                    // group with a nonzero total.
                    AbstractSeriesBuilder dataSetBuilder = new SessionSeriesBuilder(dataType);
                    // Stays null when the zone offsets could not be resolved; an empty data set is returned then.
                    TimeSpec bucketSpec = null;
                    if (HealthFormatUtils.isTimeGroupAggregate(timeSpec3)) {
                        Optional adjustForZoneOffsets = HealthFormatUtils.adjustForZoneOffsets(sqlDatabaseSession, timeSpec3, dataType);
                        if (!adjustForZoneOffsets.isPresent()) {
                            LocalDateTime localDateTime5 = timeSpec3.startLocalDateTime;
                            localDateTime5.getClass();
                            LocalDateTime localDateTime6 = timeSpec3.endLocalDateTime;
                            localDateTime6.getClass();
                            IntervalBuilder intervalBuilder = new IntervalBuilder();
                            intervalBuilder.setStartTime(localDateTime5.atZone(ZoneId.systemDefault()).toInstant());
                            intervalBuilder.setEndTime(localDateTime6.atZone(ZoneId.systemDefault()).toInstant());
                            Converters.setInterval(dataSetBuilder, (TimeInterval) intervalBuilder.build());
                        } else {
                            bucketSpec = (TimeSpec) adjustForZoneOffsets.get();
                            Converters.setInterval(dataSetBuilder, Converters.toTimeInterval(bucketSpec));
                        }
                    } else {
                        Converters.setInterval(dataSetBuilder, timeInterval);
                        bucketSpec = timeSpec3;
                    }
                    if (bucketSpec == null) {
                        durationDataSet = (SessionSeries) dataSetBuilder.build();
                    } else {
                        ExtendedDataType recordDataType = (ExtendedDataType) dataType;
                        List dataOrigins = durationAggregateSpec.dataOrigins;
                        TimeInterval bucketInterval = Converters.toTimeInterval(bucketSpec);
                        // One DurationAccumulator per group, indexed like bucketTimeRange.
                        ImmutableList accumulators = AggregationUtils.newDurationAccumulators(HealthFormatUtils.countBuckets(bucketSpec));
                        try (CumulativeRecordReader reader = AggregationUtils.openDurationReader(sqlDatabaseSession, recordDataType,
                                HealthFormatUtils.getStartInstant(bucketInterval), HealthFormatUtils.getEndInstant(bucketInterval),
                                dataOrigins, readFlag, optional)) {
                            while (reader.hasNext()) {
                                IntervalRecord record = (IntervalRecord) reader.next();
                                TimeInterval recordInterval;
                                if (Converters.isInstantBased(bucketInterval)) {
                                    recordInterval = TimeInterval.ofInstants(record.getStartTime(), record.getEndTime());
                                } else {
                                    // Its end at its start offset, where its groups' edges are read (at its end offset it may lie before its start).
                                    recordInterval = TimeInterval.ofLocalDateTimes(record.getStartLocalDateTime(), Converters.toLocalDateTime(record.getEndTime(), record.getStartZoneOffset()));
                                }
                                Iterator iterator = AggregationUtils.overlappingBucketIndices(bucketSpec, recordInterval).listIterator();
                                while (iterator.hasNext()) {
                                    Integer bucketIndex = (Integer) iterator.next();
                                    int intValue = bucketIndex;
                                    Duration overlap = AggregationUtils.overlapDuration(HealthFormatUtils.bucketTimeRange(bucketSpec, intValue),
                                            record.getStartTime(), record.getEndTime(), record.getStartZoneOffset());
                                    // Zero overlaps add nothing, so a group that records only
                                    // touch stays at zero and is left out below.
                                    if (!overlap.isZero()) {
                                        ((DurationAccumulator) accumulators.get(bucketIndex)).add(overlap);
                                        if (Converters.isInstantBased(bucketInterval)) {
                                            ((DurationAccumulator) accumulators.get(bucketIndex)).updateZoneOffset(record.getStartTime(), record.getStartZoneOffset());
                                        }
                                        ((DurationAccumulator) accumulators.get(bucketIndex)).addDataOrigin(record.getDataOrigin());
                                    }
                                }
                            }
                        }
                        // Groups with a zero total are omitted; each remaining group gives one
                        // item carrying its total, its origins and, for instant groups only, its
                        // zone offset.
                        for (int i = 0; i < ((EmptyList) accumulators).size; i++) {
                            Duration total = ((DurationAccumulator) accumulators.get(i)).total;
                            if (!total.isZero()) {
                                TimeInterval bucketRange = HealthFormatUtils.bucketTimeRange(bucketSpec, i);
                                SessionRecordBuilder itemBuilder = new SessionRecordBuilder(dataType);
                                Converters.applyInterval(itemBuilder, bucketRange);
                                if (Converters.isInstantBased(bucketRange)) {
                                    itemBuilder.zoneOffset = ((DurationAccumulator) accumulators.get(i)).getZoneOffset();
                                }
                                itemBuilder.duration = total;
                                itemBuilder.setDataOrigins(((DurationAccumulator) accumulators.get(i)).getDataOrigins());
                                dataSetBuilder.addItem((SessionRecord) itemBuilder.build());
                            }
                        }
                        durationDataSet = (SessionSeries) dataSetBuilder.build();
                    }
                }
            }
            ((ImmListBuilder) categoryHolder.background).add(durationDataSet);
        }

        // The holder's builders are read back by kind and passed in the order cumulative,
        // statistical, delta, duration.
        Object cumulativeSets = categoryHolder.titleView;
        Object statisticalSets = categoryHolder.categoryView;
        Object deltaSets = categoryHolder.subtitleView;
        Object durationSets = categoryHolder.background;
        ParcelableDataSets parcelableDataSets = new ParcelableDataSets(((ImmListBuilder) cumulativeSets).build(),
                ((ImmListBuilder) statisticalSets).build(), ((ImmListBuilder) deltaSets).build(),
                ((ImmListBuilder) durationSets).build());
        // The access log gets the whole permission set and the current instant only after all
        // reads finish; an exception thrown earlier skips this update.
        Converters.updateAccessLog(sqlDatabaseSession, dataSource.getName(), permissions, Instant.now());
        Object launcher = permissionedAggregator.launcher;
        String name = dataSource.getName();
        // Origins are recorded only when the request spec had an end instant. The map is filled
        // from all four lists, delta first, and app info is loaded once and shared by every call.
        if (instant2 != null) {
            HashMap map = new HashMap<>();
            Map appInfo = ReadAccessRecorder.loadAppInfo(sqlDatabaseSession);
            ReadAccessRecorder.collectOrigins(map, appInfo, parcelableDataSets.deltaDataSets);
            ReadAccessRecorder.collectOrigins(map, appInfo, parcelableDataSets.cumulativeDataSets);
            ReadAccessRecorder.collectOrigins(map, appInfo, parcelableDataSets.durationDataSets);
            ReadAccessRecorder.collectOrigins(map, appInfo, parcelableDataSets.statisticalDataSets);
            ((ReadAccessRecorder) launcher).record(sqlDatabaseSession, map, appInfo, name);
        }
        // The four lists are returned as built, even when every data set in them has no items.
        return parcelableDataSets;
    }
}
