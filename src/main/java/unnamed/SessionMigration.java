/*
 * Database task picked by kind. Kind 0 and every kind other than 1 or 2 ensure the schema and then
 * remove historic access time limits, while kind 1 does nothing. Kind 2 deletes four activity
 * subtype data types from IntervalData, then reads every sleep stage row, most recent update
 * first, and passes each row's times and ids to SubtypeDataUtils.adoptStage within the same
 * session.
 */
package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.util.Optional;

public final class SessionMigration implements DatabaseTask {
    private final int kind;

    public SessionMigration(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run(SqlDatabaseSession sqlDatabaseSession) {
        switch (this.kind) {
            case 0:
                SqlDatabaseSession db = sqlDatabaseSession;
                final ClassLookup logger = PermissionManager.logger;
                // The schema check runs before the time limits are removed, both here and in the
                // default branch.
                Converters.ensureSchema(db);
                ApplicationInfoTable.removeHistoricAccessTimeLimits(db);
                break;
            case 1:
                break;
            case 2:
                ClassLookup subtypeLogger = SubtypeDataUtils.logger;
                subtypeLogger.atWarning()
                        .withInjectedLogSite("com/google/android/apps/healthdata/storage/SubtypeDataUtils", "deleteActivitySubtypesData",
                        382, "SubtypeDataUtils.java").log("Session API migration - delete activity subtype");
                ReportBuilder deleteQuery = new ReportBuilder("IntervalData");
                // The four placeholders are filled in order by the four bindArg calls below;
                // adding a subtype needs one more ? and one more bind.
                deleteQuery.where("data_type_id IN(?,?,?,?)");
                deleteQuery.bindArg(String.valueOf(DataTypeIds.idOf(IntervalDataTypes.FIRST_ACTIVITY_SUBTYPE)));
                deleteQuery.bindArg(String.valueOf(DataTypeIds.idOf(IntervalDataTypes.SECOND_ACTIVITY_SUBTYPE)));
                deleteQuery.bindArg(String.valueOf(DataTypeIds.idOf(IntervalDataTypes.THIRD_ACTIVITY_SUBTYPE)));
                deleteQuery.bindArg(String.valueOf(DataTypeIds.idOf(IntervalDataTypes.FOURTH_ACTIVITY_SUBTYPE)));
                // The delete runs before the sleep-stage query, so the scan sees the table without
                // those subtypes.
                sqlDatabaseSession.execute(deleteQuery.build());
                subtypeLogger.atWarning()
                        .withInjectedLogSite("com/google/android/apps/healthdata/storage/SubtypeDataUtils", "adoptStagesForAllSessions",
                        211, "SubtypeDataUtils.java").log("Session API migration - sleep stages find parent");
                // A separate SqlDatabaseSession is used only to build the SELECT text and its
                // bound argument.
                SqlDatabaseSession query = new SqlDatabaseSession();
                query.append("SELECT ");
                query.append("row_id,");
                query.append("data_type_id,");
                query.append("application_rid,");
                query.append("device_id,");
                query.append("start_time,");
                query.append("end_time,");
                query.append("update_time");
                query.append(" FROM IntervalData");
                // IS with a non-null bound id matches like =; the value comes from bindLong below.
                query.append(" WHERE data_type_id IS ? ");
                query.bindLong((long) DataTypeIds.idOf(IntervalDataTypes.SLEEP_STAGE));
                // Rows are visited from the most recent update_time to the oldest.
                query.append("ORDER BY update_time DESC");
                // try-with-resources closes the cursor even if adoptStage throws.
                try (IntervalDataCursor intervalCursor = IntervalDataCursor.open(sqlDatabaseSession, query.build())) {
                    while (intervalCursor.moveToNext()) {
                        Instant startTime = intervalCursor.getStartTime();
                        Instant endTime = intervalCursor.getEndTime();
                        Instant updateTime = intervalCursor.getUpdateTime();
                        long rowId = intervalCursor.getRowId();
                        Cursor cursor = intervalCursor.cursor;
                        // getColumnIndexOrThrow fails with IllegalArgumentException if the
                        // qualified column is absent from the result.
                        long applicationRowId = cursor.getLong(cursor.getColumnIndexOrThrow(intervalCursor.columnName("IntervalData", "application_rid")));
                        int deviceIdColumn = cursor.getColumnIndexOrThrow(intervalCursor.columnName("IntervalData", "device_id"));
                        // Device id is optional: null when the cursor has none for this row
                        Long deviceId = (Long) (!intervalCursor.hasDeviceId() ? Optional.empty()
                                : Optional.of(Long.valueOf(cursor.getLong(deviceIdColumn)))).orElse(null);
                        // Each row is handed over with its times, row id, application row id and
                        // optional device id, on the same session.
                        SubtypeDataUtils.adoptStage(sqlDatabaseSession, startTime, endTime, updateTime, rowId, applicationRowId, deviceId);
                    }
                }
                break;
            default:
                Converters.ensureSchema(sqlDatabaseSession);
                ApplicationInfoTable.removeHistoricAccessTimeLimits(sqlDatabaseSession);
                break;
        }
    }
}
