/*
 * Reads interval records of one data type over a time range and, for a small set of types, fills
 * the gaps between stored records with records derived from other types. create picks the source.
 * For the types with no stored records here it is an empty cursor. Otherwise it is a
 * stored-interval query resolved by PriorityMergeCursor using the type's priority list. moveNext
 * interleaves that source with an inner cursor built for each gap, which calls create recursively
 * for the component types, and trims what it returns to the range. close releases both the source
 * and the last inner cursor.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class DataCursor implements RecordCursor {

  /**
   * Types whose gaps between stored records are filled with derived records; moveNext builds an
   * inner cursor only for types in this set.
   */
  private static final ImmutableIntSet derivableTypes =
      ImmutableIntSet.of(
          IntervalDataTypes.ACTIVE_TIME,
          IntervalDataTypes.BASAL_ENERGY_BURNED,
          IntervalDataTypes.BASAL_CALORIES_BURNED,
          IntervalDataTypes.TOTAL_CALORIES_BURNED,
          IntervalDataTypes.TOTAL_ENERGY_BURNED);

  private final RecordCursor source;
  private final IntervalDataType dataType;
  private final Instant start, end;
  /**
   * needsInit is true whenever the next call must advance the source and look for a new gap;
   * outerHasNext records whether the source is positioned on a record.
   */
  private boolean closed = false, outerHasNext, needsInit = true;
  private IntervalRecord current;
  private final List filters;
  private final boolean dedup;
  private final Optional limit;
  private RecordCursor innerCursor;
  private final SqlDatabaseSession request;

  private DataCursor(
      RecordCursor source,
      Instant start,
      Instant end,
      IntervalDataType dataType,
      SqlDatabaseSession request,
      List filters,
      boolean dedup,
      Optional limit) {
    this.source = source;
    this.start = start;
    this.end = end;
    this.dataType = dataType;
    this.request = request;
    this.filters = filters;
    this.dedup = dedup;
    this.limit = limit;
  }

  public static DataCursor create(
      SqlDatabaseSession request,
      IntervalDataType dataType,
      Instant start,
      Instant end,
      List filters,
      boolean dedup,
      Optional limit) {
    RecordCursor filtered;

    // These three types read nothing from storage here, so every record comes from the gap
    // derivation in moveNext, and that gap spans the whole range.
    if (dataType.equals(IntervalDataTypes.ACTIVE_TIME)
        || dataType.equals(IntervalDataTypes.BASAL_ENERGY_BURNED)
        || dataType.equals(IntervalDataTypes.BASAL_CALORIES_BURNED)) {

      filtered = new ArrayRecordCursor(new IntervalRecord[0]);
    } else {
      IntervalDataCursor inner = IntervalUtils.buildIntervalQuery(request, dataType, start, end, filters, false, limit);

      List keyFields = PriorityTable.readPriorityList(request, PermissionGroupMapper.groupOf(dataType));

      filtered = new PriorityMergeCursor(request, inner, keyFields, dataType, dedup);
    }

    return new DataCursor(filtered, start, end, dataType, request, filters, dedup, limit);
  }

  private final boolean isDerivable() {
    return derivableTypes.contains(dataType);
  }
  /**
advances this cursor
*/
  @Override
  public final boolean moveNext() throws IOException {
    if (closed) {
      return false;
    }

    Instant innerStart = start;
    Instant innerEnd = end;

    if (needsInit) {
      if (!isDerivable()) {
        // Pass-through
        outerHasNext = source.moveNext();
      } else {

        // The gap starts where the last returned record ended, or at start on the first call.
        // Example: range 10:00 to 12:00 with one stored record 11:00 to 11:30 gives a first gap of
        // 10:00 to 11:00. After that record is returned, the next gap is 11:30 to 12:00.
        innerStart = current != null ? ((IntervalData2) current).endTime : start;
        // We can advance our outer cursor to find out what the effective end of our inner cursor
        // should be

        outerHasNext = source.moveNext();

        // The gap ends at the start of the next stored record, or at end once the source is
        // exhausted.
        innerEnd =
            outerHasNext ? ((IntervalRecord) source.getRecord()).getStartTime() : end;

        // No inner cursor is built when the next stored record starts at or before the gap start.
        if (innerStart.isBefore(innerEnd)) {
          // Derive the records for the gap from their source types
          Preconditions2.checkState(isDerivable(), "data type must be derivable");
          // Each branch derives the gap from component types, either with a recursive create or
          // with a windowed sample read using readBehind 1.
          if (dataType.equals(IntervalDataTypes.ACTIVE_TIME)) {
            innerCursor =
                new DurationCursor(
                    create(request, IntervalDataTypes.ACTIVITY_SESSION, innerStart, innerEnd, filters, dedup, limit),
                    request);
          } else if (dataType.equals(IntervalDataTypes.TOTAL_CALORIES_BURNED)) {
            innerCursor =
                new IntervalMergeCursor(
                    create(request, IntervalDataTypes.BASAL_CALORIES_BURNED, innerStart, innerEnd, filters, dedup, limit),
                    create(request, IntervalDataTypes.ACTIVE_CALORIES_BURNED, innerStart, innerEnd, filters, dedup, limit));
          } else if (dataType.equals(IntervalDataTypes.TOTAL_ENERGY_BURNED)) {
            innerCursor =
                new PairDerivedCursor(
                    create(request, IntervalDataTypes.BASAL_ENERGY_BURNED, innerStart, innerEnd, filters, dedup, limit),
                    create(request, IntervalDataTypes.ACTIVE_ENERGY_BURNED, innerStart, innerEnd, filters, dedup, limit));
          } else if (dataType.equals(IntervalDataTypes.BASAL_CALORIES_BURNED)) {
            innerCursor =
                new IntervalCursor(
                    ReadingCursor.createWindowed(
                        request, SampleDataTypes.BYTE_ARRAY_TYPE, innerStart, innerEnd, filters, 1, limit),
                    innerStart,
                    innerEnd);
          } else if (dataType.equals(IntervalDataTypes.BASAL_ENERGY_BURNED)) {
            innerCursor =
                new LegacyIntervalCursor(
                    ReadingCursor.createWindowed(
                        request, SampleDataTypes.BYTE_ARRAY_TYPE, innerStart, innerEnd, filters, 1, limit),
                    innerStart,
                    innerEnd);
          }
        }
      }

      needsInit = false;
    }

    // Skip any records outside of our range.
    while (outerHasNext) {
      IntervalRecord peek = (IntervalRecord) source.getRecord();
      // Records overlapping (start, end) pass; they are trimmed to it below.
      if (peek.getEndTime().isAfter(start) && peek.getStartTime().isBefore(end)) {
        break;
      }

      outerHasNext = source.moveNext();
    }

    // Inner records take precedence. While the inner cursor has records, the source record waits
    // and is returned only after the gap is used up.
    boolean innerHasNext = innerCursor != null && innerCursor.moveNext();

    // Trim current to fit
    IntervalRecord next = outerHasNext ? IntervalUtils.trimToRange((IntervalRecord) source.getRecord(), start, end) : null;

    if (innerHasNext) {
      next = IntervalUtils.trimToRange((IntervalRecord) innerCursor.getRecord(), innerStart, innerEnd);
    }

    current = next;
    // Keeping needsInit false while the inner cursor yields stops the next call from advancing the
    // source past the record that bounds the gap.
    needsInit = !innerHasNext;

    // When neither cursor has a record, iteration ends and both are released.
    if (current == null) {
      close();
    }
    return current != null;
  }

  @Override
  public final IntervalRecord getRecord() {
    if (closed) {
      throw new IllegalStateException("Cursor is already closed.");
    }
    // Throws if moveNext has not yet returned true.
    return Objects.requireNonNull(current);
  }

  @Override
  public final void close() throws IOException {
    // Repeated calls are no-ops.
    if (!closed) {
      source.close();
      if (innerCursor != null) {
        innerCursor.close();
      }
      closed = true;
    }
  }
}
