package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.time.Instant;

/** Writes data records to the database. */
public final class DataRecordStore {

  public final HealthDataAccessHandler accessHandler;

  public final PermissionComponent component;

  public final DataNotificationManager notificationManager;

  public final DeviceInfoStore deviceInfoStore;

  // Spellings some callers use (the same objects as accessHandler, notificationManager and
  // deviceInfoStore).
  public final HealthDataAccessHandler dataSource;
  public final DataNotificationManager encryptor;
  public final DeviceInfoStore settings;

  /**
   * Immutable set of four interval data types.
   */
  public static final ImmutableIntSet DATA_TYPES =
      ImmutableIntSet.of(
          IntervalDataTypes.TYPE_U,
          IntervalDataTypes.TYPE_B,
          IntervalDataTypes.TYPE_J,
          IntervalDataTypes.TYPE_M);

  public DataRecordStore(
      HealthDataAccessHandler accessHandler,
      PermissionComponent component,
      DataNotificationManager notificationManager,
      DeviceInfoStore deviceInfoStore) {
    this.accessHandler = accessHandler;
    this.component = component;
    this.notificationManager = notificationManager;
    this.deviceInfoStore = deviceInfoStore;
    this.dataSource = accessHandler;
    this.encryptor = notificationManager;
    this.settings = deviceInfoStore;
  }

  /**
   * Looks for an existing row that may be replaced by the given values and updates it.
   *
   * <p>A row is eligible when its application_rid, data_type_id and client_id match the record and
   * its client_version is not newer than {@code clientVersion}.
   *
   * @param session The database session to use for the operation.
   * @param tableName The name of the table to update.
   * @param contentValues The values to write into the found row.
   * @param dataIds Identifies the record being written.
   * @param clientVersion The client version of the record being written.
   * @return The row_id of the updated row, or -1 if no eligible row exists.
   */
  public static int upsertRow(
      SqlDatabaseSession session,
      String tableName,
      ContentValues contentValues,
      DataIds dataIds,
      long clientVersion) {
    // Stays -1 when no eligible row exists; that value is returned and no update is run.
    int rowId = -1;

    SqlDatabaseSession resultQueryBuilder = new SqlDatabaseSession();
    resultQueryBuilder.appendString("SELECT row_id");
    // Table names cannot be bound as ? parameters, so the name goes into the SQL text while every
    // value below is bound.
    resultQueryBuilder.appendString(" FROM ".concat(tableName));
    resultQueryBuilder.appendString(" WHERE application_rid=?");
    resultQueryBuilder.addLong(dataIds.getApplicationRid());
    resultQueryBuilder.appendString(" AND data_type_id=?");
    resultQueryBuilder.addLong(dataIds.getDataTypeId());
    resultQueryBuilder.appendString(" AND client_id=?");
    resultQueryBuilder.addString(dataIds.getClientId());
    // A stored row with a higher client_version is not eligible, so an older write never
    // overwrites a newer one. Example: with a stored version of 5, an incoming 4 gives -1, while
    // an incoming 5 or 6 updates the row.
    resultQueryBuilder.appendString(" AND client_version<=?");
    resultQueryBuilder.addLong(clientVersion);

    // Any eligible row will do, so just take the first returned by the query.
    try (Cursor cursor = session.queryCursor(resultQueryBuilder.build())) {
      // If several rows match, only the first one returned is updated.
      if (cursor.moveToNext()) {
        rowId = cursor.getInt(cursor.getColumnIndexOrThrow("row_id"));
      } else {
        return rowId;
      }
    }
    // The row's update time is the time of this write.
    contentValues.put("update_time", Instant.now().toEpochMilli());
    // Runs after the cursor is closed and is keyed by row_id alone, so only the found row changes.
    session.updateRows(tableName, contentValues, "row_id=?", Integer.toString(rowId));
    return rowId;
  }
}
