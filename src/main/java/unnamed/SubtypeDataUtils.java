/*
 * Stores, reads, trims and links the child ("subtype") rows of interval records in the
 * IntervalData table, where each child points at its parent row through parent_rid.
 * insertSubtypeData replaces a parent's children on write. readSubtypeDataByType and
 * readSubtypeDataPoints turn child rows back into typed objects chosen by data_type_id.
 * findOrLinkParentRid, adoptStage, linkOrphanIntervals and deleteSubtypeData keep sleep stage rows
 * attached to a sleep session that contains them without overlapping that session's other
 * children. All database work goes through the caller's SqlDatabaseSession, and new
 * SqlDatabaseSession objects are used only to build SQL text with its bound arguments.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.Collections;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SubtypeDataUtils {

    public static final ClassLookup TAG =
            ClassLookup.forName("com/google/android/apps/healthdata/storage/SubtypeDataUtils");

    // Spelling some callers use.
    public static final ClassLookup logger = TAG;

    /**
     * Inclusive threshold: 111 gives false, and 112 or higher gives true.
     */
    public static boolean isVersionSupported(int version) {
        return version >= 112;
    }

    /**
     * Replaces the children of parentRowId with those carried by data. It returns the uids of a
     * sleep session's previous children and the row ids of newly inserted SessionUpdateEvent
     * children. With both full and route access, every old child is deleted and route points are
     * written. Otherwise, old route points survive unless they lie outside data's time range, and
     * new route points are skipped. An ignored insert throws DataStoreRetryException, possibly
     * after some rows were already changed.
     */
    public static ReplaceSubtypeDataResult insertSubtypeData(
            IntervalData data,
            long appRowId,
            Long sourceId,
            long parentRowId,
            Instant updateTime,
            SqlDatabaseSession session,
            boolean hasFullAccess,
            boolean hasRouteAccess)
            throws DataStoreRetryException {
        // Uids are read before anything is deleted, and only for sleep sessions; for any other
        // type the returned uid list is empty.
        ImmListBuilder uuids = new ImmListBuilder();
        if (data.intervalDataType == IntervalDataTypes.SLEEP_SESSION) {
            queryUidsByParentRid(session, parentRowId).stream().forEach(uuids::h);
        }
        // Remove the old ones if any
        if (hasFullAccess && hasRouteAccess) {
            String[] whereArgs = {String.valueOf(parentRowId)};
            SqlDatabaseSession.beforeWrite();
            // try-with-resources closes the handle even if the delete throws.
            try (ResourceHandle span = Preconditions2.openTrace(220, "DELETE FROM IntervalData WHERE parent_rid= ?")) {
                ((SQLiteDatabase) session.second).delete("IntervalData", "parent_rid= ?", whereArgs);
            }
        } else {
            // Delete all the subtype data other than route points.
            ReportBuilder deleteBuilder = new ReportBuilder("IntervalData");
            deleteBuilder.append("parent_rid= ?");
            deleteBuilder.addArg(String.valueOf(parentRowId));
            // IS NOT, unlike !=, also matches a NULL data_type_id, so such rows are deleted as
            // well; 10003 is the id readSubtypeDataPoints decodes as a RoutePoint.
            deleteBuilder.append(" AND data_type_id IS NOT ?");
            deleteBuilder.addArg("10003");
            session.deleteRows(deleteBuilder.build());
            // The route points kept lie within the record, as its subtypes must (an old client's
            // shortened sleep session is trimmed alike, in deleteSubtypeData).
            SqlDatabaseSession outside = new SqlDatabaseSession();
            // A new SqlDatabaseSession serves only as a builder: appendString adds SQL text, and
            // each addLong queues the argument for the next ?, in order.
            outside.appendString("DELETE FROM IntervalData WHERE parent_rid IS ?");
            outside.addLong(parentRowId);
            // Strict bounds: for a record spanning 10:00 to 11:00, a route point starting at 09:59
            // or ending at 11:01 is deleted, while one at exactly 10:00 or 11:00 stays.
            outside.appendString(" AND (start_time < ?");
            outside.addLong(data.startTime.toEpochMilli());
            outside.appendString(" OR end_time > ?");
            outside.addLong(data.endTime.toEpochMilli());
            outside.appendString(")");
            session.execSqlWithArgs(outside.build());
        }

        // Collects only the row ids that go into the result.
        ImmListBuilder rowIds = new ImmListBuilder();
        // Each subtype field declared by the data type is handled in turn; data.getSubtypeList
        // gives that field's children, and each child becomes its own row.
        Iterator iterator = getSubtypeClasses(data.intervalDataType).iterator();
        while (iterator.hasNext()) {
            NamedField2 subtypeField = (NamedField2) iterator.next();
            Class<?> subtype = subtypeField.owner;
            if (subtype == RoutePoint.class && (!hasFullAccess || !hasRouteAccess)) {
                // Ignore route point
                continue;
            }
            ImmListBuilder rowIdsForThisType = new ImmListBuilder();
            for (TimeSpanSource subtypeData : (List<TimeSpanSource>) data.getSubtypeList(subtypeField)) {
                SqlDatabaseSession builder = new SqlDatabaseSession();
                // INSERT OR IGNORE makes a conflicting row be skipped rather than throw; the -1
                // check below turns that skip into a retryable failure.
                builder.appendString("INSERT OR IGNORE INTO IntervalData (");
                builder.appendString("uid,");
                builder.appendString("data_type_id,");
                builder.appendString("application_rid,");
                builder.appendString("device_id,");
                builder.appendString("start_time,");
                builder.appendString("end_time,");
                builder.appendString("update_time,");
                builder.appendString("content_values,");
                builder.appendString("parent_rid)");
                builder.appendString(" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
                try (PreparedStatement stmt = session.prepareStatement(builder.build())) {
                    // Each child gets a fresh random uid, so rewriting the same data creates new
                    // uids rather than reusing the deleted ones.
                    stmt.bind(1, Converters.toBytes(UUID.randomUUID()));
                    stmt.bindLong(2, DataTypeIds.getTypeId(subtype));
                    stmt.bindLong(3, appRowId);
                    // Without a sourceId, parameter 4 is never bound here.
                    if (sourceId != null) {
                        stmt.bindLong(4, sourceId);
                    }
                    stmt.bindLong(5, subtypeData.getStartTime().toEpochMilli());
                    stmt.bindLong(6, subtypeData.getEndTime().toEpochMilli());
                    stmt.bindLong(7, updateTime.toEpochMilli());
                    // The child's own fields are stored as one serialized blob;
                    // readSubtypeDataPoints reads them back by key through getContentValues.
                    stmt.bind(8, subtypeData.getSpanData().getContentBytes());
                    stmt.bindLong(9, parentRowId);
                    long rowId = stmt.executeInsert();
                    if (rowId == -1) {
                        throw new DataStoreRetryException("Failed to insert subtype data point");
                    }
                    rowIdsForThisType.add(rowId);
                }
            }
            ImmutableList rowIdsOfThisType = rowIdsForThisType.build();
            // Only SessionUpdateEvent children contribute row ids to the result; rows of every
            // other subtype are inserted, but their ids are dropped here.
            if (subtype == SessionUpdateEvent.class) {
                rowIds.addAll(rowIdsOfThisType);
            }
        }
        ReplaceSubtypeDataResult result =
                new ReplaceSubtypeDataResult(uuids.build(), rowIds.build());
        return result;
    }

    /** Returns the uids of the subtype data points of the given parent. */
    public static ImmutableList queryUidsByParentRid(SqlDatabaseSession session, long parentRid) {
        // An unknown parent or a parent without children yields an empty list. Rows come back in
        // whatever order the query gives, and only the uid column is decoded.
        ImmListBuilder uuids = new ImmListBuilder();
        SqlDatabaseSession dbSession = new SqlDatabaseSession();
        dbSession.appendString("SELECT uid,row_id,parent_rid");
        dbSession.appendString(" FROM IntervalData");
        dbSession.appendString(" WHERE parent_rid = ?");
        dbSession.addLong(parentRid);
        try (Cursor cursor = session.queryCursor(dbSession.build())) {
            while (cursor.moveToNext()) {
                UUID uid = Converters.toUuid(cursor.getBlob(cursor.getColumnIndexOrThrow("uid")));
                uuids.add(uid);
            }
        }
        return uuids.build();
    }

    /**
     * Runs one query per subtype field of the type and maps each field to its children under
     * parentRid. A field with no children maps to an empty list, so every declared field gets a
     * key.
     */
    public static ImmutableMap readSubtypeDataByType(
            IntervalDataType intervalDataType, SqlDatabaseSession sqlSession, long parentRid) {
        ImmutableMapBuilder subtypedData = new ImmutableMapBuilder();
        Iterator iterator = getSubtypeClasses(intervalDataType).iterator();
        while (iterator.hasNext()) {
            NamedField2 subtypeField = (NamedField2) iterator.next();
            subtypedData.put(
                    subtypeField,
                    readSubtypeDataPoints(
                            sqlSession, parentRid, DataTypeIds.getTypeId(subtypeField.owner)));
        }
        return subtypedData.build();
    }

    /**
     * For a sleep stage row, either checks that its current parent still holds it or, if it has no
     * parent, links it to a containing sleep session. It returns the old parent's id when the row
     * was unlinked, the new session's id when the row was linked, and empty otherwise, which
     * includes every non-sleep-stage record.
     */
    public static Optional<Long> findOrLinkParentRid(
            SqlDatabaseSession session,
            IntervalData data,
            long rowId,
            long appRowId,
            Long sourceId) {
        if (data.intervalDataType != IntervalDataTypes.SLEEP_STAGE) {
            return Optional.empty();
        }
        SqlDatabaseSession dbSession = new SqlDatabaseSession();
        dbSession.appendString("SELECT ");
        dbSession.appendString("row_id,");
        dbSession.appendString("parent_rid");
        dbSession.appendString(" FROM IntervalData");
        dbSession.appendString(" WHERE row_id IS ?");
        dbSession.addLong(rowId);
        Optional<Long> parentRid = Optional.empty();
        try (Cursor cursor = session.queryCursor(dbSession.build())) {
            // A missing row and a NULL parent_rid both leave parentRid empty, so both fall through
            // to the linking path below.
            if (cursor.moveToNext()) {
                parentRid =
                        cursor.isNull(cursor.getColumnIndexOrThrow("parent_rid"))
                                ? Optional.empty()
                                : Optional.of(
                                        cursor.getLong(cursor.getColumnIndexOrThrow("parent_rid")));
            }
        }
        if (parentRid.isPresent()) {
            // The row already has a parent. Check if it still lies within the parent's time range.
            long parentId = parentRid.get();
            boolean hasOverlap = false;
            SqlDatabaseSession builder = new SqlDatabaseSession();
            builder.appendString("SELECT row_id,start_time,end_time");
            builder.appendString(" FROM IntervalData");
            builder.appendString(" WHERE row_id = ?");
            builder.addLong(parentId);
            try (IntervalDataCursor dataCursor = IntervalDataCursor.query(session, builder.build())) {
                if (dataCursor.moveToNext()) {
                    // Containment is inclusive: a stage from 22:00 to 23:00 fits a parent spanning
                    // 22:00 to 06:00, but not one starting at 22:01.
                    hasOverlap =
                            !dataCursor.getStartTime().isAfter(data.startTime)
                                    && !dataCursor.getEndTime().isBefore(data.endTime);
                } else {
                    // A parent_rid that points at no row is raised as an error instead of being
                    // handled like an orphan.
                    throw new IllegalArgumentException("Invalid parent row id");
                }
            }
            if (hasOverlap) {
                // Nor may it overlap another child of the parent, as a stage being linked must not.
                SqlDatabaseSession others = new SqlDatabaseSession();
                // Strict bounds, so a sibling ending exactly where the stage starts is not an
                // overlap; the stage's own row is excluded by row_id.
                others.appendString("SELECT row_id FROM IntervalData WHERE start_time < ?");
                others.addLong(data.endTime.toEpochMilli());
                others.appendString(" AND end_time > ?");
                others.addLong(data.startTime.toEpochMilli());
                others.appendString(" AND parent_rid IS ? AND row_id IS NOT ?");
                others.addLong(parentId);
                others.addLong(rowId);
                try (Cursor cursor = session.queryCursor(others.build())) {
                    hasOverlap = cursor.getCount() == 0;
                }
            }
            if (!hasOverlap) {
                // The data no longer fits in its parent: unlink it and report the old parent.
                SqlDatabaseSession delBuilder = new SqlDatabaseSession();
                delBuilder.appendString("UPDATE IntervalData");
                delBuilder.appendString(" SET parent_rid = NULL");
                delBuilder.appendString(" WHERE row_id = ?");
                delBuilder.addLong(rowId);
                session.execSqlWithArgs(delBuilder.build());
                return parentRid;
            }
            // The stage still fits and overlaps no sibling, so nothing is written and empty tells
            // the caller the parent is unchanged.
            return Optional.empty();
        }

        Instant dataStartTime = data.startTime;
        // updateTime is the stage's own instant, used below to raise the linked session's
        // update_time.
        Instant dataEndTime = data.endTime, updateTime = data.instant;
        SqlDatabaseSession builder = new SqlDatabaseSession();
        final String table = "IntervalData";
        builder.appendString("SELECT ");
        builder.appendString("row_id, ");
        builder.appendString("data_type_id, ");
        builder.appendString("parent_rid, ");
        builder.appendString("start_time, ");
        builder.appendString("end_time, ");
        builder.appendString("application_rid, ");
        builder.appendString("device_id, ");
        builder.appendString("update_time");
        builder.appendString(" FROM " + table);
        // Candidates are sleep sessions of the same app that contain the stage inclusively. With a
        // sourceId, only sessions from that device or with no device qualify; without one,
        // sessions from any device do.
        builder.appendString(" WHERE data_type_id IS ?");
        builder.addLong((long) DataTypeIdMap.getDataTypeId(IntervalDataTypes.SLEEP_SESSION));
        builder.appendString(" AND start_time <= ?");
        builder.addLong(dataStartTime.toEpochMilli());
        builder.appendString(" AND end_time >= ?");
        builder.addLong(dataEndTime.toEpochMilli());
        builder.appendString(" AND application_rid IS ?");
        builder.addLong(appRowId);
        if (sourceId != null) {
            builder.appendString(" AND (device_id IS ? OR device_id IS NULL)");
            builder.addLong(sourceId);
        }
        // Newest sessions are tried first, so the most recently updated session that can take the
        // stage wins.
        builder.appendString("ORDER BY update_time DESC");
        try (IntervalDataCursor sessionCursor = IntervalDataCursor.query(session, builder.build())) {
            while (sessionCursor.moveToNext()) {
                long sleepRowId = sessionCursor.getRowId();
                // The overlap window is the stage's own range, not the session's, so only children
                // overlapping the stage block the link. The stage has no parent at this point, so
                // it cannot count against itself.
                Instant sleepStartTime = dataStartTime;
                Instant sleepEndTime = dataEndTime;
                SqlDatabaseSession countBuilder = new SqlDatabaseSession();
                countBuilder.appendString("SELECT ");
                countBuilder.appendString("start_time,");
                countBuilder.appendString("end_time,");
                countBuilder.appendString("parent_rid");
                countBuilder.appendString(" FROM " + table);
                countBuilder.appendString(" WHERE start_time < ?");
                countBuilder.addLong(sleepEndTime.toEpochMilli());
                countBuilder.appendString(" AND end_time > ?");
                countBuilder.addLong(sleepStartTime.toEpochMilli());
                countBuilder.appendString(" AND parent_rid IS ?");
                countBuilder.addLong(sleepRowId);

                int count;
                try (Cursor countCursor = session.queryCursor(countBuilder.build())) {
                    count = countCursor.getCount();
                }
                if (count > 0) {
                    // Some other overlapping data point is already linked to the session.
                    continue;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("parent_rid", sleepRowId);
                // Link the sleep stage data point to the sleep session.
                session.updateRows(
                        table, contentValues, "row_id= ?", String.valueOf(rowId));
                // The session's update_time only moves forward: a session at 08:00 that takes a
                // stage at 09:00 becomes 09:00, and an older stage leaves it as it is.
                if (sessionCursor.getUpdateTime().isBefore(updateTime)) {
                    contentValues.clear();
                    contentValues.put("update_time", updateTime.toEpochMilli());
                    session.updateRows(
                            table,
                            contentValues,
                            "row_id= ?",
                            String.valueOf(sleepRowId));
                }
                // Returns on the first session that takes the stage; later candidates are never
                // touched.
                return Optional.of(Long.valueOf(sleepRowId));
            }
        }

        return Optional.empty();
    }

    /**
     * Called after a parent's time range changes. It deletes children that lie partly or wholly
     * outside the new range, then, for sleep sessions only, adopts unparented stages that now fall
     * inside the range.
     */
    public static void deleteSubtypeData(
            SqlDatabaseSession sqlDatabaseSession,
            IntervalData intervalData,
            long oldRid,
            long appRowId,
            Long sourceId) {
        // The trimmed children go into the change log as deleted, as replaced stages do.
        Converters.removeStaleRows(sqlDatabaseSession, Converters.childRowsOutside(sqlDatabaseSession, oldRid, intervalData.startTime, intervalData.endTime));
        // The rows are listed for the change log above, before this delete removes them. Example:
        // under a parent now spanning 10:15 to 11:00, a child from 10:00 to 10:30 goes because its
        // start is before 10:15.
        SqlDatabaseSession builder = new SqlDatabaseSession();
        builder.appendString("DELETE FROM IntervalData WHERE ");
        builder.appendString("parent_rid IS ?");
        builder.addLong(oldRid);
        builder.appendString(" AND (start_time < ?");
        builder.addLong(intervalData.startTime.toEpochMilli());
        builder.appendString(" OR end_time > ?");
        builder.addLong(intervalData.endTime.toEpochMilli());
        builder.appendString(")");
        sqlDatabaseSession.execSqlWithArgs(builder.build());
        // An exercise session's laps, segments and route points (a client of SDK 112 or later
        // wrote them) are trimmed alike, as a read refuses a session holding one outside it; only
        // sleep sessions adopt children.
        if (intervalData.intervalDataType != IntervalDataTypes.SLEEP_SESSION) {
            return;
        }
        // The session's own instant is the baseline, so the parent's update_time is raised only
        // when an adopted stage is newer.
        linkOrphanIntervals(
                sqlDatabaseSession,
                intervalData.startTime,
                intervalData.endTime,
                intervalData.instant,
                oldRid,
                appRowId,
                sourceId);
    }

    /**
     * Links one stored sleep stage row to a sleep session, as the session API migration does for
     * every stage: the newest session of the same app (and the same device, or none) that fully
     * contains the stage and has no other child overlapping it. Raises that session's update_time
     * to the stage's when the stage is newer. Returns the session's row id, or empty when no
     * session takes the stage.
     */
    public static Optional<Long> adoptStage(
            SqlDatabaseSession session,
            Instant startTime,
            Instant endTime,
            Instant updateTime,
            long rowId,
            long appRowId,
            Long deviceId) {
        final String table = "IntervalData";
        SqlDatabaseSession builder = new SqlDatabaseSession();
        builder.appendString("SELECT row_id, start_time, end_time, update_time");
        builder.appendString(" FROM " + table);
        builder.appendString(" WHERE data_type_id IS ?");
        builder.addLong((long) DataTypeIdMap.getDataTypeId(IntervalDataTypes.SLEEP_SESSION));
        builder.appendString(" AND start_time <= ?");
        builder.addLong(startTime.toEpochMilli());
        builder.appendString(" AND end_time >= ?");
        builder.addLong(endTime.toEpochMilli());
        builder.appendString(" AND application_rid IS ?");
        builder.addLong(appRowId);
        if (deviceId != null) {
            builder.appendString(" AND (device_id IS ? OR device_id IS NULL)");
            builder.addLong(deviceId);
        }
        builder.appendString(" ORDER BY update_time DESC");
        // Unlike findOrLinkParentRid, this path does not look at the stage's current parent_rid;
        // it overwrites it with the session that takes the stage.
        try (IntervalDataCursor sessionCursor = IntervalDataCursor.query(session, builder.build())) {
            while (sessionCursor.moveToNext()) {
                long sessionRowId = sessionCursor.getRowId();
                // Other children of the session overlapping the stage (strictly: touching ends are
                // fine). The stage's own row is left out, so adopting it again changes nothing.
                SqlDatabaseSession overlapQuery = new SqlDatabaseSession();
                overlapQuery.appendString("SELECT row_id");
                overlapQuery.appendString(" FROM " + table);
                overlapQuery.appendString(" WHERE start_time < ?");
                overlapQuery.addLong(endTime.toEpochMilli());
                overlapQuery.appendString(" AND end_time > ?");
                overlapQuery.addLong(startTime.toEpochMilli());
                overlapQuery.appendString(" AND parent_rid IS ?");
                overlapQuery.addLong(sessionRowId);
                overlapQuery.appendString(" AND row_id IS NOT ?");
                overlapQuery.addLong(rowId);
                int overlapping;
                try (Cursor overlapCursor = session.queryCursor(overlapQuery.build())) {
                    overlapping = overlapCursor.getCount();
                }
                // Example: a session already holding a child from 01:00 to 02:00 refuses a stage
                // from 01:30 to 03:00, and the next older session is tried.
                if (overlapping > 0) {
                    continue;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("parent_rid", sessionRowId);
                // The session's update_time is raised below only when the stage is newer, as in
                // findOrLinkParentRid.
                session.updateRows(table, contentValues, "row_id= ?", String.valueOf(rowId));
                if (sessionCursor.getUpdateTime().isBefore(updateTime)) {
                    contentValues.clear();
                    contentValues.put("update_time", updateTime.toEpochMilli());
                    session.updateRows(table, contentValues, "row_id= ?", String.valueOf(sessionRowId));
                }
                return Optional.of(sessionRowId);
            }
        }
        return Optional.empty();
    }

    // Link those sleep stage item with no parents to the session if they are in its range.
    public static void linkOrphanIntervals(
            SqlDatabaseSession sqlDatabaseSession,
            Instant startTime,
            Instant endTime,
            Instant updateTime,
            long parentRid,
            long appRowId,
            Long sourceId) {
        // Orphans are only collected while the cursor is open; their parent_rid is set after it
        // closes.
        ImmListBuilder orphanIds = new ImmListBuilder();
        // 11 is the id readSubtypeDataPoints decodes as a sleep stage; the session's existing
        // stages seed the list of occupied intervals.
        List otherSubtypedData = readSubtypeDataPoints(sqlDatabaseSession, parentRid, 11L);
        List<TimeInterval3> timeIntervals = new ArrayList<>();
        for (int i = 0, size = otherSubtypedData.size(); i < size; i++) {
            TimeSpanSource otherSubData = (TimeSpanSource) otherSubtypedData.get(i);
            timeIntervals.add(
                    new TimeInterval3(otherSubData.getStartTime(), otherSubData.getEndTime()));
        }
        final String table = "IntervalData";
        SqlDatabaseSession builder = new SqlDatabaseSession();
        builder.appendString("SELECT ");
        builder.appendString("row_id, ");
        builder.appendString("data_type_id, ");
        builder.appendString("parent_rid, ");
        builder.appendString("start_time, ");
        builder.appendString("end_time, ");
        builder.appendString("application_rid, ");
        builder.appendString("device_id, ");
        builder.appendString("update_time");
        builder.appendString(" FROM " + table);
        builder.appendString(" WHERE data_type_id IS ?");
        builder.addLong(11L);
        // Only rows without a parent qualify, and each must lie inside the session's range,
        // inclusive at both ends.
        builder.appendString(" AND parent_rid IS NULL");
        builder.appendString(" AND start_time >= ?");
        builder.addLong(startTime.toEpochMilli());
        builder.appendString(" AND end_time <= ?");
        builder.addLong(endTime.toEpochMilli());
        builder.appendString(" AND application_rid IS ?");
        builder.addLong(appRowId);
        if (sourceId != null) {
            builder.appendString(" AND (device_id IS ? OR device_id IS NULL)");
            builder.addLong(sourceId);
        }

        Instant latestUpdateTime = updateTime;
        try (IntervalDataCursor cursor = IntervalDataCursor.query(sqlDatabaseSession, builder.build())) {
            while (cursor.moveToNext()) {
                boolean isLinkable = true;
                Instant startInstant = cursor.getStartTime();
                Instant endInstant = cursor.getEndTime();
                // Checks strict overlap against every interval taken so far, including orphans
                // accepted earlier in this loop. Of two overlapping orphans, only the one the
                // query returns first is linked.
                for (TimeInterval3 timeInterval : timeIntervals) {
                    if (startInstant.isBefore(timeInterval.endTime)
                            && endInstant.isAfter(timeInterval.startTime)) {
                        isLinkable = false;
                        break;
                    }
                }
                if (isLinkable) {
                    long orphanId = cursor.getRowId();
                    orphanIds.add(orphanId);
                    timeIntervals.add(new TimeInterval3(startInstant, endInstant));
                    Instant rowUpdateTime = cursor.getUpdateTime();
                    if (latestUpdateTime.isBefore(rowUpdateTime)) {
                        latestUpdateTime = rowUpdateTime;
                    }
                }
            }
        }
        // Example: with a baseline of 08:00 and adopted orphans at 07:00 and 09:30, the parent's
        // update_time becomes 09:30; if no orphan is newer, nothing is written.
        if (latestUpdateTime.isAfter(updateTime)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("update_time", latestUpdateTime.toEpochMilli());
            sqlDatabaseSession.updateRows(
                    table, contentValues, "row_id= ?", String.valueOf(parentRid));
        }

        List<Long> orphanIdList = orphanIds.build();
        // Each adopted orphan gets its own update, applied in the order the orphans were
        // collected.
        for (Long orphanId : orphanIdList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("parent_rid", parentRid);
            // Link the sleep stage data point to the sleep session.
            sqlDatabaseSession.updateRows(
                    table, contentValues, "row_id= ?", orphanId.toString());
        }
    }

    // The subtype fields declared by the given data type.
    private static ImmutableIntSet getSubtypeClasses(final IntervalDataType intervalDataType) {
        // Only NamedField2 fields are kept; a type declaring none gives an empty set, so callers
        // insert and read nothing for it.
        return (ImmutableIntSet) intervalDataType.getFields().stream()
                .filter(field -> field instanceof NamedField2)
                .map(field -> (NamedField2) field)
                .collect(ImmutableSetCollector.TO_SET);
    }

    /**
     * Reads the children of parentRid that have one data_type_id and builds one typed object per
     * row, choosing the builder by the row's own data_type_id.
     */
    private static ImmutableList readSubtypeDataPoints(
            SqlDatabaseSession sqlDatabaseSession, long parentRid, long subtypeDataTypeId) {
        SqlDatabaseSession builder = new SqlDatabaseSession();
        builder.appendString("SELECT ");
        builder.appendString("data_type_id,");
        builder.appendString("start_time,");
        builder.appendString("end_time,");
        builder.appendString("content_values,");
        builder.appendString("parent_rid");
        builder.appendString(" FROM IntervalData");
        builder.appendString(" WHERE ");
        builder.appendString("parent_rid = ?");
        builder.addLong(parentRid);
        builder.appendString(" AND ");
        builder.appendString("data_type_id = ?");
        builder.addLong(subtypeDataTypeId);

        final String typeId = "data_type_id";
        try (IntervalDataCursor cursor = IntervalDataCursor.query(sqlDatabaseSession, builder.build())) {
            ImmListBuilder eventBuilder = new ImmListBuilder();
            while (cursor.moveToNext()) {
                Cursor rawCursor = cursor.cursor;
                int dataTypeId =
                        (int)
                                rawCursor.getLong(
                                        rawCursor.getColumnIndexOrThrow(cursor.qualifiedColumn("IntervalData", typeId)));
                Object data;
                // Required values go through Objects.requireNonNull, so a row missing one of them,
                // for example length or stage, throws NullPointerException. Altitude and the two
                // accuracies are optional and become empty Optionals when absent.
                switch(dataTypeId) {
                    case 10001:
                    {
                        DistanceSegmentBuilder distanceBuilder = DistanceSegment.builder();
                        Double length =
                                (Double) Collections.unmodifiableMap(cursor.getContentValues().doubleValues)
                                        .get("length");
                        distanceBuilder.setLength(Objects.requireNonNull(length));
                        distanceBuilder.setStartTime(cursor.getStartTime());
                        distanceBuilder.setEndTime(cursor.getEndTime());
                        data = distanceBuilder.build();
                    }
                    break;
                    case 10002:
                    {
                        ActivityBuilder activityBuilder = ActivitySegment.builder();
                        Long type =
                                (Long) Collections.unmodifiableMap(cursor.getContentValues().longValues)
                                        .get("type");
                        activityBuilder.setType(Converters.unboxLong(Objects.requireNonNull(type)));
                        Long reps =
                                (Long) Collections.unmodifiableMap(cursor.getContentValues().longValues)
                                        .get("reps");
                        activityBuilder.setReps(Converters.unboxLong(Objects.requireNonNull(reps)));
                        activityBuilder.setStartTime(cursor.getStartTime());
                        activityBuilder.setEndTime(cursor.getEndTime());
                        data = activityBuilder.build();
                    }
                    break;
                    case 10003:
                    {
                        RoutePointBuilder builder3 = new RoutePointBuilder(null);
                        builder3.setStartTime(cursor.getStartTime());
                        builder3.setEndTime(cursor.getEndTime());
                        Double latitude =
                                (Double) Collections.unmodifiableMap(cursor.getContentValues().doubleValues)
                                        .get("latitude");
                        builder3.setLatitude(Objects.requireNonNull(latitude));

                        Double longitude =
                                (Double) Collections.unmodifiableMap(cursor.getContentValues().doubleValues)
                                        .get("longitude");
                        builder3.setLongitude(Objects.requireNonNull(longitude));

                        builder3.altitude =
                                Optional.ofNullable(
                                        (Double) Collections.unmodifiableMap(cursor.getContentValues().doubleValues)
                                                .get("altitude"));
                        builder3.horizontalAccuracy =
                                Optional.ofNullable(
                                        (Double) Collections.unmodifiableMap(cursor.getContentValues().doubleValues)
                                                .get("horizontal_accuracy"));

                        builder3.verticalAccuracy =
                                Optional.ofNullable(
                                        (Double) Collections.unmodifiableMap(cursor.getContentValues().doubleValues)
                                                .get("vertical_accuracy"));
                        data = builder3.build();
                    }
                    break;
                    case 10004:
                    {
                        // A skin temperature delta takes only the start time; the row's end_time
                        // is not read.
                        SkinTemperatureDeltaBuilder changeBuilder = new SkinTemperatureDeltaBuilder();
                        changeBuilder.setStart(cursor.getStartTime());
                        Double delta =
                                (Double) Collections.unmodifiableMap(cursor.getContentValues().doubleValues)
                                        .get("temperatureDelta");
                        changeBuilder.setDelta(Objects.requireNonNull(delta));
                        data = changeBuilder.create();
                    }
                    break;
                    case 11:
                    {
                        SleepSubStageBuilder sleepSubStageBuilder = new SleepSubStageBuilder(null);
                        String stage =
                                (String) Collections.unmodifiableMap(cursor.getContentValues().stringValues)
                                        .get("stage");
                        sleepSubStageBuilder.setStage(Objects.requireNonNull(stage));
                        sleepSubStageBuilder.setStartTime(cursor.getStartTime());
                        sleepSubStageBuilder.setEndTime(cursor.getEndTime());
                        data = sleepSubStageBuilder.build();
                    }
                    break;
                    default:
                        // The query returns only rows of subtypeDataTypeId, so this is reached
                        // when that id itself has no case; the whole read then fails.
                        throw new IllegalStateException("Invalid subtype data id");
                }
                eventBuilder.add(data);
            }
            return eventBuilder.build();
        }
    }
}
