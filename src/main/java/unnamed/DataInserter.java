/*
 * Per-table steps BatchInserter uses: build insert SQL, insert one record, or update its existing
 * row.
 */
package unnamed;

import java.time.Instant;

interface DataInserter {
  long bindAndInsert(PreparedStatement statement, IntervalDataRecord record, DataIds ids, Instant startTime)
      ;

  SqlDatabaseSession buildInsertSql();

  int updateExisting(SqlDatabaseSession db, IntervalDataRecord record, DataIds ids);
}
