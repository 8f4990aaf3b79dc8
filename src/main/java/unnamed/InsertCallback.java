/*
 * Receives rows one insertBatch call wrote, after the statement closes.
 */
package unnamed;

import java.util.List;

interface InsertCallback {
  void onInserted(SqlDatabaseSession db, List rows);
}
