/*
 * Serves one page of a changes feed from the change log. It parses an encoded token holding the
 * last seen change-log row id, data type ids and package filters, and checks the caller's access.
 * It then reads up to MAX_CHANGES later log rows, joined to their sample, interval or series
 * records, and turns each row into an upsert or a delete, hiding or converting records older than
 * the caller's historic-access start. The reply carries a new token that lets the next call
 * continue, plus a hasMore flag. The same transaction then logs a READ access and per-app data
 * type access times.
 */
package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChangesFetcher implements Aggregator {

  /**
   * Page size for the main query. A page of exactly this many rows is reported as having more, and
   * it advances the token only to its last row.
   */
  private static final int MAX_CHANGES = 1000;

  /**
   * Supplies the settings used for permission checks, the helper whose routesEnabled flag feeds
   * access rules, and the sink that stores access times.
   */
  public final DataRepository database;
  /**
   * Encoded token from the caller. It is parsed anew on each aggregate call, so calling again
   * reads the same starting point.
   */
  public final String token;
  /**
   * Identifies the calling client. Its name keys the historic-access start, the permission status
   * and the access logging.
   */
  public final FragmentPeer3 clientIdSource;

  public ChangesFetcher(DataRepository database, String token, FragmentPeer3 clientIdSource) {
    this.database = database;
    this.token = token;
    this.clientIdSource = clientIdSource;
  }

  /**
   * All reads and access writes go through the given transaction. enforceAccess runs before any
   * row is read, and access is logged only after the page and next token are built.
   */
  @Override
  public final Object aggregate(SqlDatabaseSession transaction)
      throws DataStoreException, ChangesTokenOutdatedException, NoHistoricAccessException {
    // A token with no data type ids fails the state check right after, so the data type IN filter
    // below always has at least one placeholder.
    ReadAccessLogEntry changesToken = AggregateUtils.parseToken(token);
    Preconditions2.checkState(
        !changesToken.dataTypeIds.isEmpty(), "ChangesToken doesn't contain any data types");
    // KindMapper kind 1 maps each stored integer id to a data type definition. This set is what
    // access is enforced for and later logged against.
    ImmutableIntSet allRequestedDataTypes =
        (ImmutableIntSet)
            changesToken.dataTypeIds.stream()
                .map(new KindMapper(1))
                .collect(ImmutableSetCollector.TO_SET);
    Object settings = database.settings;
    ((PermissionEnforcer) settings).enforceAccess(transaction, clientIdSource, allRequestedDataTypes);
    // With full history access, historicAccessStart below stays empty and no record is hidden by
    // age.
    boolean hasFullAccess =
        ((PermissionEnforcer) settings).hasFullHistoryAccess(transaction, clientIdSource);
    // A max row id of 0 skips the staleness check, and so does a token already at the max row id.
    long changeLogRowId = AggregateUtils.readMaxRowId(transaction);
    // The token is rejected when no change log row up to its read time plus one is left and the
    // cleanup removed rows past it.
    if (changeLogRowId != 0 && changesToken.readTime != changeLogRowId) {
      // Looks for any surviving row at or below readTime + 1. Example: with readTime 50, a
      // surviving row 51 passes; if rows up to 60 were purged, the count is 0 and cleanedPast
      // decides.
      SqlDatabaseSession builder = new SqlDatabaseSession();
      builder.appendString("SELECT row_id");
      builder.appendString(" FROM ChangeLog");
      builder.appendString(" WHERE row_id <= ?");
      builder.appendString(" LIMIT 1");
      builder.addLong(changesToken.readTime + 1);
      try (Cursor cursor = transaction.queryCursor(builder.build())) {
        // Both conditions are needed, so a gap left only by updates or deletions does not make the
        // token outdated.
        if (cursor.getCount() <= 0 && cleanedPast(transaction, changesToken.readTime)) {
          throw new ChangesTokenOutdatedException();
        }
      }
    }
    // Used later to look up the permission status for activity sessions.
    String clientId = clientIdSource.getName();
    // Without full access, a record whose checked time falls before this instant is hidden or sent
    // as a delete. With full access the Optional is empty and every record passes through
    // unchanged.
    Optional<Instant> historicAccessStart =
        hasFullAccess
            ? Optional.empty()
            : Optional.of(
                ApplicationInfoTable.getHistoricAccessStart(transaction, clientIdSource.getName()));
    Optional.empty();
    // No origin node filter is set, and the response limit is MAX_CHANGES. Both options are handed
    // to SwitchConsumer2 after the WHERE clause is built.
    QueryOptions options =
        new QueryOptions(
            /* originNodeIdOption= */ Optional.empty(), Optional.of(MAX_CHANGES));

    // Columns of all five joined tables are selected, so each row can be decoded as whichever
    // record it references. The cursor classes and lookups below read them by table-qualified
    // names.
    SqlDatabaseSession builder = new SqlDatabaseSession();
    builder.appendString("SELECT ");
    AggregateUtils.appendColumn(builder, "ChangeLog", "row_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "ChangeLog", "delete_uid");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "ChangeLog", "data_type_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "ChangeLog", "origin_node_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "ChangeLog", "modification_type");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "ApplicationInfo", "package_name");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "Devices", "identifier");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "Devices", "manufacturer");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "Devices", "model");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "Devices", "type");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "client_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "client_version");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "data_type_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "device_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "instant_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "row_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "uid");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "update_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "content_values");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "zone_offset");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SampleData", "recording_method");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "client_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "client_version");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "data_type_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "device_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "end_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "row_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "start_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "uid");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "update_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "content_values");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "zone_offset");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "end_zone_offset");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "IntervalData", "recording_method");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "client_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "client_version");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "data_type_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "device_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "end_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "row_id");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "start_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "uid");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "update_time");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "content_values");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "zone_offset");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "end_zone_offset");
    builder.appendString(",");
    AggregateUtils.appendColumn(builder, "SeriesData", "recording_method");
    // LEFT JOINs keep log rows that match no record, such as deletes, with null record columns.
    // Which record row id is non-null picks the branch in the loop below.
    builder.appendString(" FROM ChangeLog");
    builder.appendString(
        " LEFT JOIN SampleData ON ChangeLog.upsert_sample_id = SampleData.row_id");
    builder.appendString(
        " LEFT JOIN IntervalData ON ChangeLog.upsert_interval_id = IntervalData.row_id");
    builder.appendString(
        " LEFT JOIN SeriesData ON ChangeLog.upsert_series_id = SeriesData.row_id");
    // The app and the device are joined from whichever record table matched, by testing their ids
    // against the keys of all three tables at once.
    builder.appendString(" LEFT JOIN ApplicationInfo");
    builder.appendString(" ON ApplicationInfo.id");
    builder.appendString(" IN (");
    builder.appendString("SampleData.application_rid,");
    builder.appendString("IntervalData.application_rid,");
    builder.appendString("SeriesData.application_rid)");
    builder.appendString(" LEFT JOIN Devices");
    builder.appendString(" ON Devices.id");
    builder.appendString(" IN (");
    builder.appendString("SampleData.device_id,");
    builder.appendString("IntervalData.device_id,");
    builder.appendString("SeriesData.device_id)");

    long readTime = changesToken.readTime;
    // Strictly greater, because the row at readTime was delivered in the previous page.
    builder.appendString(" WHERE ChangeLog.row_id > ?");
    builder.addLong(readTime);
    // Add data type filter.
    List dataTypeIds = changesToken.dataTypeIds;
    // Always true after the state check at the top, so the data type filter is always added. Ids
    // are bound as decimal strings.
    if (!dataTypeIds.isEmpty()) {
      builder.appendString(" AND ChangeLog.data_type_id IN ");
      AggregateUtils.appendPlaceholders(builder, dataTypeIds.size());
      for (Integer dataTypeId : (List<Integer>) dataTypeIds) {
        builder.addString(Integer.toString(dataTypeId.intValue()));
      }
    }
    // Add package name filter.
    List packageFilters = changesToken.packageFilters;
    // The IS NULL branch keeps rows that joined no app, such as deletes. Example: the filter [a]
    // keeps a's upserts and every delete, but drops b's upserts.
    if (!packageFilters.isEmpty()) {
      builder.appendString(" AND (ApplicationInfo.package_name IN ");
      AggregateUtils.appendPlaceholders(builder, packageFilters.size());
      for (String packageName : (List<String>) packageFilters) {
        builder.addString(packageName);
      }
      builder.appendString(" OR ApplicationInfo.package_name IS NULL)");
    }
    options.originNodeIdOption.ifPresent(new SwitchConsumer2(builder, 14));
    // The ordering is appended before the response-limit option is handed to its consumer, so
    // anything that consumer writes follows the ORDER BY.
    builder.appendString(" ORDER BY ChangeLog.row_id ASC");
    options.responseLimit.ifPresent(new SwitchConsumer2(builder, 15));

    SqlDatabaseSession query = builder.build();
    // Moved to each delivered row id in turn, so after a full page it equals the last row's id.
    long currentReadTime = changesToken.readTime;
    SettingsState result = new SettingsState();
    try (Cursor cursor = transaction.queryCursor(query)) {
      // A page of exactly MAX_CHANGES rows sets hasMore even when no rows follow. The next call
      // then returns an empty page with hasMore false.
      result.hasMore = cursor.getCount() == MAX_CHANGES;
      while (cursor.moveToNext()) {
        Optional<DataChange> change;
        // The first non-null record row id picks the branch, checked in the order sample,
        // interval, series. A row with none of them is read as a delete.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("SampleData$row_id"))) {
          SampleCursor sample = new SampleCursor(cursor, true);
          Sample sampleData = sample.toSampleData();
          DataChangeBuilder sampleChangeBuilder = DataChange.builder(2);
          int sampleKind = sampleChangeBuilder.kind;
          Preconditions2.checkArgument(
              sampleKind == 2,
              "expect %s to set sample data, but is %s",
              "UPSERT_SAMPLE_DATA",
              ChangeKinds.toName(sampleKind));
          sampleChangeBuilder.sample = sampleData;
          DataChange sampleDataChange = sampleChangeBuilder.build();
          // When historicAccessStart is after the sample's end time, a row that
          // DataRepository.isInsertChange reports as an insert is dropped, and any other row
          // becomes a delete of the sample uid. Example: with a start of 10:00 and a sample ending
          // 09:30, an insert yields nothing and an update yields a delete.
          change =
              historicAccessStart.map(
                      historicAccessTime ->
                          historicAccessTime.isAfter(sampleDataChange.getSampleData().endTime)
                              ? (DataRepository.isInsertChange(cursor)
                                  ? Optional.<DataChange>empty()
                                  : Optional.of(
                                      DataChange.forDeleteUid(
                                          sampleDataChange.getSampleData().sampleUid)))
                              : Optional.of(sampleDataChange))
                  .orElse(Optional.of(sampleDataChange));
        } else if (!cursor.isNull(cursor.getColumnIndexOrThrow("IntervalData$row_id"))) {
          IntervalDataCursor intervalData = new IntervalDataCursor(cursor, true);
          IntervalData dataPoint = intervalData.buildDataPoint();
          IntervalDataType intervalDataType = intervalData.getDataType();
          IntervalDataBuilder pointBuilder = dataPoint.toBuilder();
          String packageName = intervalData.getPackageName().packageName;
          // Subtype values stored apart from the row are read by row id and, when any exist,
          // applied to the builder through SwitchConsumer.
          ImmutableMap dataTypeValueMap =
              SubtypeDataUtils.readSubtypeDataByType(
                  intervalData.getDataType(), transaction, intervalData.getRowId());
          if (!dataTypeValueMap.isEmpty()) {
            dataTypeValueMap.entrySet().stream()
                .forEach(new SwitchConsumer(pointBuilder, 15));
          }
          // Only activity sessions go through applyAccessRules, which takes the caller's
          // permission status and the routes setting, before the point is built.
          if (intervalDataType.equals(IntervalDataTypes.ACTIVITY_SESSION)) {
            AccessLevel healthConnectPermissionStatus =
                PermissionStatuses.getPermissionStatus(clientId, transaction);
            AggregateUtils.applyAccessRules(
                pointBuilder,
                dataTypeValueMap,
                packageName,
                Optional.of(clientId),
                healthConnectPermissionStatus,
                ((DeviceInfoStore) database.helper).routesEnabled);
          }
          IntervalData intervalDataPoint = (IntervalData) pointBuilder.build();
          DataChangeBuilder intervalChangeBuilder = DataChange.builder(3);
          int intervalKind = intervalChangeBuilder.kind;
          Preconditions2.checkArgument(
              intervalKind == 3,
              "expect %s to set interval data, but is %s",
              "UPSERT_INTERVAL_DATA",
              ChangeKinds.toName(intervalKind));
          intervalChangeBuilder.intervalData = intervalDataPoint;
          DataChange intervalDataChange = intervalChangeBuilder.build();
          // The same age rule as for samples, but compared with the interval's start time, and the
          // delete carries the interval's id.
          change =
              historicAccessStart
                  .map(
                      historicAccessTime ->
                          historicAccessTime.isAfter(
                                  intervalDataChange.getIntervalData().startTime)
                              ? (DataRepository.isInsertChange(cursor)
                                  ? Optional.<DataChange>empty()
                                  : Optional.of(
                                      DataChange.forDeleteUid(
                                          intervalDataChange.getIntervalData().id)))
                              : Optional.of(intervalDataChange))
                  .orElse(Optional.of(intervalDataChange));
        } else if (!cursor.isNull(cursor.getColumnIndexOrThrow("SeriesData$row_id"))) {
          SeriesCursor seriesData = new SeriesCursor(cursor, true);
          StatisticsRecord seriesRecord = seriesData.toSeriesData();
          DataChangeBuilder seriesChangeBuilder = DataChange.builder(4);
          int seriesKind = seriesChangeBuilder.kind;
          Preconditions2.checkArgument(
              seriesKind == 4,
              "expect %s to set series data, but is %s",
              "UPSERT_SERIES_DATA",
              ChangeKinds.toName(seriesKind));
          seriesChangeBuilder.statisticsRecord = seriesRecord;
          DataChange seriesDataChange = seriesChangeBuilder.build();
          // The same rule again, compared with the series end time. Here the delete is built from
          // the series dataOrigin field.
          change =
              historicAccessStart.map(
                      historicAccessTime -> historicAccessTime.isAfter(
                          seriesDataChange.getSeriesData().endTime)
                              ? (DataRepository.isInsertChange(cursor) ? Optional.<DataChange>empty() : Optional.of(
                              DataChange.forDeleteUid(seriesDataChange.getSeriesData().dataOrigin))) : Optional.of(
                          seriesDataChange)).orElse(Optional.of(seriesDataChange));
        } else {
          // A row that matches no record is a delete. Its blob uid is turned into a UUID string.
          byte[] blob =
              cursor.getBlob(
                  cursor.getColumnIndexOrThrow(DataRepository.changeLogColumn("delete_uid")));
          change = Optional.of(DataChange.forDeleteUid(AggregateUtils.toUuid(blob).toString()));
        }

        // An empty change, such as a hidden insert, adds no entry. It still advances the read time
        // below, so that row is not fetched again.
        change.ifPresent(new SwitchConsumer(result, 16));
        currentReadTime =
            cursor.getLong(cursor.getColumnIndexOrThrow(DataRepository.changeLogColumn("row_id")));
      }
      // A short page means nothing more matches, so the token jumps to the log's max row id and
      // skips rows filtered out by type or package. Example: with readTime 50, matches at 51 and
      // 60 and a max id of 95, the next readTime is 95.
      if (cursor.getCount() < MAX_CHANGES) {
        currentReadTime = AggregateUtils.readMaxRowId(transaction);
      }
    }
    ProtoBuilder tokenBuilder = (ProtoBuilder) changesToken.a(5, null);
    // The new token keeps the old data type ids and package filters, and only the read time
    // changes.
    tokenBuilder.mergeFrom(changesToken);
    // Fields are set directly on the instance below, so it is made mutable first.
    if (!tokenBuilder.instance.isMutable()) {
      tokenBuilder.copyOnWrite();
    }
    ReadAccessLogEntry pendingToken = (ReadAccessLogEntry) tokenBuilder.instance;
    pendingToken.bitField0 |= 1;
    pendingToken.readTime = currentReadTime;
    result.nextChangesToken = AggregateUtils.encodeToken((ReadAccessLogEntry) tokenBuilder.build());
    // Both fields must be filled before the response is built; the hasMore check fails only if the
    // page query above never set it.
    Preconditions2.checkArgument(!Preconditions2.isNullOrEmpty(result.nextChangesToken), "Next changes token needs to be set.");
    Preconditions2.checkArgument(result.hasMore != null, "hasMore needs to be set.");

    // Access times below are taken from this response's changes, so only returned entries count
    // and hidden inserts do not.
    ChangesResponse checker =
        new ChangesResponse(
            result.nextChangesToken, result.entries.build(), result.hasMore.booleanValue());
    String writerAppId = clientIdSource.getName();
    List writerPackageFilters = changesToken.packageFilters;
    Instant timestamp = Instant.now();
    // A READ access is logged unless every package filter names the caller itself. An empty filter
    // means all apps, so that case is always logged.
    if (!writerPackageFilters.isEmpty()) {
      Stream stream = writerPackageFilters.stream();
      if (!stream.allMatch(writerAppId::equals)) {
        AggregateUtils.recordAccess(
            transaction, writerAppId, allRequestedDataTypes, DataAccessType.READ, timestamp);
      }
    } else {
      AggregateUtils.recordAccess(
          transaction, writerAppId, allRequestedDataTypes, DataAccessType.READ, timestamp);
    }
    Object dataAccess = database.dataAccess;
    String readerClientId = clientIdSource.getName();
    // Filled per change by ResultSink.recordAccessTime and written in one call after the loop.
    // readerRidToClientId is loaded once and passed to both calls.
    HashMap appDatatypeAccessTimestampMap = new HashMap<>();
    Map readerRidToClientId = ResultSink.loadClientIdsByRid(transaction);
    for (Iterator iterator = ((List) checker.changes).iterator(); iterator.hasNext(); ) {
      DataChange dataChange = (DataChange) iterator.next();
      DataTypeDefinition dataType;
      ApplicationId source;
      Instant accessTime;
      // Only track the access type if the DataChange is an upsert.
      if (dataChange.getKindCode() == 2) {
        dataType = dataChange.getSampleData().dataType;
        source = dataChange.getSampleData().resource;
        accessTime = dataChange.getSampleData().endTime;
      } else if (dataChange.getKindCode() == 3) {
        dataType = dataChange.getIntervalData().type;
        source = dataChange.getIntervalData().source;
        accessTime = dataChange.getIntervalData().endTime;
      } else {
        if (dataChange.getKindCode() != 4) {
          continue;
        }
        // Series use rangeStart as the access time, unlike the end time used for samples and
        // intervals.
        dataType = dataChange.getSeriesData().dataType;
        source = dataChange.getSeriesData().metadata;
        accessTime = dataChange.getSeriesData().rangeStart;
      }
      // A change whose source is empty gets no access time.
      if (!source.isEmpty()) {
        ResultSink.recordAccessTime(
            appDatatypeAccessTimestampMap, readerRidToClientId, dataType, source, accessTime);
      }
    }
    ((ResultSink) dataAccess).writeResults(
        transaction, appDatatypeAccessTimestampMap, readerRidToClientId, readerClientId);
    return checker;
  }


  /**
   * Whether the cleanup removed log rows past the read time: it deletes every row up to a mark
   * older than its window, a car's (the shortest) or a phone's, so such a mark with rows up to it
   * left was not reached yet. An update or a deletion also takes a record's older row out of the
   * log, and loses no change.
   */
  private static boolean cleanedPast(SqlDatabaseSession transaction, long readTime) {
    // Example: with readTime 50, a mark at log row 70 older than the window, and no log row at or
    // below 70 left, rows up to 70 were purged past the token, so the result is true. A mark at
    // 40, or one newer than the window, does not count.
    SqlDatabaseSession marks = new SqlDatabaseSession();
    marks.appendString("SELECT row_id FROM ChangeLogCleanup WHERE change_log_row_id > ? AND instant_time < ? AND NOT EXISTS"
        + " (SELECT 1 FROM ChangeLog WHERE ChangeLog.row_id <= ChangeLogCleanup.change_log_row_id) LIMIT 1");
    marks.addLong(readTime);
    // The retention cutoff is passed as epoch milliseconds.
    marks.addLong(Instant.now().minus(CleanupWorker.RETENTION_WINDOW).toEpochMilli());
    try (Cursor cursor = transaction.queryCursor(marks.build())) {
      return cursor.getCount() > 0;
    }
  }
}
