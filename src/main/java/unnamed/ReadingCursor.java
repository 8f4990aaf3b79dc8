/*
 * Reads point samples of one type in a time range through a window. The window is sorted by a
 * comparator of sort key and priority list, so samples that share a time are ranked before any of
 * them is exposed. createWindowed wires the input. For BYTE_ARRAY_TYPE it builds a record sequence
 * stitched around a stored sample found by a query with previous records. For any other type it
 * uses that query's sample cursor directly. moveNext drops the previous head and refills the
 * window, and getRecord returns the window's first element.
 */
package unnamed;

import java.time.Instant;
import java.util.Comparator;
import java.util.Optional;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public final class ReadingCursor implements RecordCursor {

  /**
   * Holds the sample cursor for types other than BYTE_ARRAY_TYPE; it is empty for that type, which
   * reads from inner instead.
   */
  private final Optional readBehind;
  private final RecordCursor inner;
  private final SampleDataType dataType;
  private final TreeSet window;
  private boolean closed = false;
  /**
returns a cursor which builds a view of the underlying data
*/
  private ReadingCursor(
      Optional readBehind,
      RecordCursor inner,
      SampleDataType dataType,
      TreeSet window) {
    this.readBehind = readBehind;
    this.inner = inner;
    this.dataType = dataType;
    this.window = window;
  }

  /** Creates a cursor over the samples of the given type in the time range. */
  public static ReadingCursor create(
      SqlDatabaseSession request,
      SampleDataType val,
      Instant startTime,
      Instant endTime,
      List filters,
      Optional limit)
      throws IOException {
    return createWindowed(request, val, startTime, endTime, filters, 0, limit);
  }

  /** Creates a cursor over the samples of the given type, reading some samples before the start. */
  public static ReadingCursor createWindowed(
      SqlDatabaseSession request,
      SampleDataType val,
      Instant startTime,
      Instant endTime,
      List filters,
      int readBehind,
      Optional limit)
      throws IOException {
    ImmutableList priorityList =
        ImmutableList.copyOf(
            PriorityTable.readPriorityList(request, PermissionGroupMapper.groupOf(val)));

    Comparator ordering =
        Comparator.comparing(new SortKeyFunction(12)).thenComparing(new SortComparator(priorityList, 1));

    TreeSet window = new TreeSet<>(ordering);

    Optional readBehindCursor;
    RecordCursor inner;

    // For BMRs, we have to do something else entirely.
    if (val.equals(SampleDataTypes.BYTE_ARRAY_TYPE)) {
      Preconditions2.checkState(true, "readBehind can't be negative");
      Preconditions2.checkState(true, "Can't read more than 1 BMR before start time");
      // This query ignores the caller's filters and uses an empty list.
      SampleCursor bmrBehind =
          IntervalUtils.buildSampleQueryWithPrevious(
              request,
              SampleDataTypes.BYTE_ARRAY_TYPE,
              startTime,
              endTime,
              EmptyList.EMPTY,
              readBehind,
              limit);

      // With no stored sample, the whole range comes from readRecordsSequence, which is told
      // whether readBehind is 1.
      if (!bmrBehind.moveToNext()) {
        bmrBehind.close();

        inner =
            HealthFormatUtils.readRecordsSequence(
                request, startTime, endTime, 1 == readBehind, limit);
      } else {
        // Pseudo-sort order - first the records before the stored window record, then the window record
        PointRecord wnd = PointRecord.fromRecord(bmrBehind);
        Instant firstTime = bmrBehind.getTime();

        RecordCursor[] parts;

        // A stored sample at or before startTime leads, followed by the rest of the query.
        // Otherwise the generated sequence from startTime up to that sample's time comes first.
        if (!firstTime.isAfter(startTime)) {
          parts =
              new RecordCursor[] {
                new ArrayRecordCursor(new PointRecord[] {wnd}), new SourceRecordCursor(bmrBehind)
              };
        } else {

          parts =
              new RecordCursor[] {
                HealthFormatUtils.readRecordsSequence(
                    request, startTime, firstTime, 1 == readBehind, limit),
                new ArrayRecordCursor(new PointRecord[] {wnd}),
                new SourceRecordCursor(bmrBehind)
              };
        }

        inner = new ConcatRecordCursor(parts);
      }

      inner = new AutoCloseCursor(inner);

      readBehindCursor = Optional.empty();
    } else {
      readBehindCursor =
          Optional.of(
              IntervalUtils.buildSampleQueryWithPrevious(
                  request, val, startTime, endTime, filters, readBehind, limit));
      // An empty inner lets close always close inner, whichever branch was taken.
      inner = new ArrayRecordCursor(new PointRecord[0]);
    }

    return new ReadingCursor(readBehindCursor, inner, val, window);
  }

  private final boolean isSettled() {
    // True while the window cannot yet rank its head: it holds fewer than two samples, or its
    // first and last share one time. moveNext keeps reading while this holds, so it stops once the
    // first and last samples in comparator order differ in time, or when the input ends.
    return window.size() < 2
        || ((PointRecord) window.last()).getTime().equals(((PointRecord) window.first()).getTime());
  }

  @Override
  public final boolean moveNext() throws IOException {
    if (closed) {
      return false;
    }

    if (!window.isEmpty()) {
      // Removes the sample returned by the previous call; on the first call the window is empty.
      window.pollFirst();
    }

    if (dataType.equals(SampleDataTypes.BYTE_ARRAY_TYPE)) {
      while (isSettled() && inner.moveNext()) {
        window.add((PointRecord) inner.getRecord());
      }
    } else {
      if (readBehind.isPresent()) {
        while (isSettled() && ((SampleCursor) readBehind.get()).moveToNext()) {
          window.add(PointRecord.fromRecord((SampleCursor) readBehind.get()));
        }
      }
    }

    // An empty window after refilling means the input is used up.
    if (window.isEmpty()) {
      close();
      return false;
    }

    return true;
  }

  @Override
  public final PointRecord getRecord() {
    if (closed) {
      throw new IllegalStateException("Cursor is already closed.");
    }
    return (PointRecord) window.first();
  }

  @Override
  public final void close() throws IOException {
    // Releases the sample cursor, if present, and inner; repeated calls do nothing.
    if (!closed) {
      readBehind.ifPresent(new CallbackConsumer(16));
      inner.close();

      closed = true;
    }
  }
}
