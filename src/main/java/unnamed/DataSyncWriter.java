/*
 * Applies a client's update request to stored samples, intervals and series inside one database
 * session, after rewriting every record to the calling package. execute runs in a fixed order:
 * normalise the records, check write, route and ownership access, resolve device and application
 * ids, then update samples, intervals and series by their stored row ids. It ends by reporting the
 * changed keys and the update time. Each stage reads maps built by earlier ones, so the order
 * matters. A record whose row cannot be found stops the write with DataStoreException before
 * anything is reported.
 */
package unnamed;

import android.content.ContentValues;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Optional;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.List;
import java.util.Set;

/**
 * Holds the repository, whose access checker, notification manager and settings are used. It also
 * holds the caller's request, whose name is the package and whose version chooses the subtype
 * path, and the records to write.
 */
public final class DataSyncWriter implements IntervalOperation {
  public final DataRepository dataStore;
  public final FragmentPeer3 dataRequest;
  /**
   * The records as the caller sent them; after normalisation only the route check reads this.
   */
  public final UpdateDataRequest recordSet;

  public DataSyncWriter(DataRepository dataStore, FragmentPeer3 dataRequest, UpdateDataRequest recordSet) {
    this.dataStore = dataStore;
    this.dataRequest = dataRequest;
    this.recordSet = recordSet;
  }

