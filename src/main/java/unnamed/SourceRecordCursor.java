package unnamed;

/** A {@link RecordCursor} that yields records from a {@link SampleCursor}. */
public final class SourceRecordCursor implements RecordCursor {

  final SampleCursor source;

  private boolean closed;

  public SourceRecordCursor(SampleCursor source) {
    this.source = source;
    this.closed = false;
  }

  @Override
  public DataRecord getRecord() {
    // Reads the source's current row, so this is valid only after moveNext returned true.
    return PointRecord.fromRecord(source);
  }

  @Override
  public boolean moveNext() {
    boolean moved = source.moveToNext();

    // Automatically close at end of data so this cursor is closed even if clients do not call
    // close().
    if (!moved) {
      close();
    }
    return moved;
  }

  @Override
  public void close() {
    // The flag makes close idempotent, so the source is closed only once even after the automatic
    // close at end of data.
    if (!closed) {
      source.close();
      closed = true;
    }
  }
}
