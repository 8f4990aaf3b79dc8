/*
 * Forwards written rows to the Converters hook for one table: mode 0 is intervals, 1 is samples,
 * and any other value is series.
 */
package unnamed;

import java.util.List;

public final class ListCallback implements InsertCallback {
  
  private final int mode;

  public ListCallback(int mode) {
    this.mode = mode;
  }

@Override
  public final void onInserted(SqlDatabaseSession db, List rows) {
    switch (mode) {
      case 0: Converters.onIntervalRowsWritten(db, rows); break;
      case 1: 
        Converters.onSampleRowsWritten(db, rows);
        break;
      default: Converters.onSeriesRowsWritten(db, rows); break;
    }
  }
}
