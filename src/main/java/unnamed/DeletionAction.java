/*
 * Runs one of five deletions inside a given database session, chosen by the int type fixed at
 * construction and reading two untyped operands whose meaning depends on that type. Type 0 deletes
 * repository data in a time interval, 1 removes an app's permissions, 2 deletes a notification
 * token, 3 trims the change log, and any other value prunes two access logs. Each branch casts the
 * operands to the types it needs, so a mismatched pair throws ClassCastException in run.
 */
package unnamed;

import android.database.Cursor;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.TemporalAmount;
import java.util.Optional;

public final class DeletionAction implements DatabaseTask {

    /**
     * Selects the branch in run: 0 to 3 each pick a specific deletion, and every other value falls
     * to default.
     */
    private final int type;
    public final Object primary;
    public final Object secondary;

    public DeletionAction(Object o, Object o2, int i) {
        this.type = i;
        this.primary = o;
        this.secondary = o2;
    }

    @Override
    public final void run(SqlDatabaseSession session) {
        switch (type) {
            case 0:
                DeletionOptionsBuilder newBuilder = new DeletionOptionsBuilder(null, null);
                newBuilder.setTimeSpec((TimeInterval) primary);
                DeletionOptions build = newBuilder.build();
                DataRepository repository = ((DataRepository) secondary);
                repository.applyZoneOffsetSegments(session, build);
                break;
            case 1:
                // Looks up the row id of the app named by secondary, then primary removes that
                // app's permissions under that id.
                long rowIdFromPackageName = ApplicationInfoTable.findOrPlaceholder(session, (String) secondary).id;
                ((PermissionManager) primary).removePermissions(session, rowIdFromPackageName);
                break;
            case 2:
                // Removes the notification token registered by the app for the given intent action.
                ApplicationInfoRecord read = ApplicationInfoTable.findOrPlaceholder(session, (String) primary);
                // For a placeholder record run returns at once without issuing any delete.
                if (!read.isPlaceholder()) {
                    Object obj = secondary;
                    long rowIdFromPackageName2 = read.id;
                    ReportBuilder deleteBuilder = new ReportBuilder("DataNotificationToken");
                    // The trailing AND joins this clause to the next, and the two items bind the
                    // row id then the action in that order.
                    deleteBuilder.appendClause("application_info_id = ? AND ");
                    deleteBuilder.appendClause("notification_intent_action = ?");
                    deleteBuilder.addItem(Long.toString(rowIdFromPackageName2));
                    deleteBuilder.addItem((String) obj);
                    session.deleteRows(deleteBuilder.build());
                    break;
                } else {
                    return;
                }
            case 3:
                // Deletes change log rows up to the newest row recorded for cleanup before the cutoff.
                Duration cleanupPeriod = CleanupWorker.RETENTION_WINDOW;
                Object duration = primary;
                // Cutoff is secondary minus primary: secondary at 10000 ms with a 3000 ms duration
                // gives 7000, so only cleanup rows stamped before 7000 count.
                Instant timeAgo = ((Instant) secondary).minus(((TemporalAmount) duration));
                SqlDatabaseSession query = new SqlDatabaseSession();
                query.appendString("SELECT change_log_row_id");
                query.appendString(" FROM ChangeLogCleanup");
                query.appendString(" WHERE instant_time < ?");
                // Descending order with LIMIT 1 yields the largest qualifying change_log_row_id,
                // the single boundary for the delete below.
                query.appendString(" ORDER BY change_log_row_id DESC");
                query.appendString(" LIMIT 1");
                query.addLong(timeAgo.toEpochMilli());
                Cursor cursor = session.queryCursor(query.build());
                Optional lastRowId;
                try {
                    if (cursor.moveToNext()) {
                        lastRowId = Optional.of(cursor.getLong(cursor.getColumnIndexOrThrow("change_log_row_id")));
                    } else {
                        lastRowId = Optional.empty();
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (lastRowId.isPresent()) {
                    ReportBuilder deleteBuilder2 = new ReportBuilder("ChangeLog");
                    // Every change log row at or below the boundary goes in one statement:
                    // boundary 42 removes each row whose row_id is 42 or less.
                    deleteBuilder2.appendClause("row_id <= ?");
                    deleteBuilder2.addItem(Long.toString(((Long) lastRowId.get()).longValue()));
                    session.deleteRows(deleteBuilder2.build());
                    break;
                } else {
                    // No cleanup row before the cutoff means nothing is deleted.
                    return;
                }
            default:
                // Deletes data access and read access log entries older than the given instants.
                TimeSpan interval = DataAccessLogCleanupWorker.DAILY_INTERVAL;
                ReportBuilder deleteBuilder3 = new ReportBuilder("DataAccessLog");
                deleteBuilder3.appendClause("instant_time < ?");
                // primary is the cutoff for DataAccessLog and secondary, below, the one for
                // ReadAccessLogTable; both compare as epoch milliseconds.
                deleteBuilder3.addItem(Long.toString(((Instant) primary).toEpochMilli()));
                session.deleteRows(deleteBuilder3.build());
                Duration duration2 = ReadAccessLogWriter.READ_LOG_RETENTION;
                ReportBuilder deleteBuilder4 = new ReportBuilder("ReadAccessLogTable");
                deleteBuilder4.appendClause("read_time < ?");
                deleteBuilder4.addItem(Long.toString(((Instant) secondary).toEpochMilli()));
                session.deleteRows(deleteBuilder4.build());
                break;
        }
    }

    /**
     * Same as the first constructor but takes secondary first and primary second.
     */
    public DeletionAction(Object o2, Object o, int i, byte[] bs) {
        this.type = i;
        this.secondary = o2;
        this.primary = o;
    }
}
