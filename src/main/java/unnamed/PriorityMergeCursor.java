package unnamed;

import java.util.Comparator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

/**
 * A cursor over an ordered source which resolves overlapping records according to a priority
 * list, trimming lower-priority records where they overlap higher-priority ones.
 */
public final class PriorityMergeCursor implements RecordCursor {

  private final SqlDatabaseSession request;
  private final IntervalDataCursor source;
  private final IntervalDataType dataType;
  private boolean closed = false;
  private final boolean nonOverlapping;
  private final Comparator ordering;
  private final ImmutableList keyFields;
  private TreeSet buffer;
  private IntervalRecord current;
  /**
Return a cursor which returns records from an ordered source, dropping records from certain apps if
those apps have overlapping data.
*/
  public PriorityMergeCursor(
      SqlDatabaseSession request,
      IntervalDataCursor source,
      List keyFields,
      IntervalDataType dataType,
      boolean nonOverlapping) {
    this.keyFields = ImmutableList.copyOf(keyFields);
    // Records are ordered by the sort key first, then by their origin's place in keyFields.
    this.ordering =
        Comparator.comparing(new SortKeyFunction(18)).thenComparing(new SortComparator(this.keyFields, 0));
    this.request = request;
    this.source = source;
    this.dataType = dataType;
    this.buffer = new TreeSet<>(ordering);
    this.nonOverlapping = nonOverlapping;
  }

  private final boolean isUnbuffered() {
    // Categories without priority-table support pass records through unbuffered. The category is
    // the type's permission group's: the older *_ENERGY_BURNED types are in no category.
    return !PriorityTable.isSupportedCategory(DataCategory.forPermissionGroup(PermissionGroupMapper.groupOf(dataType)));
  }

  @Override
  public final DataRecord getRecord() {

    if (closed) {
      throw new IllegalStateException("Cursor is already closed.");
    }
    if (isUnbuffered()) {
      return Objects.requireNonNull(current);
    } else {
      // In buffered mode, the first record in the buffer is the current record.
      return Objects.requireNonNull((IntervalRecord) buffer.first());
    }
  }

  @Override
  public final boolean moveNext() {
    if (closed) {
      return false;
    }
    current = null;
    if (isUnbuffered()) {
      // Data types without a priority list are passed through.
      if (source.moveToNext()) {
        current = IntervalRecord.fromSnapshot(request, source);
        return true;
      } else {
        close();
        return false;
      }
    }

    if (!buffer.isEmpty()) {
      // Drops the record returned by the previous call.
      buffer.pollFirst();
    }

    // Read ahead while the buffer holds fewer than two records or its records overlap
    while (buffer.size() < 2
        || ((IntervalRecord) buffer.last()).getStartTime().isBefore(((IntervalRecord) buffer.first()).getEndTime())) {
      // Reading ends early when the source is exhausted, so the buffer may hold only one record.
      if (!source.moveToNext()) break;

      IntervalRecord buf = IntervalRecord.fromSnapshot(request, source);
      ApplicationId origin = ((IntervalData2) buf).dataOrigin;

      // Drop data from origins that are not in the priority list, unless it comes from the platform
      if (!nonOverlapping || keyFields.contains(origin.packageName) || origin.isPlatform()) {
        buffer.add(buf);
      }
    }

    if (buffer.isEmpty()) {
      close();
      return false;
    }

    // The head is taken out and checked against the remaining records in order.
    IntervalRecord head = (IntervalRecord) buffer.pollFirst();

    // Resolve the overlaps of the head record with the rest of the buffer by priority
    TreeSet elements = new TreeSet<>(ordering);

    // The iterator keeps its position, so the records after the break are copied as they are
    Iterator iterator = buffer.iterator();
    while (iterator.hasNext()) {
      IntervalRecord next = (IntervalRecord) iterator.next();

      // If the current ordering is preserved under priority-order
      if (DataPriorityComparator.compareByPriority(head, next, keyFields) > 0) {
        // Trim off the overlap
        if (next.getEndTime().isAfter(head.getEndTime())) {
          elements.add(
              IntervalUtils.trimToRange(
                  next, TimeUtils.max(head.getEndTime(), next.getStartTime()), next.getEndTime()));
        }
      } else { // The second record has a higher priority than the first, so we should generate
        // slivers
        elements.add(next);
        // Keeps the part of head after next's end, then cuts head at next's start.
        if (head.getEndTime().isAfter(next.getEndTime())) {
          elements.add(
              IntervalUtils.trimToRange(
                  head, next.getEndTime(), head.getEndTime()));
        }

        head =
            IntervalUtils.trimToRange(
                head,
                head.getStartTime(),
                TimeUtils.min(head.getEndTime(), next.getStartTime()));

        // Stops at the first record that outranks head. The records after it are added to elements
        // unchanged.
        break;
      }
    }

    elements.add(head);
    Preconditions2.addAll(elements, iterator);

    // The old buffer is replaced by the rebuilt set.
    buffer = elements;
    return true;
  }

  @Override
  public final void close() {
    if (!closed) {
      source.close();
      current = null;
      closed = true;
    }
  }
}
