/*
 * Turns a database query result into an immutable value, with the int given at construction
 * choosing the shape. The shapes are sets of packages, dates, date ranges or data types; lists of
 * log entries or rows; maps of banners or app names; a keyed permissions result; a paged read-log
 * response; or a single flag. Each cursor case walks the rows from the cursor's current position
 * with moveToNext and builds its result one row at a time. The default case instead wraps the
 * input itself with the current time. Columns are located by name with getColumnIndexOrThrow, so a
 * missing column throws IllegalArgumentException instead of yielding a default.
 */
package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.time.LocalDate;

import java.util.Objects;
import java.util.UUID;

public final class CursorRowMapper implements ResultFunction {
    private final int type;

    public CursorRowMapper(int n) {
        this.type = n;
    }

    @Override
    public final Object apply(ProtoFieldWriter protoFieldWriter, Object input) {
        // Any type other than 0 to 12 falls into the default case.
        switch (this.type) {
            default: {
                Instant now = Instant.now();
                // A null input throws NullPointerException. The timestamp is read before the
                // check, so it records the time of the call.
                Objects.requireNonNull(input);
                return new TimestampedResult(input, now, true);
            }
            case 12: {
                Cursor cursor = (Cursor) input;
                PermissionSetBuilder rangesBuilder = new PermissionSetBuilder();
                while (cursor.moveToNext()) {
                    // Both dates must be ISO yyyy-MM-dd text, or LocalDate.parse throws
                    // DateTimeParseException. A null column throws NullPointerException.
                    LocalDate startDate = LocalDate.parse((String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("tempStartDate"))));
                    LocalDate endDate = LocalDate.parse((String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("tempEndDate"))));
                    // Each row becomes one range, bounded below by tempStartDate and above by
                    // tempEndDate.
                    rangesBuilder.add(new ValueRange(new LowerBoundCut(startDate), new UpperBoundCut(endDate)));
                }
                return rangesBuilder.build();
            }
            case 11: {
                Cursor cursor = (Cursor) input;
                PermissionSetBuilder datesBuilder = new PermissionSetBuilder();
                while (cursor.moveToNext()) {
                    String startDate = (String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("tempStartDate")));
                    datesBuilder.add(LocalDate.parse(startDate));
                }
                return datesBuilder.build();
            }
            case 10:
            case 9: {
                // Types 9 and 10 share one parser and produce the same result.
                return CursorParser.parse((Cursor) input);
            }
            case 8: {
                Cursor cursor = (Cursor) input;
                PermissionSetBuilder dataTypesBuilder = new PermissionSetBuilder();
                while (cursor.moveToNext()) {
                    // Each row's numeric data_type_id is mapped to its data type definition.
                    dataTypesBuilder.add(DataTypeIdMap.getDataType(cursor.getInt(cursor.getColumnIndexOrThrow("data_type_id"))));
                }
                return dataTypesBuilder.build();
            }
            case 7: {
                Cursor cursor = (Cursor) input;
                ImmListBuilder logsBuilder = new ImmListBuilder();
                // Stays Long.MIN_VALUE when the cursor has no rows. Otherwise it ends as the
                // row_id of the last row read.
                long lastRowId = Long.MIN_VALUE;
                while (cursor.moveToNext()) {
                    lastRowId = cursor.getLong(cursor.getColumnIndexOrThrow("row_id"));
                    String readerPackage = (String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("reader_package")));
                    String writerPackage = (String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("writer_package")));
                    DataTypeDefinition dataType = DataTypeIdMap.getDataType(cursor.getInt(cursor.getColumnIndexOrThrow("record_type")));
                    Instant readTime = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("read_time")));
                    // Only the value 1 counts as true; 0, 2 or any other number gives false.
                    boolean writtenInPast30Days = cursor.getLong(cursor.getColumnIndexOrThrow("was_read_record_written_in_past_30_days")) == 1L;
                    logsBuilder.add(new ReadAccessLog(readerPackage, dataType, writerPackage, readTime, writtenInPast30Days));
                }
                ImmutableList logs = logsBuilder.build();
                // The third argument is true only when exactly 1000 rows were read; 999 or 1001
                // rows give false.
                return new ReadAccessLogResponse(logs, lastRowId, logs.size() == 1000);
            }
            case 6: {
                Cursor cursor = (Cursor) input;
                KeyedResultsBuilder permissionsBuilder = new KeyedResultsBuilder();
                while (cursor.moveToNext()) {
                    int groupId = cursor.getInt(cursor.getColumnIndexOrThrow("permission_group_id"));
                    long accessTypes = cursor.getLong(cursor.getColumnIndexOrThrow("access_types"));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    String packageName = (String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("package_name")));
                    byte[] tokenBytes = cursor.getBlob(cursor.getColumnIndexOrThrow("permission_token"));
                    // A null blob yields a null token instead of failing.
                    UUID permissionToken = tokenBytes == null ? null : AggregateUtils.uuidFromBytes(tokenBytes);
                    long timeLimitMillis = cursor.getLong(cursor.getColumnIndexOrThrow("historic_access_time_limit"));
                    Instant historicAccessTimeLimit = Instant.ofEpochMilli(timeLimitMillis);
                    // A stored 0 means no limit, so the epoch Instant is replaced with null. A
                    // stored 1000 would stay as one second after the epoch.
                    if (0L == timeLimitMillis) {
                        historicAccessTimeLimit = null;
                    }
                    PermissionGroupRecord permissionGroupRecord = new PermissionGroupRecord(id, groupId, accessTypes);
                    ApplicationInfoRecordBuilder applicationInfoRecordBuilder = new ApplicationInfoRecordBuilder();
                    applicationInfoRecordBuilder.setId(id);
                    applicationInfoRecordBuilder.setPackageName(packageName);
                    applicationInfoRecordBuilder.permissionToken = permissionToken;
                    applicationInfoRecordBuilder.historicAccessTimeLimit = historicAccessTimeLimit;
                    // Each row pairs an application record, built from the id, package, token and
                    // limit, with that row's permission group record.
                    permissionsBuilder.put(applicationInfoRecordBuilder.build(), permissionGroupRecord);
                }
                return permissionsBuilder.build();
            }
            case 5: {
                Cursor cursor = (Cursor) input;
                ImmListBuilder rowsBuilder = new ImmListBuilder();
                while (cursor.moveToNext()) {
                    // Decoding of the current row is handed entirely to
                    // AggregateUtils.readFromCursor.
                    rowsBuilder.add(AggregateUtils.readFromCursor(cursor));
                }
                return rowsBuilder.build();
            }
            case 4: {
                Cursor cursor = (Cursor) input;
                ImmListBuilder logsBuilder = new ImmListBuilder();
                while (cursor.moveToNext()) {
                    String packageName = (String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("package_name")));
                    DataTypeDefinition dataType = DataTypeIdMap.getDataType(cursor.getInt(cursor.getColumnIndexOrThrow("data_type_id")));
                    int accessTypeIndex = cursor.getInt(cursor.getColumnIndexOrThrow("data_access_type"));
                    // Indexes past the end of DataAccessType.VALUES map to TYPE_UNKNOWN. With five
                    // values, for example, index 7 becomes TYPE_UNKNOWN and index 2 picks the
                    // third value.
                    DataAccessType dataAccessType = accessTypeIndex < DataAccessType.VALUES.size() ? ((DataAccessType) DataAccessType.VALUES.get(accessTypeIndex)) : DataAccessType.TYPE_UNKNOWN;
                    Instant instantTime = Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("instant_time")));
                    logsBuilder.add(new DataAccessLog(packageName, dataType, dataAccessType, instantTime));
                }
                return logsBuilder.build();
            }
            case 3: {
                Cursor cursor = (Cursor) input;
                ImmutableMapBuilder bannersBuilder = new ImmutableMapBuilder();
                while (cursor.moveToNext()) {
                    String rowId = cursor.getString(cursor.getColumnIndexOrThrow("row_id"));
                    // Rows with a null row_id are skipped. A non-null name that matches no
                    // HomeBannerType constant makes Enum.valueOf throw IllegalArgumentException.
                    if (rowId != null) {
                        // A show_banner_column value of 1 maps to true; any other value maps to
                        // false.
                        bannersBuilder.put((HomeBannerType) Enum.valueOf(HomeBannerType.class, rowId), cursor.getInt(cursor.getColumnIndexOrThrow("show_banner_column")) == 1);
                    }
                }
                return bannersBuilder.build();
            }
            case 2: {
                Cursor cursor = (Cursor) input;
                ImmutableMapBuilder appNamesBuilder = new ImmutableMapBuilder();
                while (cursor.moveToNext()) {
                    String appName = cursor.getString(cursor.getColumnIndexOrThrow("app_name"));
                    // Rows without an app name are skipped, so the map holds only packages that
                    // have a stored label.
                    if (appName != null) {
                        String packageName = (String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("package_name")));
                        appNamesBuilder.put(packageName, appName);
                    }
                }
                return appNamesBuilder.build();
            }
            case 1: {
                Boolean disabled = false;
                Cursor cursor = (Cursor) input;
                // Only the first row is read. An empty cursor, a null column or any text other
                // than "1" gives false.
                if (cursor.moveToFirst()) {
                    String autoRevoke = cursor.getString(cursor.getColumnIndexOrThrow("enable_auto_revoke_column"));
                    if (autoRevoke == null) {
                        return disabled;
                    }
                    return Boolean.valueOf(autoRevoke.equals("1"));
                }
                return disabled;
            }
            case 0: {
                Cursor cursor = (Cursor) input;
                PermissionSetBuilder packagesBuilder = new PermissionSetBuilder();
                while (cursor.moveToNext()) {
                    // A null package_name throws NullPointerException instead of being skipped.
                    String packageName = (String) Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("package_name")));
                    packagesBuilder.add(packageName);
                }
                return packagesBuilder.build();
            }
        }
    }
}
