/*
 * Writes one list of health records into a table through a DataInserter and returns a UUID for
 * every record, in input order. Each record first goes through an INSERT OR IGNORE; if nothing is
 * written and the record has a client id, the inserter updates the existing row instead. Interval
 * records that end up with a row id then have their subtype rows replaced or linked. All touched
 * rows go to the callback and the change log. The start time is fixed at construction, so every
 * call on one instance stamps the same update time; DataPointWriter calls it once each for
 * samples, intervals and series.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

import java.util.List;
import java.util.UUID;

public final class BatchInserter {
  private final SqlDatabaseSession db;
  public final UpdateDataRequest batch;
  /**
   * Passed into every UpsertRow this inserter creates.
   */
  public final Optional parent;
  private final Instant startTime;
  private final FragmentPeer3 session;
  /**
   * Keyed by package name; the value becomes the application row id in DataIds.
   */
  private final ImmutableMap deviceIds;
  /**
   * Keyed by record metadata; the value, possibly null, becomes the device id in DataIds.
   */
  private final ImmutableMap clientIds;
  private final DataNotificationManager changeLog;
  private final boolean overwrite;
  private final boolean recomputed;

  public BatchInserter(
      SqlDatabaseSession db,
      UpdateDataRequest batch,
      Optional parent,
      FragmentPeer3 session,
      ImmutableMap deviceIds,
      ImmutableMap clientIds,
      DataNotificationManager changeLog,
      boolean overwrite,
      boolean recomputed) {
    this.db = db;
    this.batch = batch;
    this.parent = parent;
    this.session = session;
    this.deviceIds = deviceIds;
    this.clientIds = clientIds;
    this.changeLog = changeLog;
    // Taken once and used as update_time for every record of every insertBatch call on this
    // instance.
    startTime = Instant.now();
    this.overwrite = overwrite;
    this.recomputed = recomputed;
  }

  public final ImmutableList insertBatch(
      List records, DataInserter inserter, InsertCallback callback) throws DataStoreRetryException {
    // An empty list returns before any statement is prepared, so the callback and the change log
    // are not invoked.
    if (records.isEmpty()) {
      return EmptyList.EMPTY;
    }
    ImmListBuilder uids = ImmutableList.builderWithExpectedSize(records.size());
    ImmListBuilder modifiedRows = new ImmListBuilder();
    SqlDatabaseSession sql = inserter.buildInsertSql();
    SqlDatabaseSession db = this.db;
    // One statement is prepared per call and rebound for each record. It is closed after the loop,
    // or in the catch below on failure.
    PreparedStatement query = db.prepareStatement(sql.build());
    try {
    for (IntervalDataRecord dataRecord : (List<IntervalDataRecord>) records) {
      String sourceName = dataRecord.getSourceName();
      UUID uid;
      // Without a source name the record gets a random UUID; otherwise the UUID is derived from
      // the package name, source name and data type id.
      if (sourceName == null) {
        uid = UUID.randomUUID();
      } else {
        uid = Converters.deriveUuid(dataRecord.getSource().packageName, sourceName, DataTypeIdMap.getDataTypeId(dataRecord.getDataType()));
      }
      if (uid == null) {
        throw new NullPointerException("Null uuid");
      }

      DataIds uuidSet =
          DataIds.create(uid,
              DataTypeIdMap.getDataTypeId(dataRecord.getDataType()),
              (long) deviceIds.get(dataRecord.getSource().packageName),
              (Long) clientIds.get(dataRecord.getMetadata()),
              dataRecord.getSourceName());

      // The UUID is added before the skip below, so skipped records still appear in the result.
      uids.add(uuidSet.getUuid());
      // Records whose data type is in DataRecordStore.DATA_TYPES are not written and add no
      // modified row.
      if (DataRecordStore.DATA_TYPES.contains(dataRecord.getDataType())) {
        continue;
      }
      Instant startTime = this.startTime;
      long rowId = inserter.bindAndInsert(query, dataRecord, uuidSet, startTime);
      // A row id of -1 means the OR IGNORE insert wrote nothing.
      if (rowId == -1L) {
        // An ignored insert is only resolved by an update when a client id is set.
        String clientId = uuidSet.getClientId();
        boolean missingClientId = clientId == null;
        if (missingClientId) {
          // The exception passes through the catch below, which closes the statement before
          // rethrowing.
          throw new DataStoreRetryException("Failed to insert data point");
        } else {
          rowId = -1L;
        }
      }
      if (rowId != -1L) {
        UpsertRow upsertRow =
            new UpsertRow(rowId, uuidSet.getDataTypeId(), parent, ModificationType.INSERT);
        modifiedRows.add(upsertRow);
      } else {
      // If the update also returns -1, rowId stays -1, so no modified row is recorded and the
      // subtype step is skipped.
      long updatedRid =
          inserter.updateExisting(db, dataRecord, uuidSet);
      if (updatedRid != -1L) {
        UpsertRow upsertRow =
            new UpsertRow(
                updatedRid, uuidSet.getDataTypeId(), parent, ModificationType.UPDATE);
        rowId = updatedRid;
        modifiedRows.add(upsertRow);
      }
      }
      boolean isInterval = dataRecord instanceof IntervalData;
      // True after a fresh insert or a successful update, because rowId took the updated row id.
      boolean insertedNew = rowId != -1L;
      if (isInterval && insertedNew) {
        IntervalData intervalData = (IntervalData) dataRecord;
        // The supported path replaces subtype rows in one call and reports deleted and inserted
        // sleep stages. The other path deletes the old subtype rows and then finds or links a
        // parent row.
        if (SubtypeDataUtils.isVersionSupported(session.getCount())) {
          ReplaceSubtypeDataResult subtypeResult =
              SubtypeDataUtils.insertSubtypeData(
                  intervalData,
                  uuidSet.getApplicationRid(),
                  (Long) uuidSet.getDeviceId(),
                  rowId,
                  startTime,
                  db,
                  overwrite,
                  recomputed);

          List sleepStageUuids =
              (List) subtypeResult.deletedSleepStageUuids.stream()
                  .map(new SwitchFunction3(this, 18))
                  .collect(ImmutableSetCollector.TO_LIST);
          // UUIDs of deleted sleep stages are recorded as deletions before the inserted ones are
          // added to modifiedRows.
          Converters.recordDeletedUuids(db, sleepStageUuids);
          // Record changes for sleep stages.
        subtypeResult.insertedSleepStageRowIds.stream().forEach(new ActionConsumer(this, modifiedRows, 15));
        } else {
          // The steps below read the update time from the record; a client's record has none, so
          // it gets the one its row was written with.
          IntervalDataBuilder stamped = intervalData.toBuilder();
          stamped.setUpdateTime(startTime);
          intervalData = (IntervalData) stamped.build();
          long applicationRid = uuidSet.getApplicationRid();
          Long deviceId = uuidSet.getDeviceId();
          SubtypeDataUtils.deleteSubtypeData(db, intervalData, rowId, applicationRid, deviceId);
          Optional maybeRowId =
              SubtypeDataUtils.findOrLinkParentRid(db, intervalData, rowId, applicationRid, deviceId);
          
          maybeRowId.ifPresent(new ActionConsumer(this, modifiedRows, 16));
        }
      }
    }
    } catch (Throwable t) {
        // Close the statement when the loop fails.
        try {
            query.close();
        } catch (Throwable suppressed) {
            // Keep errors from closing the statement with the original one.
            t.addSuppressed(suppressed);
        }
        throw t; // Rethrow the original execution error
    }
    // Reached only when every record succeeded, so the callback and change log see exactly the
    // rows this call inserted or updated.
    query.close();
    ImmutableList rows = modifiedRows.build();
    callback.onInserted(this.db, rows);
    this.changeLog.recordKeys(session.getName(), UpsertRow.toUpsertRows(rows));
    return uids.build();
  }
}
