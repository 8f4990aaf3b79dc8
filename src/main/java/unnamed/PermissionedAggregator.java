/*
 * Bridges a host screen to permission requests and reads stored health records into aggregate
 * results. Instances come from one of two constructors, and the untyped fields are cast per
 * method, so each method only works with the matching wiring. The first constructor is for the
 * permission methods: they build a permission request argument and navigate to it, or launch an
 * onboarding intent first. The second is for the aggregation methods: aggregateAsync hands a task
 * to the database client, and aggregate reads every spec in a request through cursors and gathers
 * count, statistical, cumulative and duration items into one StatisticsBundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no mutable state after construction, so the same instance can serve repeated requests; all
 * four fields are set in both constructors.
 */
public final class PermissionedAggregator {
  /**
   * The first constructor stores a BaseFragment3 here, the second a HealthDataAccessHandler; only
   * the permission methods read it, and they cast it to BaseFragment3.
   */
  public final Object host;
  /**
   * Holds the EventCallbacks (first constructor) or the ResultSink (second);
   * launchPermissionRequest casts it to EventCallbacks to navigate.
   */
  public final Object launcher;
  /**
   * Holds the PermissionStateStore (first constructor) or AsyncDatabase (second);
   * requestPermissionOrOnboard and aggregateAsync each cast it to the type they need.
   */
  public final Object client;
  /**
   * In the permission path this gates onboarding; aggregate also passes it as a boolean argument
   * into the interval cursors it opens for statistical, cumulative and duration specs.
   */
  public final boolean checkOnboarding;
  /** Spelling some callers use: the same flag as checkOnboarding. */
  public final boolean readFlag;

  /**
   * Wiring for the permission path: host, launcher and client must keep these types for
   * launchPermissionRequest and requestPermissionOrOnboard to cast them.
   */
  public PermissionedAggregator(BaseFragment3 fragment, EventCallbacks eventLogger, PermissionStateStore permissionStateStore, boolean checkOnboarding) {
    this.launcher = eventLogger;
    this.client = permissionStateStore;
    this.checkOnboarding = checkOnboarding;
    this.host = fragment;
    this.readFlag = checkOnboarding;
  }

  /**
   * Navigates from the host fragment's view to destination i, carrying a PermissionRequestProto
   * whose text is the permission name, packed as a Bundle.
   */
  public final void launchPermissionRequest(String permission, int i) {
    View view = ((BaseFragment3) this.host).getView();
    ProtoBuilder builder = PermissionRequestProto.DEFAULT_INSTANCE.newBuilder();
    // Copying before the direct field writes below keeps them off the shared DEFAULT_INSTANCE and
    // on the builder's own message.
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    Object obj = this.launcher;
    PermissionRequestProto permissionRequestProto = (PermissionRequestProto) builder.instance;
    // Calling getClass() throws NullPointerException when permission is null, so a null name fails
    // here before any field is written.
    permission.getClass();
    // Sets the lowest bit of value together with text; the two are written as a pair, and other
    // code may read the bit as the marker that text is present.
    permissionRequestProto.value |= 1;
    permissionRequestProto.text = permission;
    // The built message is wrapped by NavArgs and turned into the Bundle that navigate receives
    // with the view and destination.
    Bundle asBundle = NavArgs.of(builder.build()).toBundle();
    ((EventCallbacks) obj).navigate(view, i, asBundle);
  }

  // Spelling some callers use: opens the app's screen {@code destination} (or its onboarding).
  public final void openApp(String packageName, int destination) {
    // Adds no behaviour of its own: packageName is passed on as the permission name and
    // destination as the request code.
    requestPermissionOrOnboard(packageName, destination);
  }

