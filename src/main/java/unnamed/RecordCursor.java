package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A cursor that may yield records during traversal. */
public interface RecordCursor extends Closeable {

  /**
   * Advances the cursor to the next record.
   *
   * @return Whether there was a next record.
   */
  boolean moveNext() throws IOException;

  /**
   * Returns the row at the current position.
   *
   * <p>This method must only be called when the cursor is open.
   */
  DataRecord getRecord();

  // Spellings some callers use.
  default boolean moveToNext() throws IOException {
    return moveNext();
  }

  default DataRecord next() {
    return getRecord();
  }
}
