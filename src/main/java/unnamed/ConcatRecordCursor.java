package unnamed;

import java.io.IOException;

/** A cursor that concatenates the records produced by a sequence of child cursors. */
public final class ConcatRecordCursor implements RecordCursor {

  final RecordCursor[] cursors;

  // Index of the open child cursor; when this is cursors.length, all have been read
  private int index;

  private boolean closed;

  public ConcatRecordCursor(RecordCursor[] cursors) {
    this.cursors = cursors;
    this.index = 0;
    this.closed = false;
  }

  @Override
  public DataRecord getRecord() {
    // Valid only after moveNext returned true, which leaves index on a child positioned at a
    // record.
    return cursors[index].getRecord();
  }

  @Override
  public boolean moveNext() throws IOException {
    // Exhausted children are skipped, including empty ones. A child is not asked again once it
    // returns false, because index has moved past it.
    while (index < cursors.length && !cursors[index].moveNext()) {
      index++;
    }

    // Automatically close at end of data so this cursor is closed even if clients don't call
    // close()
    if (index == cursors.length) {
      close();
    }
    return index < cursors.length;
  }

  @Override
  public void close() throws IOException {
    if (!closed) {
      // Every child is closed, including finished ones and ones never reached.
      for (int i = 0; i < cursors.length; i++) {
        cursors[i].close();
      }
      closed = true;
    }
  }
}