  /**
   * Chooses between two outcomes: when checkOnboarding is set and PermissionIntents finds an
   * intent for this permission in the host's activity, that intent is launched; otherwise the
   * in-app permission request screen is opened.
   */
  public final void requestPermissionOrOnboard(String permission, int requestCode) {
    BaseFragment3 fragment = (BaseFragment3) this.host;
    Object obj = this.client;
    Optional find = PermissionIntents.find(fragment.getActivity(), permission);
    if (this.checkOnboarding && find.isPresent()) {
      // Before launching, the store's request-counter key for this permission goes to
      // ErrorReporter.report with code 129 and the failure message; the early return then skips
      // launchPermissionRequest.
      ErrorReporter.report(129, ((PermissionStateStore) obj).requestCounterKey(permission), "Failed to reset permission request counter prior to onboarding.");
      IntentLauncher.launch(fragment.getActivity(), (Intent) find.get());
      return;
    }
    // Reached when checkOnboarding is false or no intent was found, including every call made
    // while checkOnboarding is false.
    launchPermissionRequest(permission, requestCode);
  }

  /**
   * Wraps this instance and the request in a DataMigrationTask and returns the future that the
   * database client's readRecords gives for it; this expects the client stored by the second
   * constructor.
   */
  public final FluentFuture aggregateAsync(DataFetchRequest request) {
    DataMigrationTask aggregateCallable = new DataMigrationTask(this, request, 13, null);
    AsyncDatabase aggregationClient = (AsyncDatabase) this.client;
    return aggregationClient.readRecords(aggregateCallable);
  }

  // Spelling some callers use.
  public final FluentFuture read(DataFetchRequest request) {
    // Adds no behaviour of its own: it returns the same future as aggregateAsync.
    return aggregateAsync(request);
  }

  /**
   * Wiring for the aggregation path: client must be an AsyncDatabase for aggregateAsync; host and
   * launcher take the other two roles.
   */
  public PermissionedAggregator(HealthDataAccessHandler dataFetchHandler, AsyncDatabase aggregationClient, ResultSink resultSink, boolean checkOnboarding) {
    this.host = dataFetchHandler;
    this.client = aggregationClient;
    this.launcher = resultSink;
    this.checkOnboarding = checkOnboarding;
    this.readFlag = checkOnboarding;
  }

