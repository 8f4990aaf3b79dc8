package unnamed;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Static helpers of the storage and service code: SQL fragments for the data tables, the change
 * and access logs, time-range arithmetic, record uids, conversions of client messages, and a few
 * platform checks.
 */
public final class Converters {

    private Converters() {}

    // ---------------------------------------------------------------------------------------
    // SQL fragments. Each appends text to a builder-form session and binds its values in the same
    // order as their placeholders.
    // ---------------------------------------------------------------------------------------

    /** Appends " (?, ?, ...)" with {@code count} placeholders; 0 gives " ()". */
    public static void appendPlaceholders(SqlDatabaseSession query, int count) {
        StringBuilder sb = new StringBuilder(" (");
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ", ?");
        }
        query.appendString(sb.append(")").toString());
    }

    /** "data_type_id = ?" for one type. */
    public static void appendDataTypeFilter(SqlDatabaseSession query, IntervalDataType dataType) {
        appendDataTypeId(query, (DataTypeDefinition) dataType);
    }

    public static void appendDataTypeFilter(SqlDatabaseSession query, SampleDataType dataType) {
        appendDataTypeId(query, (DataTypeDefinition) dataType);
    }

    public static void appendDataTypeFilter(SqlDatabaseSession query, SeriesDataType dataType) {
        appendDataTypeId(query, (DataTypeDefinition) dataType);
    }

    /** "data_type_id IN (...)" for a list of types. */
    public static void appendDataTypeFilter(SqlDatabaseSession query, List dataTypes) {
        query.appendString("data_type_id IN");
        appendPlaceholders(query, dataTypes.size());
        for (Object dataType : dataTypes) {
            query.addLong((long) DataTypeIdMap.getDataTypeId((DataTypeDefinition) dataType));
        }
    }

    private static void appendDataTypeId(SqlDatabaseSession query, DataTypeDefinition dataType) {
        query.appendString("data_type_id = ?");
        query.addLong((long) DataTypeIdMap.getDataTypeId(dataType));
    }

    // Spelling some callers use.
    public static void appendDataTypes(SqlDatabaseSession query, List dataTypes) { appendDataTypeFilter(query, dataTypes); }

    // Spelling some callers use.
    public static void appendTypeFilter(SqlDatabaseSession query, List dataTypes) { appendDataTypeFilter(query, dataTypes); }

    /**
     * Joins ApplicationInfo (for package_name) to a data table, keeping only rows of the given
     * packages when the list is not empty. Goes between FROM and WHERE.
     */
    public static void appendDataOriginFilter(SqlDatabaseSession query, String table, List packageNames) {
        query.appendString(" INNER JOIN ApplicationInfo ON " + table + ".application_rid = ApplicationInfo.id");
        if (packageNames != null && !packageNames.isEmpty()) {
            query.appendString(" AND ApplicationInfo.package_name IN");
            appendPlaceholders(query, packageNames.size());
            for (Object name : packageNames) {
                query.addString(name instanceof ApplicationId ? ((ApplicationId) name).packageName : (String) name);
            }
        }
    }

    // Spelling some callers use.
    public static void appendApplicationIdFilter(SqlDatabaseSession query, String table, ImmutableList applicationIds) { appendDataOriginFilter(query, table, applicationIds); }

    // Spelling some callers use.
    public static void appendTableFilter(SqlDatabaseSession query, String table) { appendDataOriginFilter(query, table, null); }

    // Spelling some callers use.
    public static void appendTableSource(SqlDatabaseSession query, String table) { appendDataOriginFilter(query, table, null); }

    /** Joins Devices (identifier, type, manufacturer, model); rows without a device keep nulls. */
    public static void appendSortOrder(SqlDatabaseSession query, String table) {
        query.appendString(" LEFT JOIN Devices ON " + table + ".device_id = Devices.id");
    }

    // Spelling some callers use.
    public static void appendOwnerFilter(SqlDatabaseSession query, String table) { appendSortOrder(query, table); }

    // Spelling some callers use.
    public static void appendJoins(SqlDatabaseSession query, String table) { appendSortOrder(query, table); }

    /**
     * Joins ApplicationInfo and starts the WHERE clause; with packages given, only their rows
     * match. The caller continues with the first condition.
     */
    public static void appendPackageFilter(SqlDatabaseSession query, String table, List packageNames) {
        appendDataOriginFilter(query, table, packageNames);
        query.appendString(" WHERE ");
    }

    /** " AND column >= ?": rows at or after the instant. */
    public static void appendInstantFilter(SqlDatabaseSession query, String column, Instant instant) {
        query.appendString(" AND " + column + " >= ?");
        query.addLong(instant.toEpochMilli());
    }

    // Spelling some callers use.
    public static void addInstantCondition(SqlDatabaseSession query, String column, Instant instant) { appendInstantFilter(query, column, instant); }

    /** Records that overlap the range: start before its end and end after its start. */
    public static void appendOverlapFilter(SqlDatabaseSession query, TimeInterval interval) {
        query.appendString(" AND start_time < ? AND end_time > ?");
        query.addLong(interval.endTime.toEpochMilli());
        query.addLong(interval.startTime.toEpochMilli());
    }

    /** Records that start inside the range [start, end). */
    public static void appendRangeFilter(SqlDatabaseSession query, TimeInterval interval) {
        query.appendString(" AND start_time >= ? AND start_time < ?");
        query.addLong(interval.startTime.toEpochMilli());
        query.addLong(interval.endTime.toEpochMilli());
    }

    /** Samples whose instant lies in [start, end). */
    public static void appendTimeFilter(SqlDatabaseSession query, TimeInterval interval) {
        query.appendString(" AND instant_time >= ? AND instant_time < ?");
        query.addLong(interval.startTime.toEpochMilli());
        query.addLong(interval.endTime.toEpochMilli());
    }

    /**
     * Start-time bounds of a read. Local bounds can't be compared in SQL, so they are widened by
     * the largest zone offset on each side and the caller checks each row with isInRange.
     */
    public static void appendIntervalRange(SqlDatabaseSession query, TimeInterval interval) {
        appendColumnRange(query, "start_time", interval);
    }

    public static void appendSampleRange(SqlDatabaseSession query, TimeInterval interval) {
        appendColumnRange(query, "instant_time", interval);
    }

    private static void appendColumnRange(SqlDatabaseSession query, String column, TimeInterval interval) {
        Instant start;
        Instant end;
        if (isInstantBased(interval)) {
            start = interval.startTime;
            end = interval.endTime;
        } else {
            start = interval.startLocalDateTime == null ? null : interval.startLocalDateTime.toInstant(ZoneOffset.MAX);
            end = interval.endLocalDateTime == null ? null : interval.endLocalDateTime.toInstant(ZoneOffset.MIN);
        }
        if (start != null) {
            query.appendString(" AND " + column + " >= ?");
            query.addLong(start.toEpochMilli());
        }
        if (end != null) {
            query.appendString(" AND " + column + " < ?");
            query.addLong(end.toEpochMilli());
        }
    }

    /** Order of a range read: 2 is newest first, any other value oldest first (row_id breaks ties). */
    public static void appendIntervalOffset(SqlDatabaseSession query, int order) {
        appendColumnOrder(query, "start_time", order);
    }

    public static void appendSampleOffset(SqlDatabaseSession query, int order) {
        appendColumnOrder(query, "instant_time", order);
    }

    private static void appendColumnOrder(SqlDatabaseSession query, String column, int order) {
        String direction = order == 2 ? " DESC" : " ASC";
        query.appendString(" ORDER BY " + column + direction + ", row_id" + direction);
    }

    /** Samples ordered by instant: 1 oldest first, 2 newest first. */
    public static void appendOrderBy(SqlDatabaseSession query, int order) {
        query.appendString(order == 2 ? " ORDER BY instant_time DESC" : " ORDER BY instant_time ASC");
    }

    /** Rows in row_id order, for reads that page with "row_id > ?". */
    public static void appendOrderBy(SqlDatabaseSession query) {
        query.appendString(" ORDER BY row_id ASC");
    }

    /** Intervals and series ordered by start time: 1 oldest first, 2 newest first. */
    public static void appendStartTimeOrder(SqlDatabaseSession query, int order) {
        query.appendString(order == 2 ? " ORDER BY start_time DESC" : " ORDER BY start_time ASC");
    }

    public static void appendLimit(SqlDatabaseSession query, long limit) {
        query.appendString(" LIMIT ?");
        query.addLong(limit);
    }

    public static void appendLimit(SqlDatabaseSession query, int limit) {
        appendLimit(query, (long) limit);
    }

    // Spelling some callers use.
    public static void appendLimitValue(SqlDatabaseSession query, long limit) { appendLimit(query, limit); }

    // Spelling some callers use.
    public static void appendFilter(SqlDatabaseSession query, long limit) { appendLimit(query, limit); }

    /**
     * Continues a paged read after the row the token names: for ascending order, rows with a later
     * time, or the same time and a larger row id.
     */
    public static void appendPageFilter(String table, SqlDatabaseSession query, ReadAccessLogTable token, int order) {
        appendColumnPageFilter(table, query, new ColumnName("start_time"), token, order);
    }

    public static void appendColumnPageFilter(String table, SqlDatabaseSession query, ColumnName column, ReadAccessLogTable token, int order) {
        String cmp = order == 2 ? "<" : ">";
        String col = table + "." + column.name;
        query.appendString(" AND (" + col + " " + cmp + " ? OR (" + col + " = ? AND " + table + ".row_id " + cmp + " ?))");
        query.addLong(token.readTime_);
        query.addLong(token.readTime_);
        query.addLong(token.rowId_);
    }

    /**
     * Time bounds of a delete: column in [start, end). Local bounds are turned into instants with
     * the given offset, or the system zone when it is null.
     */
    public static void appendTimeRange(ReportBuilder delete, String column, TimeInterval interval, ZoneOffset offset) {
        long[] bounds = bounds(interval, offset);
        delete.append2(column + " >= ? AND " + column + " < ?");
        delete.addItem(Long.toString(bounds[0]));
        delete.addItem(Long.toString(bounds[1]));
    }

    /** The same bounds as appendTimeRange, on a query. */
    public static void bindTimeRange(SqlDatabaseSession query, String column, TimeInterval interval, ZoneOffset offset) {
        long[] bounds = bounds(interval, offset);
        query.appendString(column + " >= ? AND " + column + " < ?");
        query.addLong(bounds[0]);
        query.addLong(bounds[1]);
    }

    private static long[] bounds(TimeInterval interval, ZoneOffset offset) {
        if (isInstantBased(interval)) {
            return new long[] {interval.startTime.toEpochMilli(), interval.endTime.toEpochMilli()};
        }
        return new long[] {
            localToInstant(interval.startLocalDateTime, offset).toEpochMilli(),
            localToInstant(interval.endLocalDateTime, offset).toEpochMilli()
        };
    }

    private static Instant localToInstant(LocalDateTime time, ZoneOffset offset) {
        return offset != null ? time.toInstant(offset) : time.atZone(ZoneId.systemDefault()).toInstant();
    }

    /** The uid blob stored for a uid (see toUuidBytes), or null for a null uid. */
    public static byte[] toSqlBlob(UUID uid) {
        return uid == null ? null : uuidToBytes(uid);
    }

    // ---------------------------------------------------------------------------------------
    // Counts and sizes.
    // ---------------------------------------------------------------------------------------

    public static long countRows(SqlDatabaseSession session, String table) {
        return queryLong(session, "SELECT COUNT(*) FROM " + table, 0L);
    }

    // Spelling some callers use.
    public static long countEntries(SqlDatabaseSession session, String table) { return countRows(session, table); }

    /**
     * The newest row id the ChangeLog gave (its AUTOINCREMENT sequence, kept when the cleanup
     * empties the log), 0 before any.
     */
    public static long latestChangeLogRowId(SqlDatabaseSession session) {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT seq FROM sqlite_sequence WHERE name = ?");
        query.addString("ChangeLog");
        try (Cursor cursor = session.queryCursor(query.build())) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        }
    }

    // Spelling some callers use.
    public static long readSequenceNumber(SqlDatabaseSession session) { return latestChangeLogRowId(session); }

    /**
     * Bytes the table's rows take. Uses the dbstat table where SQLite has it, else the sum of the
     * stored values plus a fixed per-row overhead.
     */
    public static long tableSizeBytes(SqlDatabaseSession session, String table) {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT SUM(pgsize) FROM dbstat WHERE name = ?");
        query.addString(table);
        try (Cursor cursor = session.queryCursor(query.build())) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (SQLiteException noDbstat) {
            // Fall through to the estimate.
        }
        return queryLong(session, "SELECT COUNT(*) * 64 + COALESCE(SUM(LENGTH(content_values)), 0) FROM " + table, 0L);
    }

    /** Bytes of the database file not taken by the data tables and the change log. */
    public static long remainingSizeBytes(SqlDatabaseSession session) {
        long total = queryLong(session, "PRAGMA page_count", 0L) * queryLong(session, "PRAGMA page_size", 0L);
        long used = tableSizeBytes(session, "IntervalData") + tableSizeBytes(session, "SampleData")
                + tableSizeBytes(session, "SeriesData") + tableSizeBytes(session, "ChangeLog");
        return Math.max(0L, total - used);
    }

    /** Rounds a size to two significant digits, so logs don't carry exact byte counts: 12345 gives 12000. */
    public static long roundSize(long bytes) {
        if (bytes < 100) {
            return bytes;
        }
        long scale = 1;
        while (bytes / scale >= 100) {
            scale *= 10;
        }
        return Math.round((double) bytes / scale) * scale;
    }

    private static long queryLong(SqlDatabaseSession session, String sql, long fallback) {
        try (Cursor cursor = session.queryCursor(new SqlDatabaseSession(sql, new Object[0]))) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : fallback;
        }
    }

    /** Recreates the indexes a database should have; existing ones are kept. */
    public static void ensureSchema(SqlDatabaseSession session) {
        session.execSql("CREATE INDEX IF NOT EXISTS ix_SampleData_data_type_id ON SampleData (data_type_id)");
        session.execSql("CREATE INDEX IF NOT EXISTS ix_IntervalData_data_type_id ON IntervalData (data_type_id)");
        session.execSql("CREATE INDEX IF NOT EXISTS ix_SeriesData_data_type_id ON SeriesData (data_type_id)");
        session.execSql("CREATE INDEX IF NOT EXISTS ix_SampleData_instant_time ON SampleData (instant_time)");
        session.execSql("CREATE INDEX IF NOT EXISTS ix_IntervalData_start_time ON IntervalData (start_time)");
        session.execSql("CREATE INDEX IF NOT EXISTS ix_SeriesData_start_time ON SeriesData (start_time)");
    }

    // ---------------------------------------------------------------------------------------
    // Permission groups (table PermissionGroup).
    // ---------------------------------------------------------------------------------------

    /** All permission group rows of one application. */
    public static SqlDatabaseSession permissionGroupsQuery(long applicationInfoId) {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT application_info_id, permission_group_id, access_types");
        query.appendString(" FROM PermissionGroup WHERE application_info_id = ?");
        query.addLong(applicationInfoId);
        return query.build();
    }

    // Spelling some callers use.
    public static SqlDatabaseSession idQuery(long applicationInfoId) { return permissionGroupsQuery(applicationInfoId); }

    public static PermissionGroupRecord readPermissionGroupRecord(Cursor cursor) {
        int accessColumn = cursor.getColumnIndexOrThrow("access_types");
        return new PermissionGroupRecord(
                cursor.getLong(cursor.getColumnIndexOrThrow("application_info_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("permission_group_id")),
                cursor.isNull(accessColumn) ? 0L : cursor.getLong(accessColumn));
    }

    /** access_types by permission group id, for the given groups that have a row. */
    public static ImmutableMap readPermissionBits(SqlDatabaseSession session, long applicationInfoId, Collection groupIds) {
        Map<Integer, Long> bits = new LinkedHashMap<>();
        if (groupIds.isEmpty()) {
            return ImmutableMap.copyOf(bits);
        }
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT permission_group_id, access_types FROM PermissionGroup");
        query.appendString(" WHERE application_info_id = ? AND permission_group_id IN");
        query.addLong(applicationInfoId);
        appendPlaceholders(query, groupIds.size());
        for (Object groupId : groupIds) {
            query.addLong(((Number) groupId).longValue());
        }
        try (Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                bits.put(cursor.getInt(0), cursor.isNull(1) ? 0L : cursor.getLong(1));
            }
        }
        return ImmutableMap.copyOf(bits);
    }

    public static ImmutableMap readCounts(SqlDatabaseSession session, Long applicationInfoId, Collection groupIds) {
        return readPermissionBits(session, applicationInfoId, groupIds);
    }

    /** Writes each record, replacing the row of the same application and group. */
    public static void writePermissionGroups(SqlDatabaseSession session, List records) {
        if (records.isEmpty()) {
            return;
        }
        SqlDatabaseSession sql = new SqlDatabaseSession();
        sql.appendString("INSERT OR REPLACE INTO PermissionGroup");
        sql.appendString(" (application_info_id, permission_group_id, access_types) VALUES (?, ?, ?)");
        try (PreparedStatement statement = session.prepareStatement(sql.build())) {
            for (Object item : records) {
                PermissionGroupRecord record = (PermissionGroupRecord) item;
                statement.bindLong(1, record.applicationInfoId);
                statement.bindLong(2, record.permissionGroupId);
                statement.bindLong(3, record.accessTypes);
                statement.execute();
            }
        }
    }

    // Spelling some callers use.
    public static void writeRows(SqlDatabaseSession session, List records) { writePermissionGroups(session, records); }

    // ---------------------------------------------------------------------------------------
    // Change log (table ChangeLog) and access log (table DataAccessLog).
    // ---------------------------------------------------------------------------------------

    public static void upsertSampleRecords(SqlDatabaseSession session, List upsertRows) {
        logUpserts(session, "upsert_sample_id", upsertRows);
    }

    public static void upsertIntervalRecords(SqlDatabaseSession session, List upsertRows) {
        logUpserts(session, "upsert_interval_id", upsertRows);
    }

    public static void upsertSeriesRecords(SqlDatabaseSession session, List upsertRows) {
        logUpserts(session, "upsert_series_id", upsertRows);
    }

    // Spelling some callers use.
    public static void onSampleRowsWritten(SqlDatabaseSession session, List upsertRows) { upsertSampleRecords(session, upsertRows); }

    // Spelling some callers use.
    public static void onIntervalRowsWritten(SqlDatabaseSession session, List upsertRows) { upsertIntervalRecords(session, upsertRows); }

    // Spelling some callers use.
    public static void onSeriesRowsWritten(SqlDatabaseSession session, List upsertRows) { upsertSeriesRecords(session, upsertRows); }

    /**
     * One ChangeLog row per written record. The upsert column is unique, so an older entry of the
     * same record is replaced and the record moves to the end of the log.
     */
    private static void logUpserts(SqlDatabaseSession session, String column, List upsertRows) {
        if (upsertRows.isEmpty()) {
            return;
        }
        SqlDatabaseSession sql = new SqlDatabaseSession();
        sql.appendString("INSERT OR REPLACE INTO ChangeLog (" + column + ", data_type_id, origin_node_id, modification_type)");
        sql.appendString(" VALUES (?, ?, ?, ?)");
        try (PreparedStatement statement = session.prepareStatement(sql.build())) {
            for (Object item : upsertRows) {
                UpsertRow row = (UpsertRow) item;
                statement.bindLong(1, row.rowId);
                statement.bindLong(2, row.dataTypeId);
                statement.bindString(3, (String) row.originNodeId.orElse(null));
                statement.bindLong(4, row.modificationType.code);
                statement.execute();
            }
        }
    }

    /**
     * One ChangeLog delete entry per row, carrying the uid the reader of the log reports; a row
     * listed twice (a stage in the range that is also a child of a deleted session) is logged once.
     */
    public static void removeStaleRows(SqlDatabaseSession session, List deletedRows) {
        if (deletedRows.isEmpty()) {
            return;
        }
        SqlDatabaseSession sql = new SqlDatabaseSession();
        sql.appendString("INSERT INTO ChangeLog (delete_uid, data_type_id, origin_node_id, modification_type)");
        sql.appendString(" VALUES (?, ?, ?, ?)");
        try (PreparedStatement statement = session.prepareStatement(sql.build())) {
            for (Object item : new java.util.LinkedHashSet<Object>(deletedRows)) {
                DeletedRow row = (DeletedRow) item;
                statement.bindBlob(1, uuidToBytes(row.uid));
                statement.bindLong(2, row.dataTypeId);
                statement.bindString(3, (String) row.originNodeId.orElse(null));
                statement.bindLong(4, ModificationType.DELETE.code);
                statement.execute();
            }
        }
    }

    // Spelling some callers use.
    public static void recordDeletedUuids(SqlDatabaseSession session, List deletedRows) { removeStaleRows(session, deletedRows); }

    // Spelling some callers use.
    public static void deleteSleepStageUuids(SqlDatabaseSession session, List deletedRows) { removeStaleRows(session, deletedRows); }

    /** The child IntervalData rows (for example sleep stages) of the given parents, as deleted rows. */
    public static ImmutableList loadRowsByIds(SqlDatabaseSession session, List parentRowIds, Optional originNodeId) {
        ImmListBuilder rows = new ImmListBuilder();
        if (parentRowIds.isEmpty()) {
            return rows.build();
        }
        if (parentRowIds.size() > 500) {
            // In batches, as deleteFromTable's uids.
            for (List<Object> batch : Preconditions2.partition((Collection<Object>) parentRowIds)) {
                rows.addAll(loadRowsByIds(session, batch, originNodeId));
            }
            return rows.build();
        }
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT uid, data_type_id FROM IntervalData WHERE parent_rid IN");
        appendPlaceholders(query, parentRowIds.size());
        for (Object rowId : parentRowIds) {
            query.addLong(((Number) rowId).longValue());
        }
        try (Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                rows.add(new DeletedRow(bytesToUuid(cursor.getBlob(0)), cursor.getInt(1), originNodeId));
            }
        }
        return rows.build();
    }

    /**
     * The child rows of the parent that reach outside the span (those an updated sleep session
     * trims), as deleted rows.
     */
    public static ImmutableList childRowsOutside(SqlDatabaseSession session, long parentRowId, Instant start, Instant end) {
        ImmListBuilder rows = new ImmListBuilder();
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT uid, data_type_id FROM IntervalData WHERE parent_rid IS ? AND (start_time < ? OR end_time > ?)");
        query.addLong(parentRowId);
        query.addLong(start.toEpochMilli());
        query.addLong(end.toEpochMilli());
        try (Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                rows.add(new DeletedRow(bytesToUuid(cursor.getBlob(0)), cursor.getInt(1), Optional.empty()));
            }
        }
        return rows.build();
    }

    /** The IntervalData rows of the type without a parent, updated before the instant, as deleted rows. */
    public static ImmutableList rowsWithoutParent(SqlDatabaseSession session, int dataTypeId, Instant updatedBefore) {
        ImmListBuilder rows = new ImmListBuilder();
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT uid, data_type_id FROM IntervalData WHERE data_type_id IS ? AND parent_rid IS NULL AND update_time < ?");
        query.addLong(dataTypeId);
        query.addLong(updatedBefore.toEpochMilli());
        try (Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                rows.add(new DeletedRow(bytesToUuid(cursor.getBlob(0)), cursor.getInt(1), Optional.empty()));
            }
        }
        return rows.build();
    }

    /**
     * Deletes records by uid from the three data tables, children of deleted intervals included.
     * With a package name only that package's records are deleted. Each deleted record gets a
     * ChangeLog entry and is reported to the notification manager.
     */
    public static void deleteByIds(SqlDatabaseSession session, DataNotificationManager notifications, String packageName,
            Set intervalUids, Set sampleUids, Set seriesUids, Optional originNodeId) {
        deleteByIds(session, notifications, packageName, intervalUids, sampleUids, seriesUids, originNodeId, null);
    }

    /** As above, only records of the given data types (a uid of another type names no record, as in an update). */
    public static void deleteByIds(SqlDatabaseSession session, DataNotificationManager notifications, String packageName,
            Set intervalUids, Set sampleUids, Set seriesUids, Optional originNodeId, Collection dataTypeIds) {
        ImmListBuilder deleted = new ImmListBuilder();
        deleteFromTable(session, "IntervalData", packageName, intervalUids, dataTypeIds, originNodeId, deleted);
        deleteFromTable(session, "SampleData", packageName, sampleUids, dataTypeIds, originNodeId, deleted);
        deleteFromTable(session, "SeriesData", packageName, seriesUids, dataTypeIds, originNodeId, deleted);
        ImmutableList rows = deleted.build();
        removeStaleRows(session, rows);
        if (notifications != null && !rows.isEmpty()) {
            notifications.recordKeys(packageName, DeletedRow.toDeletedRows(rows));
        }
    }

    private static void deleteFromTable(SqlDatabaseSession session, String table, String packageName, Collection uids,
            Collection dataTypeIds, Optional originNodeId, ImmListBuilder deleted) {
        if (uids == null || uids.isEmpty()) {
            return;
        }
        if (uids.size() > 500) {
            // SQLite takes only so many bound values: the uids go in batches.
            for (List<Object> batch : Preconditions2.partition((Collection<Object>) uids)) {
                deleteFromTable(session, table, packageName, batch, dataTypeIds, originNodeId, deleted);
            }
            return;
        }
        List<Long> rowIds = new ArrayList<>();
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT " + table + ".row_id, " + table + ".uid, " + table + ".data_type_id FROM " + table);
        if (packageName != null) {
            query.appendString(" INNER JOIN ApplicationInfo ON " + table + ".application_rid = ApplicationInfo.id");
            query.appendString(" AND ApplicationInfo.package_name = ?");
            query.addString(packageName);
        }
        query.appendString(" WHERE " + table + ".uid IN");
        appendPlaceholders(query, uids.size());
        for (Object uid : uids) {
            query.addBytes(uid instanceof UUID ? uuidToBytes((UUID) uid) : toSqlBlob(toUuidBytes(uid.toString())));
        }
        if (dataTypeIds != null) {
            query.appendString(" AND " + table + ".data_type_id IN");
            appendPlaceholders(query, dataTypeIds.size());
            dataTypeIds.forEach(id -> query.addLong(((Number) id).longValue()));
        }
        try (Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                rowIds.add(cursor.getLong(0));
                deleted.add(new DeletedRow(bytesToUuid(cursor.getBlob(1)), cursor.getInt(2), originNodeId));
            }
        }
        if (rowIds.isEmpty()) {
            return;
        }
        if (table.equals("IntervalData")) {
            deleted.addAll(loadRowsByIds(session, rowIds, originNodeId));
            deleteRowIds(session, table, "parent_rid", rowIds);
        }
        deleteRowIds(session, table, "row_id", rowIds);
    }

    private static void deleteRowIds(SqlDatabaseSession session, String table, String column, List<Long> rowIds) {
        ReportBuilder delete = new ReportBuilder(table);
        delete.append2(column + " IN (");
        for (int i = 0; i < rowIds.size(); i++) {
            delete.append2(i == 0 ? "?" : ", ?");
            delete.addItem(Long.toString(rowIds.get(i)));
        }
        delete.append2(")");
        session.deleteRows(delete.build());
    }

    /**
     * One DataAccessLog row per data type: who touched which type, how and when. The application
     * row is created when the package has none yet.
     */
    private static void logAccess(SqlDatabaseSession session, String packageName, Collection dataTypes, DataAccessType accessType, Instant time) {
        if (packageName == null || dataTypes.isEmpty()) {
            return;
        }
        long applicationId = applicationRowId(session, packageName);
        SqlDatabaseSession sql = new SqlDatabaseSession();
        sql.appendString("INSERT INTO DataAccessLog (application_info_id, data_type_id, data_access_type, instant_time)");
        sql.appendString(" VALUES (?, ?, ?, ?)");
        DataPointMapper toEntry = new DataPointMapper(applicationId, accessType, time);
        try (PreparedStatement statement = session.prepareStatement(sql.build())) {
            for (Object dataType : dataTypes) {
                // Aggregate and range reads log the types of their specs.
                dataType = dataType instanceof SubtypeContainer ? ((SubtypeContainer) dataType).getType() : dataType;
                DataAccessLogToStore entry = dataType instanceof Number
                        ? new DataAccessLogToStore(applicationId, ((Number) dataType).intValue(), accessType, time)
                        : toEntry.apply((DataTypeDefinition) dataType);
                statement.bindLong(1, entry.appInfoId);
                statement.bindLong(2, entry.dataTypeId);
                statement.bindLong(3, entry.dataAccessType.code);
                statement.bindLong(4, entry.instantTime.toEpochMilli());
                statement.execute();
            }
        }
    }

    /** The ApplicationInfo id of the package, inserting a row for it when there is none. */
    private static long applicationRowId(SqlDatabaseSession session, String packageName) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        session.insertRow("ApplicationInfo", values);
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT id FROM ApplicationInfo WHERE package_name = ?");
        query.addString(packageName);
        try (Cursor cursor = session.queryCursor(query.build())) {
            Preconditions2.checkState(cursor.moveToFirst(), "No ApplicationInfo row for %s", packageName);
            return cursor.getLong(0);
        }
    }

    /** Logs an access of the given kind to the data types (definitions or ids) by the package. */
    public static void logDataAccess(SqlDatabaseSession session, String packageName, Collection dataTypes, DataAccessType accessType, Instant time) {
        logAccess(session, packageName, dataTypes, accessType, time);
    }

    /** Logs a read of the data types by the package. */
    public static void recordAccessTime(SqlDatabaseSession session, String packageName, Collection dataTypes, Instant time) {
        logAccess(session, packageName, dataTypes, DataAccessType.READ, time);
    }

    // Spelling some callers use.
    public static void updateAccessLog(SqlDatabaseSession session, String packageName, Collection dataTypes, Instant time) { recordAccessTime(session, packageName, dataTypes, time); }

    /** Logs a read; the reader is the package, the owner of the read records is not logged here. */
    public static void recordSampleAccess(SqlDatabaseSession session, String packageName, ApplicationId owner, Collection dataTypes, Instant time) {
        recordAccessTime(session, packageName, dataTypes, time);
    }

    public static void recordDataWrite(SqlDatabaseSession session, String packageName, Collection dataTypes, Instant time) {
        logAccess(session, packageName, dataTypes, DataAccessType.WRITE, time);
    }

    // Spelling some callers use.
    public static void recordDataUpdate(SqlDatabaseSession session, String packageName, Collection dataTypes, Instant time) { recordDataWrite(session, packageName, dataTypes, time); }

    public static void logDeletionAccess(SqlDatabaseSession session, String packageName, Collection dataTypes, Instant time) {
        logAccess(session, packageName, dataTypes, DataAccessType.DELETE, time);
    }

    /** Device row ids by device, inserting a Devices row for each device not stored yet. */
    public static ImmutableMap upsertDeviceInfos(SqlDatabaseSession session, Collection devices) {
        Map<Object, Long> ids = new LinkedHashMap<>();
        for (Object item : devices) {
            DeviceInfo device = (DeviceInfo) item;
            Long id = findDevice(session, device);
            if (id == null) {
                ContentValues values = new ContentValues();
                values.put("identifier", device.identifier);
                values.put("type", deviceType(device.type));
                values.put("manufacturer", device.manufacturer);
                values.put("model", device.model);
                id = session.insertRow("Devices", values);
            }
            ids.put(device, id);
        }
        return ImmutableMap.copyOf(ids);
    }

    // Spelling some callers use.
    public static ImmutableMap loadDeviceRids(SqlDatabaseSession session, Collection devices) { return upsertDeviceInfos(session, devices); }

    private static Long findDevice(SqlDatabaseSession session, DeviceInfo device) {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT id FROM Devices WHERE identifier IS ? AND type = ? AND manufacturer IS ? AND model IS ?");
        query.addString(device.identifier);
        query.addLong((long) deviceType(device.type));
        query.addString(device.manufacturer);
        query.addString(device.model);
        try (Cursor cursor = session.queryCursor(query.build())) {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    /** Device types (names such as "WATCH") are stored as their codes; a type not listed is stored as 0. */
    private static int deviceType(String type) {
        Integer code = type == null ? null : (Integer) HealthConnectMappings.deviceTypes.get(type);
        return code == null ? 0 : code;
    }

    /** The name of a stored device type code. */
    private static String deviceTypeName(int code) {
        for (Map.Entry entry : (Iterable<Map.Entry>) HealthConnectMappings.deviceTypes.entrySet()) {
            if (entry.getValue().equals(code)) {
                return (String) entry.getKey();
            }
        }
        return "UNKNOWN";
    }

    /** The device of the current row, from the joined Devices columns. */
    public static DeviceInfo readDevice(Cursor cursor, boolean qualified) {
        return new DeviceInfo(
                cursor.getString(cursor.getColumnIndexOrThrow(qualified ? "Devices$identifier" : "identifier")),
                cursor.getString(cursor.getColumnIndexOrThrow(qualified ? "Devices$manufacturer" : "manufacturer")),
                cursor.getString(cursor.getColumnIndexOrThrow(qualified ? "Devices$model" : "model")),
                deviceTypeName(cursor.getInt(cursor.getColumnIndexOrThrow(qualified ? "Devices$type" : "type"))));
    }

    // Spelling some callers use.
    public static DeviceInfo readDeviceId(Cursor cursor, boolean qualified) { return readDevice(cursor, qualified); }

    /**
     * The data types that have at least one record, among {@code dataTypes}, optionally only those
     * of one package.
     */
    public static FluentFuture queryRecordedTypes(AsyncDatabase database, Collection dataTypes, Optional packageName, Executor executor) {
        if (dataTypes.isEmpty()) {
            return Futures.immediateFuture(EmptyImmutableSet.EMPTY);
        }
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT DISTINCT recorded.data_type_id AS data_type_id FROM (");
        query.appendString("SELECT data_type_id, application_rid FROM IntervalData UNION ");
        query.appendString("SELECT data_type_id, application_rid FROM SampleData UNION ");
        query.appendString("SELECT data_type_id, application_rid FROM SeriesData) AS recorded");
        if (packageName.isPresent()) {
            query.appendString(" INNER JOIN ApplicationInfo ON recorded.application_rid = ApplicationInfo.id");
            query.appendString(" AND ApplicationInfo.package_name = ?");
            query.addString((String) packageName.get());
        }
        query.appendString(" WHERE recorded.");
        appendDataTypeFilter(query, ImmutableList.copyOf(dataTypes));
        return database.execSql(query.build()).transform(new CursorRowMapper(8), executor).toFuture();
    }

    // Spelling some callers use.
    public static FluentFuture loadAppData(AsyncDatabase database, Collection dataTypes, Optional packageName, Executor executor) { return queryRecordedTypes(database, dataTypes, packageName, executor); }

    /** Checks a log-example collection name before rows are written under it. */
    public static void validateCollectionName(String collectionName) {
        Preconditions2.checkArgument(collectionName != null && !collectionName.isEmpty(), "Collection name must not be empty");
        Preconditions2.checkArgument(collectionName.length() <= 256, "Collection name is too long: %s", collectionName);
    }

    // ---------------------------------------------------------------------------------------
    // Time.
    // ---------------------------------------------------------------------------------------

    /** True when the interval has instant bounds (rather than local date-time bounds). */
    public static boolean isInstantBased(TimeInterval interval) {
        return interval.startTime != null || interval.endTime != null;
    }

    // Spelling some callers use.
    public static boolean isInstantTimeSpec(TimeInterval interval) { return isInstantBased(interval); }

    // Spelling some callers use.
    public static boolean isInstantTimeSpec(TimeSpec spec) { return isInstantBased(toInterval(spec)); }

    /** True when the interval has local date-time bounds. */
    public static boolean isLocalSpec(TimeInterval interval) {
        return interval.startLocalDateTime != null || interval.endLocalDateTime != null;
    }

    // Spelling some callers use.
    public static boolean isLocalTimeSpec(TimeInterval interval) { return isLocalSpec(interval); }

    /** Whether the interval carries zone information, i.e. is instant-based. */
    public static boolean hasZoneInfo(TimeInterval interval) {
        return isInstantBased(interval);
    }

    /** The bounds of a time spec as an interval; duration and period are dropped. */
    public static TimeInterval toInterval(TimeSpec spec) {
        // An open bound stays null, for normalize to fill.
        IntervalBuilder builder = new IntervalBuilder();
        if (spec.startTime != null || spec.endTime != null) {
            builder.startTime = spec.startTime;
            builder.endTime = spec.endTime;
        } else {
            builder.startLocalDateTime = spec.startLocalDateTime;
            builder.endLocalDateTime = spec.endLocalDateTime;
        }
        return (TimeInterval) builder.build();
    }

    // Spelling some callers use.
    public static TimeInterval toTimeInterval(TimeSpec spec) { return toInterval(spec); }

    /**
     * Fills open bounds: a missing start becomes the epoch, a missing end now (local bounds use
     * the system zone). Complete intervals come back unchanged.
     */
    public static TimeInterval normalize(TimeInterval interval) {
        if (isInstantBased(interval) || !isLocalSpec(interval)) {
            Instant start = interval.startTime != null ? interval.startTime : Instant.EPOCH;
            Instant end = interval.endTime != null ? interval.endTime : Instant.now();
            if (start.equals(interval.startTime) && end.equals(interval.endTime)) {
                return interval;
            }
            return TimeInterval.ofInstants(start, end);
        }
        LocalDateTime start = interval.startLocalDateTime != null ? interval.startLocalDateTime
                : LocalDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC);
        LocalDateTime end = interval.endLocalDateTime != null ? interval.endLocalDateTime
                : LocalDateTime.now(ZoneId.systemDefault());
        if (start.equals(interval.startLocalDateTime) && end.equals(interval.endLocalDateTime)) {
            return interval;
        }
        return TimeInterval.ofLocalDateTimes(start, end);
    }

    /**
     * A read's or a delete's range: as normalize, but an open end is the latest instant, not now,
     * so records dated later, or at an offset ahead of the device's (local times past its now), are
     * read or deleted too.
     */
    public static TimeInterval normalizeOpenEnded(TimeInterval interval) {
        TimeInterval filled = normalize(interval);
        if (interval.endTime != null || interval.endLocalDateTime != null) {
            return filled;
        }
        Instant latest = Instant.ofEpochMilli(Long.MAX_VALUE);
        return filled.startTime != null ? TimeInterval.ofInstants(filled.startTime, latest)
                : TimeInterval.ofLocalDateTimes(filled.startLocalDateTime, LocalDateTime.ofInstant(latest, ZoneOffset.MIN));
    }

    // Spelling some callers use.
    public static TimeInterval normalizeTimeInterval(TimeInterval interval) { return normalize(interval); }

    // Spelling some callers use.
    public static TimeInterval normalizeTimeSpec(TimeInterval interval) { return normalize(interval); }

    /** Rejects an interval whose start is after its end. */
    public static void validate(TimeInterval interval) {
        if (interval.startTime != null && interval.endTime != null) {
            Preconditions2.checkArgument(!interval.startTime.isAfter(interval.endTime), "Start time must not be after end time: %s", interval);
        }
        if (interval.startLocalDateTime != null && interval.endLocalDateTime != null) {
            Preconditions2.checkArgument(!interval.startLocalDateTime.isAfter(interval.endLocalDateTime), "Start time must not be after end time: %s", interval);
        }
    }

    /** Like validate, and both bounds of one kind must be present. */
    public static void validateTimeSpec(TimeInterval interval) {
        validate(interval);
        Preconditions2.checkArgument(
                (interval.startTime != null && interval.endTime != null)
                        || (interval.startLocalDateTime != null && interval.endLocalDateTime != null),
                "Time range must have both a start and an end: %s", interval);
    }

    /** Whether the time lies in [start, end) of the interval; local bounds use the given offset. */
    public static boolean isInRange(TimeInterval interval, Instant time, ZoneOffset offset) {
        if (isInstantBased(interval)) {
            return containsInstant(interval, time);
        }
        ZoneOffset zone = offset != null ? offset : zoneOffsetAt(time);
        return containsLocalTime(interval, LocalDateTime.ofInstant(time, zone));
    }

    public static boolean containsInstant(TimeInterval interval, Instant time) {
        return (interval.startTime == null || !time.isBefore(interval.startTime))
                && (interval.endTime == null || time.isBefore(interval.endTime));
    }

    public static boolean containsLocalTime(TimeInterval interval, LocalDateTime time) {
        return (interval.startLocalDateTime == null || !time.isBefore(interval.startLocalDateTime))
                && (interval.endLocalDateTime == null || time.isBefore(interval.endLocalDateTime));
    }

    /** The instant of the local time at the offset; a null offset means the system zone's (as localToInstant). */
    public static Instant toInstant(LocalDateTime time, ZoneOffset offset) {
        return localToInstant(time, offset);
    }

    /** The local time at the instant; a null offset means the offset of the system zone then. */
    public static LocalDateTime toLocalDateTime(Instant time, ZoneOffset offset) {
        return LocalDateTime.ofInstant(time, offset != null ? offset : zoneOffsetAt(time));
    }

    /** The system zone's offset at the instant. */
    public static ZoneOffset zoneOffsetAt(Instant time) {
        return ZoneId.systemDefault().getRules().getOffset(time);
    }

    public static Instant minInstant(Instant a, Instant b) {
        return a.isBefore(b) ? a : b;
    }

    public static Instant maxInstant(Instant a, Instant b) {
        return a.isAfter(b) ? a : b;
    }

    // Spelling some callers use.
    public static Instant clampEnd(Instant end, Instant limit) { return minInstant(end, limit); }

    public static LocalDateTime minLocalDateTime(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? a : b;
    }

    // Spelling some callers use.
    public static LocalDateTime clampLocalEnd(LocalDateTime end, LocalDateTime limit) { return minLocalDateTime(end, limit); }

    /** part / whole; 0 when the whole is zero. */
    public static double durationRatio(Duration part, Duration whole) {
        return whole.isZero() ? 0.0d : (double) part.toMillis() / (double) whole.toMillis();
    }

    public static long unboxLong(Long value) {
        return value.longValue();
    }

    // Spelling some callers use.
    public static long toLong(Long value) { return unboxLong(value); }

    // ---------------------------------------------------------------------------------------
    // Uids: a record uid is a UUID stored as 16 big-endian bytes.
    // ---------------------------------------------------------------------------------------

    public static byte[] uuidToBytes(UUID uuid) {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    // Spelling some callers use.
    public static byte[] toBytes(UUID uuid) { return uuidToBytes(uuid); }

    public static UUID bytesToUuid(byte[] bytes) {
        Preconditions2.checkArgument(bytes != null && bytes.length == 16, "A uid has 16 bytes");
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    // Spelling some callers use.
    public static UUID fromUuidBytes(byte[] bytes) { return bytesToUuid(bytes); }

    // Spelling some callers use.
    public static UUID toUuid(byte[] bytes) { return bytesToUuid(bytes); }

    // Spelling some callers use.
    public static UUID uuidFromBytes(byte[] bytes) { return bytesToUuid(bytes); }

    /**
     * The UUID of a uid string (toSqlBlob gives its stored bytes; the owner checks take the UUIDs
     * themselves); a string that is not a UUID gives null.
     */
    public static UUID toUuidBytes(String uid) {
        try {
            return uid == null ? null : UUID.fromString(uid);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Parses a record id sent by a client. */
    public static UUID parseRecordId(String recordId) {
        try {
            return UUID.fromString(recordId);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid record id: " + recordId, e);
        }
    }

    // Spelling some callers use.
    public static UUID uidToKey(String uid) { return parseRecordId(uid); }

    // Spelling some callers use.
    public static byte[] keyToBytes(UUID uid) { return uuidToBytes(uid); }

    /**
     * A stable uid for a record a client writes with its own id: the same package, client id and
     * data type always give the same uid.
     */
    public static UUID deriveUuid(String packageName, String clientId, int dataTypeId) {
        return UUID.nameUUIDFromBytes(clientRecordKey(packageName, clientId, dataTypeId).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The uid of a client-named record (see deriveUuid): an update that names the record by its
     * client id alone finds it under this uid.
     */
    public static UUID makeKey(String packageName, String clientId, int dataTypeId) {
        return deriveUuid(packageName, clientId, dataTypeId);
    }

    /** The key that identifies a client-named record: package, client id and data type id. */
    private static String clientRecordKey(String packageName, String clientId, int dataTypeId) {
        return packageName.length() + ":" + packageName + ":" + clientId.length() + ":" + clientId + ":" + dataTypeId;
    }

    // ---------------------------------------------------------------------------------------
    // Builders of aggregation results: each takes the bounds of one bucket.
    // ---------------------------------------------------------------------------------------

    public static void setInterval(AbstractSeriesBuilder builder, TimeInterval interval) {
        if (isInstantBased(interval)) {
            builder.setStartTime(interval.startTime);
            builder.setEndTime(interval.endTime);
        } else {
            builder.setStartLocalTime(interval.startLocalDateTime);
            builder.setEndLocalTime(interval.endLocalDateTime);
        }
    }

    public static void applyInterval(SessionRecordBuilder builder, TimeInterval interval) {
        if (isInstantBased(interval)) {
            builder.setStartTime(interval.startTime);
            builder.setEndTime(interval.endTime);
        } else {
            builder.setStartLocalTime(interval.startLocalDateTime);
            builder.setEndLocalTime(interval.endLocalDateTime);
        }
    }

    public static void applyInterval(DataUpdateBuilder builder, TimeInterval interval) {
        if (isInstantBased(interval)) {
            builder.setStartTime(interval.startTime);
            builder.setEndTime(interval.endTime);
        } else {
            builder.setStartLocalTime(interval.startLocalDateTime);
            builder.setEndLocalTime(interval.endLocalDateTime);
        }
    }

    public static void applyInterval(StatisticalItemBuilder builder, TimeInterval interval) {
        if (isInstantBased(interval)) {
            builder.setStartTime(interval.startTime);
            builder.setEndTime(interval.endTime);
        } else {
            builder.setStartLocalTime(interval.startLocalDateTime);
            builder.setEndLocalTime(interval.endLocalDateTime);
        }
    }

    public static void addInterval(AbstractSeriesBuilder builder, TimeInterval interval) {
        if (isInstantBased(interval)) {
            builder.setStartTime(interval.startTime);
            builder.setEndTime(interval.endTime);
        } else {
            builder.setStartLocalTime(interval.startLocalDateTime);
            builder.setEndLocalTime(interval.endLocalDateTime);
        }
    }

    public static void setIntervalFields(CountAggregateBuilder builder, TimeInterval interval) {
        if (isInstantBased(interval)) {
            builder.setStartTime(interval.startTime);
            builder.setEndTime(interval.endTime);
        } else {
            builder.setStartLocalTime(interval.startLocalDateTime);
            builder.setEndLocalTime(interval.endLocalDateTime);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Client protocol messages to app values.
    // ---------------------------------------------------------------------------------------

    /** The calling app as the service sees it. */
    public static RequestContext toRequestContext(RequestInfo info) {
        return new RequestContext(info.callingPackage, info.sdkVersion, info.permissionToken, info.isInForeground);
    }

    /**
     * A time range message as an interval. Presence bits of {@code precision}: 1 start instant,
     * 2 end instant, 4 start local date-time (in {@code zone}), 8 end local date-time (in
     * {@code format}).
     */
    public static TimeInterval toTimeSpec(TimeRange range) {
        return new TimeInterval(
                (range.precision & 1) != 0 ? Long.valueOf(range.startMillis) : null,
                (range.precision & 2) != 0 ? Long.valueOf(range.endMillis) : null,
                (range.precision & 4) != 0 && !range.zone.isEmpty() ? range.zone : null,
                (range.precision & 8) != 0 && !range.format.isEmpty() ? range.format : null);
    }

    /** A builder holding the bounds of the range; the caller adds a duration or a period. */
    public static TimeSpecBuilder toTimeSpecBuilder(TimeRange range) {
        TimeInterval interval = toTimeSpec(range);
        TimeSpecBuilder builder = new TimeSpecBuilder();
        if (interval.startTime != null) {
            builder.applyStartTime(interval.startTime);
        }
        if (interval.endTime != null) {
            builder.applyEndTime(interval.endTime);
        }
        if (interval.startLocalDateTime != null) {
            builder.applyStartLocalDateTime(interval.startLocalDateTime);
        }
        if (interval.endLocalDateTime != null) {
            builder.applyEndLocalDateTime(interval.endLocalDateTime);
        }
        return builder;
    }

    /** The data type a message names; unknown names are rejected. */
    public static DataTypeDefinition toDataType(DataTypeProto proto) {
        for (DataTypeDefinition dataType : DataTypeIdMap.DATA_TYPE_IDS.keySet()) {
            if (dataType.getName().equals(proto.name)) {
                return dataType;
            }
        }
        throw new IllegalArgumentException("Unknown data type: " + proto.name);
    }

    public static IntervalDataType toIntervalDataType(DataTypeProto proto) {
        DataTypeDefinition dataType = toDataType(proto);
        Preconditions2.checkArgument(dataType instanceof IntervalDataType, "Not an interval data type: %s", proto.name);
        return (IntervalDataType) dataType;
    }

    public static ApplicationId toDataFilter(DataFilterProto proto) {
        return ApplicationId.of(proto.packageName);
    }

    public static DataFilterProto toProto(ApplicationId applicationId) {
        ProtoBuilder builder = DataFilterProto.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        DataFilterProto filter = (DataFilterProto) builder.instance;
        filter.bitField0 |= 1;
        filter.packageName = applicationId.packageName;
        return (DataFilterProto) builder.build();
    }

    /**
     * Adds one aggregate spec per spec message: "duration", "total", "count", and "avg", "max",
     * "min" as statistics. Unknown names are skipped. Filters apply to every spec.
     */
    public static void fillRequestBuilder(RequestBuilder builder, AggregateRequestProto request) {
        List filters = new ArrayList();
        for (DataFilterProto filter : (Iterable<DataFilterProto>) request.filters) {
            filters.add(toDataFilter(filter));
        }
        for (AggregateSpecProto spec : (Iterable<AggregateSpecProto>) request.specs) {
            ProtoBuilder typeBuilder = DataTypeProto.DEFAULT_INSTANCE.newBuilder();
            HealthFormatUtils.setStringKey(spec.fieldName, typeBuilder);
            DataTypeProto dataType = HealthFormatUtils.buildDataKey(typeBuilder);
            switch (spec.aggregationType) {
                case "duration":
                    builder.addValue(durationAggregate(toIntervalDataType(dataType), filters));
                    break;
                case "total":
                    builder.addTimestamp(totalAggregate(toIntervalDataType(dataType), filters));
                    break;
                case "count":
                    builder.secondValues.add(countAggregate(toDataType(dataType), filters));
                    break;
                case "avg":
                case "max":
                case "min":
                    builder.firstValues.add(statisticalAggregate(toDataType(dataType), filters));
                    break;
                default:
                    break;
            }
        }
    }

    public static ApplicationDataSet durationAggregate(IntervalDataType dataType, List filters) {
        return new ApplicationDataSet(dataType.getName(), ImmutableList.copyOf(filters));
    }

    public static DataDeleteResult totalAggregate(IntervalDataType dataType, List filters) {
        return new DataDeleteResult(dataType.getName(), ImmutableList.copyOf(filters));
    }

    public static DataReadResult countAggregate(DataTypeDefinition dataType, List filters) {
        return new DataReadResult(dataType.getName(), ImmutableList.copyOf(filters));
    }

    public static StatisticalAggregateSpec statisticalAggregate(DataTypeDefinition dataType, List filters) {
        return new StatisticalAggregateSpec(dataType, ImmutableList.copyOf(filters));
    }

    /** The error sent to a client callback. */
    public static ProtoParcelableRequest toParcelableRequest(TypedValue error) {
        return new ProtoParcelableRequest(error.typeId, error.label);
    }

    // Spelling some callers use.
    public static ProtoParcelableRequest toErrorParcel(TypedValue error) { return toParcelableRequest(error); }

    /** An app error status as the value the client callback takes. */
    public static TypedValue toResult(TypedValue status) {
        return new TypedValue(status.typeId, status.label, null);
    }

    /**
     * The permissions of a request, as sent by the client (androidx Permission parcelables), as the
     * app's permissions, in their order (see DataPointConverter.toAppPermissions).
     */
    public static List toPermissionList(List permissions) {
        return DataPointConverter.toAppPermissions(permissions);
    }

    /**
     * The record a client sent (a sample, interval or series record, by its data type), or null
     * for a data type of another kind. See DataPointConverter.
     */
    public static IntervalDataRecord toDataPoint(DataPointProto point) {
        return DataPointConverter.toRecord(point);
    }

    // Spelling some callers use.
    public static ImmutableList fromJetpackPermissions(ArrayList permissions) { return ImmutableList.copyOf(permissions); }

    public static List toList(ImmutableList list) {
        return new ArrayList(list);
    }

    /** A change token: the change log position and the filters the changes are read with. */
    public static String serializeReadAccessLog(ReadAccessLogEntry entry) {
        return Base64.encodeToString(entry.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** Parses a token made by serializeReadAccessLog; a malformed token is rejected. */
    public static ReadAccessLogEntry toDataTypeInfo(String token) {
        byte[] bytes;
        try {
            bytes = Base64.decode(token, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid changes token", e);
        }
        return GeneratedMessageLite.parseFrom(ReadAccessLogEntry.DEFAULT_INSTANCE, bytes, 0, bytes.length, ProtoExtensionRegistry.getEmptyRegistry());
    }

    /** The number of an enum value of a message, or the int itself. */
    public static int stateNumber(Object state) {
        if (state instanceof EnumLite) {
            return ((EnumLite) state).getNumber();
        }
        return ((Number) state).intValue();
    }

    /**
     * Case-folded form for matching search text, independent of the device language: accents composed
     * (e and a combining acute as é), then each character folded on its own (İ and ı as i, final ς as
     * σ), so a query folds as the same text in a name does.
     */
    public static String normalize(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFC).codePoints()
                .map(c -> Character.toLowerCase(Character.toUpperCase(c)))
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Platform and theme helpers.
    // ---------------------------------------------------------------------------------------

    public static boolean hasAttr(Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true);
    }

    // Spelling some callers use.
    public static boolean hasThemeAttribute(Context context, int attr) { return hasAttr(context, attr); }

    /** The resolved value of a theme attribute: a color, dimension or resource id; 0 if unset. */
    public static int getAttrValue(Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? value.resourceId : value.data;
    }

    /** The color a theme attribute names; throws when the theme lacks it. */
    public static int getThemeColor(Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + attr);
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    // Spelling some callers use.
    public static int resolveThemeColor(Context context, int attr) { return getThemeColor(context, attr); }

    /** The drawable a theme attribute names, or null when the theme lacks it. */
    public static Drawable resolveDrawableAttr(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }

    // Spelling some callers use.
    public static Drawable getAttrDrawable(Context context, int attr) { return resolveDrawableAttr(context, attr); }

    // Spelling some callers use.
    public static Drawable getThemeDrawable(Context context, int attr) { return resolveDrawableAttr(context, attr); }

    // Spelling some callers use.
    public static Drawable resolveDrawable(Context context, int attr) { return resolveDrawableAttr(context, attr); }

    // Spelling some callers use.
    public static Drawable resolveThemeDrawable(Context context, int attr) { return resolveDrawableAttr(context, attr); }

    /** Draws the drawable at its intrinsic size (at least 1 x 1 pixel). */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the text with the characters [start, end) as a link that runs the listener; the view
     * becomes focusable for the link.
     */
    public static void linkifyText(TextView view, String text, int start, int end, View.OnClickListener listener) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Spelling some callers use.
    public static void setTextWithLink(TextView view, String text, int start, int end, View.OnClickListener listener) { linkifyText(view, text, start, end, listener); }

    public static void setThreadPolicy(StrictMode.ThreadPolicy policy) {
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Whether the app may read usage stats (the "usage access" special permission). Asks
     * checkOpNoThrow, which every release has (unsafeCheckOpNoThrow came with Android 10).
     */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    // Spelling some callers use.
    public static boolean canQueryUsageStats(Context context) { return hasUsageAccess(context); }

    // Spelling some callers use.
    public static boolean isPermissionGranted(Context context) { return hasUsageAccess(context); }

    public static boolean isSystemUser(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager == null || userManager.isSystemUser();
    }

    /** Whether the device reports foreground state of apps to the service (API 31 and later). */
    public static boolean isForegroundSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    // Spelling some callers use.
    public static boolean isSupported(Context context) { return isForegroundSupported(context); }

    /**
     * Whether the unused-apps page lists the apps: on every release, as the app's own removal of
     * unused apps' permissions (and its notification, which opens the page) runs on every release.
     */
    public static boolean isFeatureEnabled(Context context) {
        return true;
    }

    /** Whether the package manager reports a system health service, present from API 34. */
    public static boolean isSupported(PackageManager packageManager) {
        return Build.VERSION.SDK_INT >= 34;
    }

    public static boolean isInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Spelling some callers use.
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) { return isInstalled(packageManager, packageName); }

    /**
     * Removes exercise route data the requester may not see: routes are kept only while the route
     * feature is on and the requester is the app that wrote the session, or reads without a
     * requester, or has route access without asking. A session whose route is taken out says it
     * has one (hasRoute), so the reader's client can ask for it through the route request.
     */
    public static void applyAccessFilter(IntervalDataBuilder builder, Map subtypes, String ownerPackage,
            Optional requesterPackage, AccessLevel accessLevel, boolean routesEnabled) {
        boolean visible = routesEnabled
                && (!requesterPackage.isPresent()
                        || requesterPackage.get().equals(ownerPackage)
                        || accessLevel == AccessLevel.ALLOWED_ALWAYS);
        if (visible) {
            return;
        }
        for (Object key : subtypes.keySet()) {
            NamedField2 field = (NamedField2) key;
            if (field.name.toLowerCase(Locale.ROOT).contains("route")) {
                builder.removeSubtypes(field);
                if (!((List) subtypes.get(field)).isEmpty()) {
                    ((Map) builder.valueBuilder.messageFields).put(IntervalDataTypes.ACTIVITY_SESSION.hasRouteFeature, true);
                }
            }
        }
    }

    // Spelling some callers use.
    public static void applyPermissionFilter(IntervalDataBuilder builder, Map subtypes, String ownerPackage, Optional requesterPackage, AccessLevel accessLevel, boolean routesEnabled) { applyAccessFilter(builder, subtypes, ownerPackage, requesterPackage, accessLevel, routesEnabled); }

    /**
     * The content_values message of an aggregated value: long fields in the long map and double
     * fields in the double map, each keyed by field name.
     */
    public static SleepSubtypeSchema toValuesProto(AggregatedValue value) {
        SleepSubtypeSchema.Builder builder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        builder.putAllLongValues(ValueConversions.toProtoValues(value.longValues));
        builder.putAllDoubleValues(ValueConversions.toProtoValues(value.doubleValues));
        return (SleepSubtypeSchema) builder.build();
    }

    // Spelling some callers use.
    public static SleepSubtypeSchema toSubtypeSchema(AggregatedValue value) { return toValuesProto(value); }

    /** The content_values message of one series sample: its long and double values by field name. */
    public static SleepSubtypeSchema toSleepSubtypeSchema(SeriesStatistics sample) {
        SleepSubtypeSchema.Builder builder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
        builder.putAllLongValues(ValueConversions.toProtoValues(sample.getLongValues()));
        builder.putAllDoubleValues(ValueConversions.toProtoValues(sample.getDoubleValues()));
        return (SleepSubtypeSchema) builder.build();
    }

    // Spelling some callers use (NamedRecordMapper: package name, client id, data type id).
    public static UUID toNamedRecord(String packageName, String clientId, int dataTypeId) { return deriveUuid(packageName, clientId, dataTypeId); }

    /**
     * Writes the values of an aggregate record into its group's chunk: each value under the key
     * "<data type>_<field>_<aggregation>" (for example "HeartRate_bpm_max"), longs and doubles in
     * their own maps; a duration is written in milliseconds under "<data type>_duration" (or
     * "<data type>_<title>" where the record has a title).
     */
    public static void populateStatistical(Statistical record, Chunk.Builder builder) {
        String type = record.dataType.getName();
        putValues(builder, type, "min", record.minimum);
        putValues(builder, type, "max", record.maximum);
        putValues(builder, type, "avg", record.average);
    }

    public static void populateCumulative(CumulativeAggregate record, Chunk.Builder builder) {
        putValues(builder, record.dataType.getName(), "total", record.dataSource);
    }

    public static void populateCount(CountAggregate record, Chunk.Builder builder) {
        builder.putLong(record.dataType.getName() + "_count", record.count);
    }

    public static void populateSession(SessionRecord record, Chunk.Builder builder) {
        // An activity intensity gives four durations, each under its title (moderateDuration, ...).
        builder.putLong(record.getDataType().getName() + "_" + (record.title == null ? "duration" : record.title), record.duration.toMillis());
    }

    private static void putValues(Chunk.Builder builder, String type, String aggregation, AggregatedValue value) {
        if (value == null) {
            return;
        }
        for (Object entry : value.longValues.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.putLong(type + "_" + ((NamedField) e.getKey()).getName() + "_" + aggregation, ((Number) e.getValue()).longValue());
        }
        for (Object entry : value.doubleValues.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.putDouble(type + "_" + ((NamedField) e.getKey()).getName() + "_" + aggregation, ((Number) e.getValue()).doubleValue());
        }
    }

    /** The group (time bucket) of an aggregate read that the record belongs to. */
    public static AggregateMap.Key keyOf(AggregateRecord record) {
        return new AggregateMap.Key(record);
    }

    /** Applies {@code populate} to the chunk builder of the key's group, starting the group if new. */
    public static void merge(AggregateMap chunks, AggregateMap.Key key, java.util.function.Function populate) {
        populate.apply(chunks.builderFor(key));
    }
    /**
     * The route points of a session ({@code ExerciseSession.getValue(SessionField.ROUTE.number)})
     * as the client protocol's route message; absent altitudes and accuracies become NaN.
     */
    public static ExerciseRouteData toExerciseRouteData(Object routePoints) {
        ProtobufList times = new ProtobufList();
        ProtobufList latitudes = new ProtobufList();
        ProtobufList longitudes = new ProtobufList();
        ProtobufList altitudes = new ProtobufList();
        ProtobufList horizontal = new ProtobufList();
        ProtobufList vertical = new ProtobufList();
        for (Object item : (List) routePoints) {
            RoutePoint point = (RoutePoint) item;
            times.add(point.time.toEpochMilli());
            latitudes.add(point.latitude);
            longitudes.add(point.longitude);
            altitudes.add(point.altitude.orElse(Double.NaN));
            horizontal.add(point.horizontalAccuracy.orElse(Double.NaN));
            vertical.add(point.verticalAccuracy.orElse(Double.NaN));
        }
        ProtoBuilder builder = ExerciseRouteData.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ExerciseRouteData route = (ExerciseRouteData) builder.instance;
        route.timesMillis = times;
        route.latitudes = latitudes;
        route.longitudes = longitudes;
        route.altitudes = altitudes;
        route.horizontalAccuracies = horizontal;
        route.verticalAccuracies = vertical;
        return (ExerciseRouteData) builder.build();
    }
}
