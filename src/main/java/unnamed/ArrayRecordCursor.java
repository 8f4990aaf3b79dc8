/*
 * Iterates over a fixed array of records: moveNext advances one index that getRecord also uses,
 * and getRecord reads the element at that index.
 */
package unnamed;

/** A {@link RecordCursor} that yields records from an array. */
public final class ArrayRecordCursor implements RecordCursor {

  final DataRecord[] records;

  private int index;

  public ArrayRecordCursor(DataRecord[] records) {
    this.records = records;
    // Starts before the first element, so moveNext must be called before getRecord.
    this.index = -1;
  }

  @Override
  public DataRecord getRecord() {
    if (this.index >= this.records.length) {
      throw new IllegalStateException("Cursor is already closed");
    }
    return this.records[this.index];
  }

  @Override
  public boolean moveNext() {
    if (this.index < this.records.length) {
      this.index++;
    }
    return this.index < this.records.length;
  }

  @Override
  public void close() {
    // Do nothing
  }
}