  /**
   * Produces one bundle from four spec lists read in a fixed order: counts (thirdItems),
   * statistics (secondItems), cumulatives (firstItems), then durations (fourthItems). Each spec
   * opens its own cursor over the request's time interval and data points, optionally narrowed by
   * optional. An empty list simply yields an empty list in the bundle.
   */
  public final StatisticsBundle aggregate(SqlDatabaseSession sqlQueryBuilder, DataFetchRequest aggregateRequest, Optional optional) throws IOException {
    try {
      // The single TimeInterval derived here is shared by every spec below, so all items cover the
      // same range and the same local-time rule.
      TimeInterval timeInterval = AggregateUtils.toTimeInterval(aggregateRequest.timeSpec);
      // Holds four list builders filled by the loops below; the bundle is built from them at the
      // end.
      AggregateResultBuilders builders = new AggregateResultBuilders((byte[]) null);

      // Count specs: for each data type, counts the matching rows or points that fall inside the
      // interval and records which apps supplied them.
      for (DataReadResult metricAggregateSpec : (List<DataReadResult>) aggregateRequest.thirdItems) {
        CountAggregate countAggregate;
        // Each spec is timed inside its own trace section, which try-with-resources closes even
        // when a cursor throws.
        try (ResourceHandle section = TraceFlags.startSection(74, "CountAggregator#aggregate")) {
          DataTypeDefinition dType = metricAggregateSpec.dataType;
          List dataPoints = metricAggregateSpec.dataPoints;
          // Validation runs again for every spec before any query, so an invalid interval fails on
          // the first spec of any kind.
          AggregateUtils.validateInterval(timeInterval);
          CountAggregateBuilder countAggregateBuilder = new CountAggregateBuilder(dType);
          AggregateUtils.applyInterval(countAggregateBuilder, timeInterval);
          FragmentTracer fragmentTracer = new FragmentTracer();
          // The three branches pick a cursor by data type; a type matching none of them still
          // yields an item whose count is whatever the empty FragmentTracer holds.
          if (dType instanceof IntervalDataType) {
            try (IntervalDataCursor intervalDataCursor = IntervalUtils.buildIntervalQuery(sqlQueryBuilder, (IntervalDataType) dType, HealthFormatUtils.getStartInstant(timeInterval), HealthFormatUtils.getEndInstant(timeInterval), dataPoints, true, optional)) {
              while (intervalDataCursor.moveToNext()) {
                Instant instant = intervalDataCursor.getTime();
                // The cursor is queried by start and end instants, but each row is re-checked with
                // its own zone offset, since a local-time interval may not line up with those
                // instants.
                if (AggregateUtils.containsInstant(timeInterval, instant, intervalDataCursor.getZoneOffset())) {
                  fragmentTracer.addCount(1);
                  fragmentTracer.addDataOrigin(intervalDataCursor.getDataOrigin());
                  if (AggregateUtils.usesLocalTime(timeInterval)) {
                    fragmentTracer.updateZone(instant, intervalDataCursor.getZoneOffset());
                  }
                }
              }
            }
          } else if (dType instanceof SampleDataType) {
            try (SampleCursor sampleCursor = IntervalUtils.buildSampleQuery(sqlQueryBuilder, (SampleDataType) dType, HealthFormatUtils.getStartInstant(timeInterval), HealthFormatUtils.getEndInstant(timeInterval), dataPoints, optional)) {
              while (sampleCursor.moveToNext()) {
                Instant instant2 = sampleCursor.getTime();
                if (AggregateUtils.containsInstant(timeInterval, instant2, sampleCursor.getZoneOffset())) {
                  fragmentTracer.addCount(1);
                  fragmentTracer.addDataOrigin(sampleCursor.getDataOrigin());
                  if (AggregateUtils.usesLocalTime(timeInterval)) {
                    fragmentTracer.updateZone(instant2, sampleCursor.getZoneOffset());
                  }
                }
              }
            }
          } else if (dType instanceof SeriesDataType) {
            try (SeriesCursor seriesCursor = IntervalUtils.buildSeriesQuery(sqlQueryBuilder, (SeriesDataType) dType, HealthFormatUtils.getStartInstant(timeInterval), HealthFormatUtils.getEndInstant(timeInterval), dataPoints, true, optional)) {
              while (seriesCursor.moveToNext()) {
                if (AggregateUtils.containsInstant(timeInterval, seriesCursor.getTime(), seriesCursor.getZoneOffset())) {
                  // A series row contributes one count per value in its list: a row holding 5
                  // points inside the interval adds 5, where an interval or sample row adds 1.
                  fragmentTracer.addCount(((EmptyList) seriesCursor.getValue()).size);
                  fragmentTracer.addDataOrigin(seriesCursor.getDataOrigin());
                  if (AggregateUtils.usesLocalTime(timeInterval)) {
                    fragmentTracer.updateZone(seriesCursor.getTime(), seriesCursor.getZoneOffset());
                  }
                }
              }
            }
          }
          countAggregateBuilder.count = fragmentTracer.count;
          // Zone offset and app ids are copied only for local-time intervals, because only then
          // does the tracer receive updateZone calls.
          if (AggregateUtils.usesLocalTime(timeInterval)) {
            countAggregateBuilder.zoneOffset = fragmentTracer.getZoneOffset();
            countAggregateBuilder.appIds = fragmentTracer.getAppIds();
          }
          countAggregateBuilder.setDataOrigins(fragmentTracer.getDataOrigins());
          countAggregate = (CountAggregate) countAggregateBuilder.build();
        }
        ((ImmListBuilder) builders.counts).add(countAggregate);
      }

      // Statistical specs: accumulate each in-range value into max, avg and min for the type's
      // aggregations, then convert them back to the type's data form.
      for (StatisticalAggregateSpec statisticalAggregateSpec : (List<StatisticalAggregateSpec>) aggregateRequest.secondItems) {
        boolean z4 = this.checkOnboarding;
        Statistical statisticalItem;
        try (ResourceHandle section = TraceFlags.startSection(80, "StatisticalAggregator#aggregate")) {
          DataTypeDefinition statisticalType = statisticalAggregateSpec.dataType;
          List dataPoints2 = statisticalAggregateSpec.dataPoints;
          AggregateUtils.validateInterval(timeInterval);
          StatisticalItemBuilder statisticalItemBuilder = new StatisticalItemBuilder(statisticalType);
          AggregateUtils.applyInterval(statisticalItemBuilder, timeInterval);
          Aggregation[] collection = (Aggregation[]) statisticalType.getAggregations().toArray(new Aggregation[0]);
          // Skin temperature replaces the type's own aggregation list with the single
          // RefreshEvent.INSTANCE, matching the delta values read for it below.
          if (statisticalType.equals(IntervalDataTypes.SKIN_TEMPERATURE)) {
            collection = new Aggregation[]{RefreshEvent.INSTANCE};
          }
          StatisticsAccumulator bucketAccumulator = new StatisticsAccumulator(collection);
          Instant instant3 = HealthFormatUtils.getStartInstant(timeInterval);
          Instant instant4 = HealthFormatUtils.getEndInstant(timeInterval);
          // The sample check comes first, so a type is read as skin temperature only if it is not
          // a SampleDataType; skin temperature is then read as interval records.
          if (statisticalType instanceof SampleDataType) {
            try (SegmentCursor segmentCursor = SegmentCursor.create(sqlQueryBuilder, (SampleDataType) statisticalType, instant3, instant4, dataPoints2, optional)) {
              while (segmentCursor.moveToNext()) {
                SampleBase next = segmentCursor.next();
                if (AggregateUtils.containsInstant(timeInterval, next.getTime(), next.getZoneOffset())) {
                  bucketAccumulator.accumulate(next.getValue());
                  if (AggregateUtils.usesLocalTime(timeInterval)) {
                    bucketAccumulator.updateEarliest(next.getTime(), next.getZoneOffset());
                  }
                  bucketAccumulator.addDataOrigin(next.getDataOrigin());
                }
              }
            }
          } else if (statisticalType.equals(IntervalDataTypes.SKIN_TEMPERATURE)) {
            try (DataCursor ec = DataCursor.create(sqlQueryBuilder, (IntervalDataType) statisticalType, instant3, instant4, dataPoints2, z4, optional)) {
              while (ec.moveToNext()) {
                IntervalData2 record = (IntervalData2) ec.next();
                // The delta samples are looked up under the type's deltas key; a record with no
                // list there contributes nothing.
                List<? extends RefreshEvent> samers = (List<? extends RefreshEvent>) record.subtypeDataLists.get(IntervalDataTypes.SKIN_TEMPERATURE.deltas);
                if (samers != null) {
                  for (RefreshEvent sample : samers) {
                    Instant end = sample.getTime();
                    ZoneOffset endZoneOffset = record.endZoneOffset;
                    // Every delta is tested against its record's end zone offset, and the record's
                    // data origin is added once for each delta that falls in range.
                    if (AggregateUtils.containsInstant(timeInterval, end, endZoneOffset)) {
                      bucketAccumulator.accumulate(sample.getValue());
                      if (AggregateUtils.usesLocalTime(timeInterval)) {
                        bucketAccumulator.updateEarliest(sample.getTime(), endZoneOffset);
                      }
                      bucketAccumulator.addDataOrigin(record.dataOrigin);
                    }
                  }
                }
              }
            }
          } else if (statisticalType instanceof SeriesDataType) {
            try (ResultCursor sc = ResultCursor.create(sqlQueryBuilder, (SeriesDataType) statisticalType, instant3, instant4, dataPoints2, optional)) {
              while (sc.moveToNext()) {
                SeriesData bucket = (SeriesData) sc.next();
                Iterator iterator = bucket.seriesValues.listIterator();
                while (iterator.hasNext()) {
                  SeriesStatistics seriesPoint = (SeriesStatistics) iterator.next();
                  Instant instant5 = seriesPoint.timestamp;
                  ZoneOffset startZoneOffset = bucket.startZoneOffset;
                  // Series points are tested with the bucket's start zone offset, and every
                  // in-range point adds the bucket's data origin.
                  if (AggregateUtils.containsInstant(timeInterval, instant5, startZoneOffset)) {
                    bucketAccumulator.accumulate(IntervalUtils.toStatsValue(seriesPoint));
                    if (AggregateUtils.usesLocalTime(timeInterval)) {
                      bucketAccumulator.updateEarliest(instant5, startZoneOffset);
                    }
                    bucketAccumulator.addDataOrigin(bucket.dataOrigin);
                  }
                }
              }
            }
          }
          if (AggregateUtils.usesLocalTime(timeInterval)) {
            statisticalItemBuilder.zoneOffset = bucketAccumulator.getZoneOffset();
          }
          StatisticalValue statsValue = bucketAccumulator.buildStatistics();
          SleepSubtypeSchema minValue = statsValue.minValue;
          // When both lists of the minimum are empty, the item is built with only interval and
          // zone, with no data origins and no max, avg or min.
          if (minValue.stageUuids.size() == 0 && minValue.stageRowIds.size() == 0) {
            statisticalItem = (Statistical) statisticalItemBuilder.build();
          } else {
            statisticalItemBuilder.setDataOrigins(bucketAccumulator.getDataOrigins());
            // Skin temperature values go through the temperature-delta conversion; every other
            // type is converted by aggregateDataPoints for its own type.
            if (statisticalType.equals(IntervalDataTypes.SKIN_TEMPERATURE)) {
              statisticalItemBuilder.setMax(IntervalUtils.toTemperatureDeltaData(statsValue.maxValue));
              statisticalItemBuilder.setAvg(IntervalUtils.toTemperatureDeltaData(statsValue.avgValue));
              statisticalItemBuilder.setMin(IntervalUtils.toTemperatureDeltaData(minValue));
            } else {
              statisticalItemBuilder.setMax(HealthFormatUtils.aggregateDataPoints(statisticalType, statsValue.maxValue));
              statisticalItemBuilder.setAvg(HealthFormatUtils.aggregateDataPoints(statisticalType, statsValue.avgValue));
              statisticalItemBuilder.setMin(HealthFormatUtils.aggregateDataPoints(statisticalType, minValue));
            }
            statisticalItem = (Statistical) statisticalItemBuilder.build();
          }
        }
        ((ImmListBuilder) builders.statistics).add(statisticalItem);
      }

      // Cumulative specs: each interval record adds its values weighted by the share of the record
      // that overlaps the interval.
      for (DataDeleteResult cumulativeAggregateSpec : (List<DataDeleteResult>) aggregateRequest.firstItems) {
        boolean z5 = this.checkOnboarding;
        CumulativeAggregate dataValueHolder;
        try (ResourceHandle section = TraceFlags.startSection(76, "CumulativeAggregator#aggregate")) {
          ExtendedDataType aggregationType = cumulativeAggregateSpec.dataType;
          List dataPoints3 = cumulativeAggregateSpec.dataPoints;
          AggregateUtils.validateInterval(timeInterval);
          DataUpdateBuilder seriesBuilder = new DataUpdateBuilder(aggregationType);
          AggregateUtils.applyInterval(seriesBuilder, timeInterval);
          CumulativeAccumulator sampleAccumulator = new CumulativeAccumulator((Aggregation[]) aggregationType.getAggregations().toArray(new Aggregation[0]));
          Instant instant7 = HealthFormatUtils.getStartInstant(timeInterval);
          Instant instant8 = HealthFormatUtils.getEndInstant(timeInterval);
          try (DataCursor cursor = DataCursor.create(sqlQueryBuilder, (IntervalDataType) aggregationType, instant7, instant8, dataPoints3, z5, optional)) {
            while (cursor.moveToNext()) {
              IntervalData2 event2 = (IntervalData2) cursor.next();
              SleepSubtypeSchema dataMap = event2.valuesBlob;
              ImmutableMap map = event2.longValuesAsDouble;
              Instant instant9 = event2.startTime;
              Instant instant10 = event2.endTime;
              ZoneOffset endZoneOffset = event2.endZoneOffset;
              // The overlap ratio scales the record's contribution: a record half inside the
              // interval adds half of its values.
              sampleAccumulator.accumulate(dataMap, map, IntervalUtils.getOverlapRatio(timeInterval, instant9, instant10, event2.startZoneOffset, endZoneOffset));
              if (AggregateUtils.usesLocalTime(timeInterval)) {
                // The zone is updated for every record read, including ones whose overlap ratio is
                // zero.
                sampleAccumulator.updateZone(instant9, endZoneOffset);
              }
              // An event outside the interval (read at its own offsets) names no app.
              if (IntervalUtils.getOverlapRatio(timeInterval, instant9, instant10, event2.startZoneOffset, endZoneOffset) > 0) {
                sampleAccumulator.addDataOrigin(event2.dataOrigin);
              }
            }
            SleepSubtypeSchema stats = sampleAccumulator.build();
            if (AggregateUtils.usesLocalTime(timeInterval)) {
              seriesBuilder.zoneOffset = sampleAccumulator.getZoneOffset();
            }
            // A value and origins are set only when the built stats hold rows or uuids; otherwise
            // the item carries just interval and zone.
            if (stats.stageRowIds.size() != 0 || stats.stageUuids.size() != 0) {
              seriesBuilder.setDataOrigins(sampleAccumulator.getDataOrigins());
              seriesBuilder.setDataSource(HealthFormatUtils.aggregateDataPoints(aggregationType, stats));
            }
            dataValueHolder = (CumulativeAggregate) seriesBuilder.build();
          }
        }
        ((ImmListBuilder) builders.cumulatives).add(dataValueHolder);
      }

      // Duration specs: activity intensity produces four items (total, moderate, vigorous,
      // intensity minutes); any other type produces one total-duration item.
      for (ApplicationDataSet durationAggregateSpec : (List<ApplicationDataSet>) aggregateRequest.fourthItems) {
        boolean z6 = this.checkOnboarding;
        List arrayList;
        try (ResourceHandle section = TraceFlags.startSection(78, "DurationAggregator#aggregate")) {
          ApplicationInfo2 durationType = durationAggregateSpec.applicationInfo;
          ActivityMetricType durationKind = IntervalDataTypes.ACTIVITY_INTENSITY;
          // Compares the spec's application info with ACTIVITY_INTENSITY; only an exact match
          // takes the four-item path.
          if (durationType.equals(durationKind)) {
            arrayList = new ArrayList<>();
            List dataPoints4 = durationAggregateSpec.dataPoints;
            AggregateUtils.validateInterval(timeInterval);
            SessionRecordBuilder durationItemBuilder = new SessionRecordBuilder(durationType);
            // Titles are set here and set again just before each build, so each of the four items
            // keeps its name.
            durationItemBuilder.title = "duration";
            SessionRecordBuilder durationItemBuilder2 = new SessionRecordBuilder(durationType);
            durationItemBuilder2.title = "moderateDuration";
            SessionRecordBuilder durationItemBuilder3 = new SessionRecordBuilder(durationType);
            durationItemBuilder3.title = "vigorousDuration";
            SessionRecordBuilder durationItemBuilder4 = new SessionRecordBuilder(durationType);
            durationItemBuilder4.title = "intensityMinutes";
            AggregateUtils.applyInterval(durationItemBuilder, timeInterval);
            AggregateUtils.applyInterval(durationItemBuilder3, timeInterval);
            AggregateUtils.applyInterval(durationItemBuilder2, timeInterval);
            AggregateUtils.applyInterval(durationItemBuilder4, timeInterval);
            DurationAccumulator durationAccumulator = new DurationAccumulator();
            DurationAccumulator durationAccumulator2 = new DurationAccumulator();
            DurationAccumulator durationAccumulator3 = new DurationAccumulator();
            DurationAccumulator durationAccumulator4 = new DurationAccumulator();
            Instant instant11 = HealthFormatUtils.getStartInstant(timeInterval);
            Instant instant12 = HealthFormatUtils.getEndInstant(timeInterval);
            try (RecordCursor cursor2 = IntervalUtils.buildReadQuery(sqlQueryBuilder, (IntervalDataType) durationType, instant11, instant12, dataPoints4, z6, optional)) {
              while (cursor2.moveToNext()) {
                IntervalRecord event3 = (IntervalRecord) cursor2.next();
                // Reads the intensity level from the record's values under the metric's parameter
                // name; a missing value is null, which matches neither level, so the record adds
                // only to the total.
                String intensity = (String) Collections.unmodifiableMap(event3.getValuesBlob().values).get(((StringDefParameter) durationKind.metric).name);
                boolean equals = Objects.equals(intensity, "moderate");
                boolean equals2 = Objects.equals(intensity, "vigorous");
                // Both duration paths pass the start time, then the end time, as getOverlapDuration
                // takes them.
                Duration overlapDuration = IntervalUtils.getOverlapDuration(timeInterval, event3.getStartTime(), event3.getEndTime(), event3.getStartZoneOffset());
                // Records with no overlap are skipped entirely, so they change neither totals,
                // zones nor origins.
                if (!overlapDuration.isZero()) {
                  durationAccumulator.addDuration(overlapDuration);
                  // Example: a moderate record with 30 minutes inside the interval adds 30 to
                  // total, moderate and intensity minutes; a vigorous record with 20 minutes adds
                  // 20 to total and vigorous and 40 to intensity minutes.
                  if (equals) {
                    durationAccumulator2.addDuration(overlapDuration);
                    durationAccumulator4.addDuration(overlapDuration);
                  } else if (equals2) {
                    durationAccumulator3.addDuration(overlapDuration);
                    // Vigorous time counts double toward intensity minutes.
                    durationAccumulator4.addDuration(overlapDuration.multipliedBy(2L));
                  }
                  if (AggregateUtils.usesLocalTime(timeInterval)) {
                    // All four accumulators take the record's end time and end offset, so their
                    // zone offsets always match.
                    durationAccumulator.updateZone(event3.getEndTime(), event3.getEndZoneOffset());
                    durationAccumulator2.updateZone(event3.getEndTime(), event3.getEndZoneOffset());
                    durationAccumulator3.updateZone(event3.getEndTime(), event3.getEndZoneOffset());
                    durationAccumulator4.updateZone(event3.getEndTime(), event3.getEndZoneOffset());
                  }
                  // Every in-range record adds its origin to all four items, even to moderate or
                  // vigorous when its level is the other one.
                  durationAccumulator.addDataOrigin(event3.getDataOrigin());
                  durationAccumulator2.addDataOrigin(event3.getDataOrigin());
                  durationAccumulator3.addDataOrigin(event3.getDataOrigin());
                  durationAccumulator4.addDataOrigin(event3.getDataOrigin());
                }
              }
              if (AggregateUtils.usesLocalTime(timeInterval)) {
                durationItemBuilder.zoneOffset = durationAccumulator.getZoneOffset();
                durationItemBuilder2.zoneOffset = durationAccumulator2.getZoneOffset();
                durationItemBuilder3.zoneOffset = durationAccumulator3.getZoneOffset();
                durationItemBuilder4.zoneOffset = durationAccumulator4.getZoneOffset();
              }
              durationItemBuilder.setDataOrigins(durationAccumulator.getDataOrigins());
              durationItemBuilder2.setDataOrigins(durationAccumulator2.getDataOrigins());
              durationItemBuilder3.setDataOrigins(durationAccumulator3.getDataOrigins());
              durationItemBuilder4.setDataOrigins(durationAccumulator4.getDataOrigins());
              durationItemBuilder.title = "duration";
              durationItemBuilder.duration = durationAccumulator.totalDuration;
              // Items are added in a fixed order (total, moderate, vigorous, intensity minutes),
              // and that order carries into the bundle's duration list.
              arrayList.add((SessionRecord) durationItemBuilder.build());
              durationItemBuilder2.title = "moderateDuration";
              durationItemBuilder2.duration = durationAccumulator2.totalDuration;
              arrayList.add((SessionRecord) durationItemBuilder2.build());
              durationItemBuilder3.title = "vigorousDuration";
              durationItemBuilder3.duration = durationAccumulator3.totalDuration;
              arrayList.add((SessionRecord) durationItemBuilder3.build());
              durationItemBuilder4.title = "intensityMinutes";
              durationItemBuilder4.duration = durationAccumulator4.totalDuration;
              arrayList.add((SessionRecord) durationItemBuilder4.build());
            }
          } else {
            List dataPoints5 = durationAggregateSpec.dataPoints;
            AggregateUtils.validateInterval(timeInterval);
            SessionRecordBuilder durationItemBuilder5 = new SessionRecordBuilder(durationType);
            AggregateUtils.applyInterval(durationItemBuilder5, timeInterval);
            DurationAccumulator durationAccumulator5 = new DurationAccumulator();
            Instant instant13 = HealthFormatUtils.getStartInstant(timeInterval);
            Instant instant14 = HealthFormatUtils.getEndInstant(timeInterval);
            SessionRecord durationItem;
            try (RecordCursor cursor3 = IntervalUtils.buildReadQuery(sqlQueryBuilder, (IntervalDataType) durationType, instant13, instant14, dataPoints5, z6, optional)) {
              while (cursor3.moveToNext()) {
                IntervalRecord event4 = (IntervalRecord) cursor3.next();
                // Every record is added even when its overlap is zero; a zero Duration leaves the
                // total unchanged.
                durationAccumulator5.addDuration(IntervalUtils.getOverlapDuration(timeInterval, event4.getStartTime(), event4.getEndTime(), event4.getStartZoneOffset()));
                if (AggregateUtils.usesLocalTime(timeInterval)) {
                  // The zone update runs for every record read here, unlike the origin update
                  // below it.
                  durationAccumulator5.updateZone(event4.getEndTime(), event4.getEndZoneOffset());
                }
                // An event outside the interval (read at its own offset) names no app.
                if (!IntervalUtils.getOverlapDuration(timeInterval, event4.getStartTime(), event4.getEndTime(), event4.getStartZoneOffset()).isZero()) {
                  durationAccumulator5.addDataOrigin(event4.getDataOrigin());
                }
              }
              Duration duration = durationAccumulator5.totalDuration;
              if (AggregateUtils.usesLocalTime(timeInterval)) {
                durationItemBuilder5.zoneOffset = durationAccumulator5.getZoneOffset();
              }
              durationItemBuilder5.setDataOrigins(durationAccumulator5.getDataOrigins());
              durationItemBuilder5.duration = duration;
              durationItem = (SessionRecord) durationItemBuilder5.build();
            }
            // Wraps the single item as a one-element immutable list so both paths feed the same
            // loop below.
            arrayList = ImmutableList.of(durationItem);
          }
        }
        // Items are appended spec by spec, so the durations list follows fourthItems order, with
        // four entries for an intensity spec.
        for (SessionRecord item : (List<SessionRecord>) arrayList) {
          ((ImmListBuilder) builders.durations).add(item);
        }
      }

      Object cumulatives = builders.cumulatives;
      Object statistics = builders.statistics;
      Object counts = builders.counts;
      Object durations = builders.durations;
      // The bundle's constructor takes the lists as cumulatives, statistics, counts, durations,
      // which differs from the order the loops ran in.
      return new StatisticsBundle(((ImmListBuilder) cumulatives).build(), ((ImmListBuilder) statistics).build(), ((ImmListBuilder) counts).build(), ((ImmListBuilder) durations).build());
    } catch (Throwable thrown) {
      // Any failure, including cursor IOException, passes through rethrowUnchecked; the throw
      // keyword only satisfies the compiler, since that call never returns.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
    // unchanged with its own type and stack.
    throw (T) thrown;
  }
}
