/*
 * Handles one write request. It collects every data type in the request's rows, values and groups
 * lists, enforces write access for them, and resolves application and device row ids in bulk. It
 * then inserts the three lists in turn through one BatchInserter. The returned ContentRecords
 * holds each list's UUIDs, and the write is logged with the session name, the data types and the
 * current time.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

import java.util.List;

public final class DataPointWriter implements IntervalOperation {
  public final DataRecordStore store;
  public final UpdateDataRequest batch;
  public final FragmentPeer3 session;
  public final UpdateDataRequest secondaryBatch;

  public DataPointWriter(
      DataRecordStore store, UpdateDataRequest batch, FragmentPeer3 session, UpdateDataRequest secondaryBatch) {
    this.store = store;
    this.batch = batch;
    this.session = session;
    this.secondaryBatch = secondaryBatch;
  }

  @Override
  public final Object execute(SqlDatabaseSession db, Optional parent)
      throws MissingPermissionException, DataStoreRetryException {
    // Collects the data type of every record in all three lists. Duplicates collapse in the built
    // set, which serves both the access check and the final write log.
    PermissionSetBuilder dataTypes = new PermissionSetBuilder();
    UpdateDataRequest batch = this.batch;
    for (Sample record : (List<Sample>) batch.rows) {
      dataTypes.add(record.dataType);
    }

    for (IntervalData interval : (List<IntervalData>) batch.values) {
      dataTypes.add(interval.type);
    }

    for (StatisticsRecord series : (List<StatisticsRecord>) batch.groups) {
      dataTypes.add(series.dataType);
    }

    UpdateDataRequest secondaryBatch = this.secondaryBatch;
    FragmentPeer3 session = this.session;
    DataRecordStore store = this.store;
    ImmutableIntSet uniqueDataTypes = dataTypes.build();
    HealthDataAccessHandler handler = store.dataSource;
    // Write access for all collected types is enforced before any row is written.
    handler.enforceWriteAccess(db, session, uniqueDataTypes);
    // The result becomes BatchInserter's recomputed flag, which is passed on to insertSubtypeData.
    boolean hasRouteWriteAccess =
        handler.hasRouteWriteAccess(db, session, secondaryBatch.values);
    // Values mapped from all three lists are looked up in one query. The resulting map gives
    // BatchInserter each record's application row id.
    PermissionSetBuilder applicationPackages = new PermissionSetBuilder();
    applicationPackages.addAll((Iterable) batch.rows.stream()
        .map(new KindMapper(0))
        .collect(ImmutableSetCollector.TO_SET));

    applicationPackages.addAll((Iterable) batch.values.stream()
        .map(new KindMapper(2))
        .collect(ImmutableSetCollector.TO_SET));

    applicationPackages.addAll((Iterable) batch.groups.stream()
        .map(new KindMapper(3))
        .collect(ImmutableSetCollector.TO_SET));

    ImmutableMap applicationInfoMap =
        ApplicationInfoTable.findApplicationsByPackage(
            db, applicationPackages.build());

    // Only non-null device fields are collected. This matches bindAndInsert, which binds device_id
    // only when that field is set.
    PermissionSetBuilder deviceInfo = new PermissionSetBuilder();
    for (Sample record : (List<Sample>) batch.rows) {
      DeviceInfo macAddress = record.metadata;
      if (macAddress != null) {
        deviceInfo.add(macAddress);
      }
    }

    for (StatisticsRecord series : (List<StatisticsRecord>) batch.groups) {
      DeviceInfo macAddress = series.device;
      if (macAddress != null) {
        deviceInfo.add(macAddress);
      }
    }

    for (IntervalData interval : (List<IntervalData>) batch.values) {
      DeviceInfo macAddress = interval.metadata;
      if (macAddress != null) {
        deviceInfo.add(macAddress);
      }
    }

    ImmutableMap deviceRids = Converters.loadDeviceRids(db, deviceInfo.build());
    DataNotificationManager changeLog = store.encryptor;
    boolean overwrite = store.settings.overwrite;
    // applicationInfoMap fills the deviceIds parameter and deviceRids fills the clientIds
    // parameter, which is how BatchInserter reads them when building DataIds.
    BatchInserter inserter =
        new BatchInserter(db, batch, parent, session, applicationInfoMap, deviceRids, changeLog, overwrite, hasRouteWriteAccess);
    UpdateDataRequest dataBatch = inserter.batch;
    DataTableInserter insertSamples = new DataTableInserter(0);
    ListCallback sampleCallback = new ListCallback(1);
    // Samples, intervals and series are inserted in that order by one inserter, so all share one
    // update time. Each call pairs the DataTableInserter kind and the ListCallback mode for the
    // same table.
    ImmutableList sampleUids =
        inserter.insertBatch(dataBatch.rows, insertSamples, sampleCallback);
    DataTableInserter insertIntervals = new DataTableInserter(1);
    ListCallback intervalCallback = new ListCallback(0);
    ImmutableList intervalUids =
        inserter.insertBatch(dataBatch.values, insertIntervals, intervalCallback);
    DataTableInserter insertSeries = new DataTableInserter(2);
    ListCallback seriesCallback = new ListCallback(2);
    ImmutableList seriesUids =
        inserter.insertBatch(dataBatch.groups, insertSeries, seriesCallback);

    // UUIDs are kept in separate lists per kind: SwitchConsumer2 case 1 adds interval UUIDs as
    // strings to secondary, and case 0 adds series UUIDs to tertiary.
    ContentRecordsBuilder uids = new ContentRecordsBuilder(null);
    sampleUids.stream().forEach(new SwitchConsumer(uids, 20));

    intervalUids.stream().forEach(new SwitchConsumer2(uids, 1));

    seriesUids.stream().forEach(new SwitchConsumer2(uids, 0));

    ContentRecords result = new ContentRecords(uids);
    // The logged time is taken after all inserts, not the inserter's start time.
    Converters.recordDataWrite(db, session.getName(), uniqueDataTypes, Instant.now());
    return result;
  }
}