  /**
   * Access and ownership failures are thrown before any row is touched. A DataStoreException is
   * thrown at the first record with no updatable row, after the rows before it in this call have
   * already been issued.
   */
  @Override
  public Object execute(
      SqlDatabaseSession operation,
      Optional cancellationSignal)
      throws MissingPermissionException, UidNotOwnedException, DataStoreException,
          DataStoreRetryException {
    // Every record is rebuilt with the caller's package as its application id, whatever it arrived
    // with.
    UpdateRequestBuilder normalizedRequestBuilder = new UpdateRequestBuilder();
    String packageName = dataRequest.getName();
    ApplicationId applicationId = ApplicationId.of(packageName);
    for (IntervalData intervalData : (List<IntervalData>) recordSet.values) {
      IntervalDataBuilder normalizedIntervalBuilder = intervalData.toBuilder();
      normalizedIntervalBuilder.setApplicationId(applicationId);
      // A record sent without a uid gets a name built from the package and the record, so the
      // later uid lookup has something to match. The same holds for samples and series, each
      // checking its own uid field (sampleUid, dataOrigin).
      if (intervalData.name == null) {
        normalizedIntervalBuilder.setName(DataRepository.buildAppKey(packageName, intervalData));
      }
      normalizedRequestBuilder.addValue((IntervalData) normalizedIntervalBuilder.build());
    }
    for (Sample sample : (List<Sample>) recordSet.rows) {
      SampleBuilder normalizedSampleBuilder = sample.toBuilder();
      normalizedSampleBuilder.setApplicationId(applicationId);
      if (sample.sampleUid == null) {
        normalizedSampleBuilder.setName(DataRepository.buildAppKey(packageName, sample));
      }
      normalizedRequestBuilder.addRow((Sample) normalizedSampleBuilder.build());
    }
    for (StatisticsRecord statisticsRecord : (List<StatisticsRecord>) recordSet.groups) {
      AbstractSampleBuilder normalizedSeriesBuilder = statisticsRecord.toBuilder();
      normalizedSeriesBuilder.setApplicationId(applicationId);
      if (statisticsRecord.dataOrigin == null) {
        normalizedSeriesBuilder.setName(DataRepository.buildAppKey(packageName, statisticsRecord));
      }
      normalizedRequestBuilder.addGroup((StatisticsRecord) normalizedSeriesBuilder.build());
    }
    UpdateDataRequest normalizedRequest = normalizedRequestBuilder.build();
    // The data types touched come from the normalised lists; the same set drives the
    // write-permission check and the final update record.
    PermissionSetBuilder dataTypesToUpsert = new PermissionSetBuilder();
    List<Sample> samplesToUpsert = normalizedRequest.rows;
    for (Sample sample : samplesToUpsert) {
      dataTypesToUpsert.add(sample.dataType);
    }
    List<IntervalData> intervalsToUpsert = normalizedRequest.values;
    for (IntervalData intervalData : intervalsToUpsert) {
      dataTypesToUpsert.add(intervalData.type);
    }
    List<StatisticsRecord> seriesToUpsert = normalizedRequest.groups;
    for (StatisticsRecord statisticsRecord : seriesToUpsert) {
      dataTypesToUpsert.add(statisticsRecord.dataType);
    }
    ImmutableIntSet dataTypes = dataTypesToUpsert.build();
    // All checks run before any row is written, so a failing one throws out of execute with
    // nothing written by this call. Ownership is checked per table using the normalised ids, so
    // generated names are included.
    Object dataAccess = dataStore.dataAccess;
    ((DataAccessChecker) dataAccess).enforceWriteAccess(operation, dataRequest, dataTypes);
    // Route access is checked against the intervals as the caller sent them.
    boolean emitWarning =
        ((DataAccessChecker) dataAccess).hasRouteWriteAccess(
            operation, dataRequest, recordSet.values);
    ((DataAccessChecker) dataAccess).checkOwnership(
        operation, dataRequest.getName(), "SampleData", DataRepository.toIdFilter(samplesToUpsert));
    ((DataAccessChecker) dataAccess).checkOwnership(
        operation, dataRequest.getName(), "IntervalData", DataRepository.toIdFilter(intervalsToUpsert));
    ((DataAccessChecker) dataAccess).checkOwnership(
        operation, dataRequest.getName(), "SeriesData", DataRepository.toIdFilter(seriesToUpsert));
    // Devices are gathered from all three kinds so that one upsert call resolves every device to a
    // row id; records without device metadata add nothing.
    PermissionSetBuilder deviceInfosBuilder = new PermissionSetBuilder();
    for (Sample sample : samplesToUpsert) {
      DeviceInfo deviceInfo = sample.metadata;
      if (deviceInfo != null) {
        deviceInfosBuilder.add(deviceInfo);
      }
    }
    for (StatisticsRecord statisticsRecord : seriesToUpsert) {
      DeviceInfo deviceInfo = statisticsRecord.device;
      if (deviceInfo != null) {
        deviceInfosBuilder.add(deviceInfo);
      }
    }
    for (IntervalData intervalData : intervalsToUpsert) {
      DeviceInfo deviceInfo = intervalData.metadata;
      if (deviceInfo != null) {
        deviceInfosBuilder.add(deviceInfo);
      }
    }
    // Device to stored id; read for the device_id column of every row below.
    ImmutableMap<DeviceInfo, Long> deviceInfoToDeviceId =
        Converters.upsertDeviceInfos(operation, deviceInfosBuilder.build());
    // Application ids are looked up once for the source kinds of all three kinds; only the
    // interval loop reads the resulting map.
    PermissionSetBuilder sourcesBuilder = new PermissionSetBuilder();
    Stream sampleSources = samplesToUpsert.stream().map(new KindMapper(10));
    Collector setCollector = ImmutableSetCollector.TO_SET;
    sourcesBuilder.addAll((Iterable) sampleSources.collect(setCollector));
    sourcesBuilder.addAll(
        (Iterable) intervalsToUpsert.stream().map(new KindMapper(11)).collect(setCollector));
    sourcesBuilder.addAll(
        (Iterable) seriesToUpsert.stream().map(new KindMapper(12)).collect(setCollector));
    ImmutableMap<String, Long> applicationIdMap =
        ApplicationRecords.findApplicationsByPackage(operation, sourcesBuilder.build());
    String appPackageName = dataRequest.getName();

    // Existing sample rows are fetched in one pass, so each loop step is a map lookup instead of a
    // query.
    ImmutableMap<String, UpsertRow> sampleRecordIds =
        DataRepository.readRecordsByUids(
            operation, "SampleData", samplesToUpsert, cancellationSignal);
    ImmListBuilder<UpsertRow> upsertedSampleRowsBuilder =
        ImmutableList.builderWithExpectedSize(samplesToUpsert.size());
    for (Sample sample : samplesToUpsert) {
      // Each sample takes its own clock reading for update_time, so samples in one request may
      // carry slightly different times.
      long lastUpdateTime = Instant.now().toEpochMilli();
      ContentValues sampleContentValues = new ContentValues();
      ZoneOffset startZoneOffset = sample.startOffset;
      // Offsets are stored as total seconds, for example +05:30 becomes 19800 and -08:00 becomes
      // -28800. A missing offset is written as an explicit NULL, so an earlier stored value is
      // cleared and not kept.
      if (startZoneOffset != null) {
        sampleContentValues.put(
            "zone_offset",
            (int) startZoneOffset.getTotalSeconds());
      } else {
        sampleContentValues.putNull("zone_offset");
      }
      // A sample's single instant comes from its endTime field, stored as epoch milliseconds.
      sampleContentValues.put(
          "instant_time", sample.endTime.toEpochMilli());
      sampleContentValues.put("update_time", lastUpdateTime);
      sampleContentValues.put("client_version", sample.durationMillis);
      sampleContentValues.put(
          "device_id", deviceInfoToDeviceId.get(sample.metadata));
      sampleContentValues.put(
          "recording_method", sample.sampleId);
      // The long, double, string and extra string lists are packed into one protobuf message, and
      // its bytes replace the whole content_values blob.
      SleepSubtypeSchema.Builder sampleValuesBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
      sampleValuesBuilder.addAllLongValues(ValueConversions.toProtoValues(sample.longValues));
      sampleValuesBuilder.addAllDoubleValues(ValueConversions.toProtoValues(sample.doubleValues));
      sampleValuesBuilder.addAllStringValues(ValueConversions.toProtoValues(sample.stringValues));
      sampleValuesBuilder.addAllExtraStringValues(
          ValueConversions.toProtoValues(sample.extraStringValues));
      sampleContentValues.put(
          "content_values",
          ((SleepSubtypeSchema) sampleValuesBuilder.build()).toByteArray());
      String sampleUid = sample.sampleUid;
      // The rows are keyed by the stored uid's text: a uid sent in capitals names the same record.
      UpsertRow upsertRow = sampleRecordIds.get(Converters.toUuidBytes(sampleUid).toString());
      // Matching data_type_id as well as row_id means that a uid whose stored row has another data
      // type updates nothing and is rejected below.
      int rowsUpdated =
          operation.updateRows(
              "SampleData",
              sampleContentValues,
              "row_id= ? AND data_type_id= ?",
              new String[] {String.valueOf(upsertRow.rowId), String.valueOf(DataTypeIdMap.getDataTypeId(sample.dataType))});
      if (rowsUpdated == 0) {
        throw new DataStoreException(
            String.format(
                "Invalid sample data UID %s", sampleUid));
      }
      upsertedSampleRowsBuilder.add(upsertRow);
    }
    ImmutableList upsertedSampleRows = upsertedSampleRowsBuilder.build();
    // Reached only after every sample row updated, so the rows are passed on as one batch.
    Converters.upsertSampleRecords(operation, upsertedSampleRows);
    Object dataNotificationManager = dataStore.lifecycle;
    ImmutableIntSet sampleKeys = UpsertRow.toUpsertRows(upsertedSampleRows);
    DataNotificationManager dataChangeHandler = (DataNotificationManager) dataNotificationManager;

    ImmutableMap<String, UpsertRow> intervalRecordIds =
        DataRepository.readRecordsByUids(
            operation, "IntervalData", intervalsToUpsert, cancellationSignal);
    // Not presized, because besides one row per interval it may also receive rows from the subtype
    // steps.
    ImmListBuilder<UpsertRow> upsertedIntervalRowsBuilder = new ImmListBuilder();
    for (IntervalData intervalData : intervalsToUpsert) {
      Instant currentInstant = Instant.now();
      ContentValues intervalContentValues = new ContentValues();
      ZoneOffset startZoneOffset = intervalData.startOffset;
      if (startZoneOffset != null) {
        intervalContentValues.put(
            "zone_offset",
            (int) startZoneOffset.getTotalSeconds());
      } else {
        intervalContentValues.putNull("zone_offset");
      }
      // Intervals store both offsets; end_zone_offset follows the same seconds-or-NULL rule as
      // zone_offset.
      ZoneOffset endZoneOffset = intervalData.endOffset;
      if (endZoneOffset != null) {
        intervalContentValues.put(
            "end_zone_offset", (int) endZoneOffset.getTotalSeconds());
      } else {
        intervalContentValues.putNull("end_zone_offset");
      }
      intervalContentValues.put(
          "start_time", intervalData.startTime.toEpochMilli());
      intervalContentValues.put(
          "end_time", intervalData.endTime.toEpochMilli());
      // This same Instant is passed to the subtype steps, so the row and its subtype data share
      // one time.
      intervalContentValues.put("update_time", currentInstant.toEpochMilli());
      intervalContentValues.put(
          "client_version", intervalData.sequenceNumber);
      DeviceInfo metadata = intervalData.metadata;
      intervalContentValues.put(
          "device_id", deviceInfoToDeviceId.get(metadata));
      intervalContentValues.put(
          "recording_method", intervalData.priority);
      SleepSubtypeSchema.Builder intervalValuesBuilder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
      intervalValuesBuilder.addAllLongValues(ValueConversions.toProtoValues(intervalData.longValues));
      intervalValuesBuilder.addAllDoubleValues(
          ValueConversions.toProtoValues(intervalData.doubleValues));
      intervalValuesBuilder.addAllStringValues(
          ValueConversions.toProtoValues(intervalData.stringValues));
      intervalValuesBuilder.addAllExtraStringValues(
          ValueConversions.toProtoValues(intervalData.stringFields));
      intervalContentValues.put(
          "content_values",
          ((SleepSubtypeSchema) intervalValuesBuilder.build()).toByteArray());
      String intervalUid = intervalData.name;
      UpsertRow upsertRow = intervalRecordIds.get(Converters.toUuidBytes(intervalUid).toString());
      long intervalRowId = upsertRow.rowId;
      int rowsUpdated =
          operation.updateRows(
              "IntervalData",
              intervalContentValues,
              "row_id= ? AND data_type_id= ?",
              new String[] {String.valueOf(intervalRowId), String.valueOf(DataTypeIdMap.getDataTypeId(intervalData.type))});
      if (rowsUpdated == 0) {
        throw new DataStoreException(
            String.format(
                "Invalid interval data UID %s", intervalUid));
      }
      upsertedIntervalRowsBuilder.add(upsertRow);
      // Unboxing throws NullPointerException if the interval's source kind has no application row,
      // so every source kind must already be registered.
      Long sourceApplicationId = applicationIdMap.get(intervalData.source.kind);
      long nonNullApplicationId = sourceApplicationId;
      Long safeDeviceId = deviceInfoToDeviceId.get(metadata);
      // The request's version picks the subtype path. Supported versions replace subtype data in
      // one call and then delete the sleep-stage uids it reports; other versions delete and relink
      // the subtype data step by step.
      if (SubtypeDataUtils.isVersionSupported(dataRequest.getVersion())) {
        ReplaceSubtypeDataResult replaceSubtypeDataResult =
            SubtypeDataUtils.insertSubtypeData(
                intervalData,
                nonNullApplicationId,
                safeDeviceId,
                intervalRowId,
                currentInstant,
                operation,
                ((DeviceInfoStore) dataStore.settings).enabled,
                emitWarning);
        Converters.deleteSleepStageUuids(
            operation,
            (List)
                replaceSubtypeDataResult.deletedSleepStageUuids.stream()
                    .map(new SwitchFunction3(cancellationSignal, 19))
                    .collect(ImmutableSetCollector.TO_LIST));
        // Each inserted row id is passed, with the cancellation signal, to a consumer bound to the
        // interval row list, so subtype rows are recorded along with their parents.
        replaceSubtypeDataResult.insertedSleepStageRowIds.stream()
            .forEach(new ActionConsumer(upsertedIntervalRowsBuilder, cancellationSignal, 17));
        continue;
      }
      // The steps below read the update time from the record; a client's record has none, so it
      // gets the one its row was just updated with.
      IntervalDataBuilder stamped = intervalData.toBuilder();
      stamped.setUpdateTime(currentInstant);
      intervalData = (IntervalData) stamped.build();
      // Existing subtype data for this row is deleted first, then the parent row id is found or
      // linked; a present result goes into the interval row list.
      SubtypeDataUtils.deleteSubtypeData(
          operation,
          intervalData,
          intervalRowId,
          nonNullApplicationId,
          safeDeviceId);
      Optional parentRidOptional =
          SubtypeDataUtils.findOrLinkParentRid(
              operation,
              intervalData,
              intervalRowId,
              nonNullApplicationId,
              safeDeviceId);
      parentRidOptional.ifPresent(
          new ActionConsumer(upsertedIntervalRowsBuilder, cancellationSignal, 18));
    }
    // Holds the interval rows plus any subtype rows added above.
    ImmutableList upsertedIntervalRows = upsertedIntervalRowsBuilder.build();
    Converters.upsertIntervalRecords(operation, upsertedIntervalRows);

    ImmListBuilder<UpsertRow> seriesDataBuilder =
        ImmutableList.builderWithExpectedSize(seriesToUpsert.size());
    // Series rows are read one by one, because their stored data points must be merged with the
    // new ones.
    for (StatisticsRecord statisticsRecord : seriesToUpsert) {
      int dataTypeId = DataTypeIdMap.getDataTypeId(statisticsRecord.dataType);
      // A separate SqlDatabaseSession serves only to build the query text and arguments; the built
      // query runs on operation.
      SqlDatabaseSession query = new SqlDatabaseSession();
      query.appendString("SELECT ");
      query.appendString("uid,");
      query.appendString("content_values,");
      query.appendString("row_id");
      query.appendString(" FROM SeriesData");
      // IS compares like = but also matches NULL against NULL.
      query.appendString(" WHERE uid IS ?");
      String seriesUid = statisticsRecord.dataOrigin;
      // The uid string becomes a key and then bytes, which is the form bound for the uid column.
      query.addBytes(
          Converters.keyToBytes(
              Converters.uidToKey(seriesUid)));
      query.appendString(" AND data_type_id IS ?");
      query.addLong((long) dataTypeId);
      SeriesCursor cursor = SeriesCursor.create(operation, query.build());
      SeriesMetadata existingMetadata;
      long seriesRowId;
      // Works like try-with-resources: on any failure the cursor is closed, a failure from close
      // is attached as suppressed, and the original is rethrown. On success the cursor is closed
      // right after one row is read.
      try {
        // Only the first matching row is used; no row means the uid is unknown for this data type.
        if (!cursor.moveToNext()) {
          throw new DataStoreException(
              String.format(
                  "Invalid series data UID %s", seriesUid));
        }
        seriesRowId = cursor.getRowId();
        existingMetadata = cursor.getContentValues();
      } catch (Throwable e) {
        try {
          cursor.close();
        } catch (Throwable suppressed) {
          e.addSuppressed(suppressed);
        }
        throw e;
      }
      cursor.close();
      long lastUpdateTime2 = Instant.now().toEpochMilli();
      ContentValues seriesContentValues = new ContentValues();
      // Series store endOffset in zone_offset and rangeStartOffset in end_zone_offset; below,
      // endTime goes to start_time and rangeStart to end_time, and the point filter uses the same
      // pairing.
      ZoneOffset endZoneOffset = statisticsRecord.endOffset;
      if (endZoneOffset != null) {
        seriesContentValues.put(
            "zone_offset",
            (int) endZoneOffset.getTotalSeconds());
      } else {
        seriesContentValues.putNull("zone_offset");
      }
      ZoneOffset rangeStartZoneOffset = statisticsRecord.rangeStartOffset;
      if (rangeStartZoneOffset != null) {
        seriesContentValues.put(
            "end_zone_offset",
            (int) rangeStartZoneOffset.getTotalSeconds());
      } else {
        seriesContentValues.putNull("end_zone_offset");
      }
      seriesContentValues.put(
          "start_time", statisticsRecord.endTime.toEpochMilli());
      seriesContentValues.put(
          "end_time", statisticsRecord.rangeStart.toEpochMilli());
      seriesContentValues.put("update_time", lastUpdateTime2);
      seriesContentValues.put("client_version", statisticsRecord.count);
      seriesContentValues.put(
          "device_id", deviceInfoToDeviceId.get(statisticsRecord.device));
      seriesContentValues.put(
          "recording_method", statisticsRecord.dataVersion);
      ProtoBuilder seriesMetadataBuilder = SeriesMetadata.DEFAULT_INSTANCE.newBuilder();
      // Times of the incoming points; stored points at any of these times are dropped and not
      // kept.
      Set timestampsToInsert =
          (Set)
              statisticsRecord.getValueList().stream()
                  .map(new FunctionSwitch(13))
                  .collect(setCollector);
      // Keep stored points whose timestamps are not being replaced and that lie within the new times
      // (before the end, which a series' points never reach).
      for (SeriesPoint dataPoint : existingMetadata.dataPoints) {
        // Example: with endTime 1000 and rangeStart 5000, take stored points at 500, 2000, 3000
        // and 5000 and an incoming point at 3000. Only 2000 is kept: 500 and 5000 fall outside,
        // and 3000 is replaced. The incoming points are appended after the kept ones.
        if (!timestampsToInsert.contains(Instant.ofEpochMilli(dataPoint.timestamp))
            && dataPoint.timestamp >= statisticsRecord.endTime.toEpochMilli()
            && dataPoint.timestamp < statisticsRecord.rangeStart.toEpochMilli()) {
          // Fields are written straight into the builder's instance, so it is first made mutable
          // with copyOnWrite.
          if (!seriesMetadataBuilder.instance.isMutable()) {
            seriesMetadataBuilder.copyOnWrite();
          }
          SeriesMetadata seriesMetadata1 = (SeriesMetadata) seriesMetadataBuilder.instance;
          // getClass() acts as a null check: a null point throws NullPointerException before it is
          // added.
          dataPoint.getClass();
          seriesMetadata1.ensureDataPointsMutable();
          seriesMetadata1.dataPoints.add(dataPoint);
        }
      }
      seriesMetadataBuilder.addAllDataPoints(
          Preconditions2.transform(
              statisticsRecord.getValueList(), new ProtoTransformer(1)));
      // Min, avg and max fill the start, end and update metadata fields. The builder starts from
      // the default instance, so a null value leaves that field absent from the new blob even if
      // the stored one had it.
      AggregatedValue start = statisticsRecord.minValue;
      AggregatedValue end = statisticsRecord.avgValue;
      AggregatedValue update = statisticsRecord.maxValue;
      if (start != null) {
        SleepSubtypeSchema startMetadata = Converters.toSubtypeSchema(start);
        if (!seriesMetadataBuilder.instance.isMutable()) {
          seriesMetadataBuilder.copyOnWrite();
        }
        SeriesMetadata seriesMetadata1 = (SeriesMetadata) seriesMetadataBuilder.instance;
        startMetadata.getClass();
        seriesMetadata1.startMetadata = startMetadata;
        // Sets the presence bit for startMetadata; bits 2 and 4 below do the same for the end and
        // update metadata.
        seriesMetadata1.bitField0 |= 1;
      }
      if (end != null) {
        SleepSubtypeSchema endMetadata = Converters.toSubtypeSchema(end);
        if (!seriesMetadataBuilder.instance.isMutable()) {
          seriesMetadataBuilder.copyOnWrite();
        }
        SeriesMetadata seriesMetadata1 = (SeriesMetadata) seriesMetadataBuilder.instance;
        endMetadata.getClass();
        seriesMetadata1.endMetadata = endMetadata;
        seriesMetadata1.bitField0 |= 2;
      }
      if (update != null) {
        SleepSubtypeSchema updateMetadata = Converters.toSubtypeSchema(update);
        if (!seriesMetadataBuilder.instance.isMutable()) {
          seriesMetadataBuilder.copyOnWrite();
        }
        SeriesMetadata seriesMetadata1 = (SeriesMetadata) seriesMetadataBuilder.instance;
        updateMetadata.getClass();
        seriesMetadata1.updateMetadata = updateMetadata;
        seriesMetadata1.bitField0 |= 4;
      }
      seriesContentValues.put(
          "content_values", ((SeriesMetadata) seriesMetadataBuilder.build()).toByteArray());
      // Series rows are always recorded as UPDATE, with the type id read above.
      UpsertRow upsertRow =
          new UpsertRow(
              seriesRowId, dataTypeId, cancellationSignal, ModificationType.UPDATE);
      // Only row_id is matched, since the row was already chosen by uid and data type; the update
      // count is not checked.
      operation.updateRows(
          "SeriesData",
          seriesContentValues,
          "row_id= ?",
          new String[] {String.valueOf(upsertRow.rowId)});
      seriesDataBuilder.add(upsertRow);
    }
    ImmutableList seriesData = seriesDataBuilder.build();
    Converters.upsertSeriesRecords(operation, seriesData);
    Object lifecycle = dataStore.lifecycle;
    ImmutableIntSet rows = UpsertRow.toUpsertRows(seriesData);
    // The changes are reported once every record is written, so a refused update reports none.
    dataChangeHandler.recordKeys(appPackageName, sampleKeys);
    dataChangeHandler.recordKeys(dataRequest.getName(), UpsertRow.toUpsertRows(upsertedIntervalRows));
    ((DataNotificationManager) lifecycle).recordKeys(appPackageName, rows);
    // Last, records against the caller's package that the collected data types were updated now.
    Converters.recordDataUpdate(
        operation,
        dataRequest.getName(),
        dataTypes,
        Instant.now());
    // No result value; callers see only the writes and reports.
    return null;
  }
}
