/*
 * Writes read-access log rows. insertReadAccessLogs builds one INSERT OR REPLACE statement with
 * five placeholders and prepares it once on the given session. It then binds and executes that
 * statement for each entry, in list order.
 */
package unnamed;

import java.time.Duration;

import java.util.Iterator;

/** Helper class for inserting entries into the ReadAccessLogTable. */
public final class ReadAccessLogWriter {
  public static final Duration READ_LOG_RETENTION = Duration.ofDays(30);

  public static void insertReadAccessLogs(
      SqlDatabaseSession db, ImmutableList<ReadAccessLogToStore> entries) {
    SqlDatabaseSession statement = new SqlDatabaseSession();
    statement.append("INSERT OR REPLACE INTO ReadAccessLogTable (");
    statement.append("record_type,");
    statement.append("reader_app_id,");
    statement.append("writer_app_id,");
    statement.append("read_time,");
    statement.append("was_read_record_written_in_past_30_days)");
    statement.append(" VALUES (?, ?, ?, ?, ?);");

    // One prepared statement serves every entry. Try-with-resources closes it when the loop ends
    // or a bind or execute throws. An empty list still prepares the statement but inserts nothing.
    try (PreparedStatement preparedStatement =
        db.prepareStatement(statement.getSql())) {
      Iterator<ReadAccessLogToStore> iterator = entries.listIterator();
      while (iterator.hasNext()) {
        ReadAccessLogToStore entry = iterator.next();
        preparedStatement.bindLong(1, entry.dataTypeId);
        preparedStatement.bindLong(2, entry.readerAppId);
        preparedStatement.bindLong(3, entry.writerAppId);
        // The read time is stored as epoch milliseconds, so an instant one second after the epoch
        // binds 1000. The boolean in the next bind is stored as 1 or 0.
        preparedStatement.bindLong(4, entry.readTime.toEpochMilli());
        preparedStatement.bindLong(5, entry.wasReadRecordWrittenInPast30Days ? 1 : 0);
        preparedStatement.execute();
      }
    }
  }
}
