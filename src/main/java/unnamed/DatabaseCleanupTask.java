/*
 * Performs one delete or insert on a SqlDatabaseSession, chosen by the kind given at construction;
 * input holds that kind's argument. Kind 0 prunes old log examples. Kind 1 resets a banner row.
 * Kind 2 removes stale parent-less interval rows of one data type. Kinds 3 to 6 delete rows by id
 * from the interval, sample and series tables. Kind 7 records a change-log checkpoint, and any
 * other kind prunes checkpoints older than the long retention window. Kind 7 and the default work
 * as a pair on ChangeLogCleanup: one adds rows stamped with an instant, the other deletes the ones
 * past the window.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.List;

public final class DatabaseCleanupTask implements DatabaseTask {
   /**
    * Selects the branch of run; input must have the type that branch casts to, or run throws
    * ClassCastException.
    */
   private final int kind;
   public final Object input;

   public DatabaseCleanupTask(Object input, int kind) {
      this.kind = kind;
      this.input = input;
   }

   @Override
   public final void run(SqlDatabaseSession sqlDatabaseSession) {
      switch (this.kind) {
         case 0: {
            long maxAgeMillis = ((Duration)this.input).toMillis();
            // Example: a 30-day Duration is 2,592,000,000 ms, so with now at 10,000,000,000 ms,
            // rows with time below 7,408,000,000 are deleted.
            long cutoff = Instant.now().toEpochMilli() - maxAgeMillis;
            ReportBuilder report = new ReportBuilder("HealthConnectLogExamples");
            report.append2("time < ?");
            report.addItem(String.valueOf(cutoff));
            try {
               // keeps the checked catch below legal
               if (false) {
                  throw (InterruptedException)null;
               }
               sqlDatabaseSession.deleteRows(report.build());
               return;
            } catch (InterruptedException e) {
               // run declares no checked exceptions, so an interruption leaves as
               // DataOperationException.
               throw new DataOperationException(e);
            }
         }
         case 1: {
            String rowId = ((HomeBannerType)this.input).toString();
            ResourceHandle span = Preconditions2.openTrace(190, "BannerTable#upsertBannerVisibility");
            try {
               // Delete then insert, so exactly one row for this id remains, with
               // show_banner_column set to 0.
               SqlDatabaseSession delete = new SqlDatabaseSession();
               delete.appendString("DELETE FROM BannerTable WHERE row_id = ?");
               delete.addString(rowId);
               sqlDatabaseSession.execSqlWithArgs(delete.build());
               SqlDatabaseSession insert = new SqlDatabaseSession();
               insert.appendString("INSERT INTO BannerTable (");
               insert.appendString("row_id,");
               insert.appendString("show_banner_column)");
               insert.appendString(" VALUES (?, ?);");
               insert.addString(rowId);
               insert.addString("0");
               sqlDatabaseSession.execSqlWithArgs(insert.build());
            } catch (Throwable e) {
               // The trace span is closed on both paths; a failure while closing it is attached to
               // the original error as suppressed rather than thrown in its place.
               try {
                  span.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }
               throw e;
            }
            span.close();
            return;
         }
         case 2: {
            ReportBuilder report = new ReportBuilder("IntervalData");
            report.append2("data_type_id IS ?");
            report.addItem(Integer.toString(11));
            report.append2(" AND parent_rid IS NULL");
            report.append2(" AND update_time < ?");
            report.addItem(Long.toString(((Instant)this.input).toEpochMilli()));
            // The change log tells clients of the removed stages, as of the other deletions.
            Converters.removeStaleRows(sqlDatabaseSession, Converters.rowsWithoutParent(sqlDatabaseSession, 11, (Instant)this.input));
            sqlDatabaseSession.deleteRows(report.build());
            return;
         }
         case 3:
            // Kinds 3 and 6 run the same IntervalData delete; input is the list of row ids.
            MigrationEntityUtils.deleteRowsByIds(sqlDatabaseSession, "IntervalData", (List)this.input);
            return;
         case 4:
            MigrationEntityUtils.deleteRowsByIds(sqlDatabaseSession, "SampleData", (List)this.input);
            return;
         case 5:
            MigrationEntityUtils.deleteRowsByIds(sqlDatabaseSession, "SeriesData", (List)this.input);
            return;
         case 6:
            MigrationEntityUtils.deleteRowsByIds(sqlDatabaseSession, "IntervalData", (List)this.input);
            return;
         case 7: {
            Duration retentionWindow = CleanupWorker.LONG_RETENTION_WINDOW;
            long changeLogRowId = Converters.latestChangeLogRowId(sqlDatabaseSession);
            Object instant = this.input;
            ChangeLogCleanupRecord record = new ChangeLogCleanupRecord(changeLogRowId, (Instant)instant);
            SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("INSERT INTO ChangeLogCleanup (");
            query.appendString("change_log_row_id,");
            query.appendString("instant_time)");
            query.appendString(" VALUES (?, ?);");
            PreparedStatement statement = sqlDatabaseSession.prepareStatement(query.build());
            try {
               // Stores the newest change-log row id with the given instant; the default kind
               // later deletes such rows once their instant is older than the retention window.
               statement.bindLong(1, record.changeLogRowId);
               statement.bindLong(2, record.instantTime.toEpochMilli());
               statement.execute();
            } catch (Throwable e) {
               try {
                  statement.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }
               throw e;
            }
            statement.close();
            return;
         }
         default: {
            Object now = this.input;
            Duration retentionWindow = CleanupWorker.LONG_RETENTION_WINDOW;
            // Example: with input at day 100 and a 30-day window, checkpoints stamped before day
            // 70 are removed and later ones stay.
            Instant cutoff = ((Instant)now).minus(retentionWindow);
            ReportBuilder report = new ReportBuilder("ChangeLogCleanup");
            report.append2("instant_time < ?");
            report.addItem(Long.toString(cutoff.toEpochMilli()));
            sqlDatabaseSession.deleteRows(report.build());
            return;
         }
      }
   }
}
