/*
 * Orders records or map entries for sorting, with argument holding either the priority list or the
 * key comparator. For records, the two operands are passed to DataPriorityComparator in swapped
 * order, so a sort puts the highest-priority record first, and among equal priorities the latest
 * updated one first. For entries, only the keys are compared.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator
{
    // Selects what is compared: 0 interval records, 1 point records, otherwise map entries by key
    private final int kind;
    public final Object argument;

    public SortComparator(Object argument, int kind)
    {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final int compare(Object left, Object right)
    {
        switch (kind) {
        case 0:
            IntervalRecord leftInterval = (IntervalRecord)left;
            IntervalRecord rightInterval = (IntervalRecord)right;
            // Example: with list [a, b], comparing a b-record (left) with an a-record (right)
            // calls compare(a-record, b-record), which returns 1, so the a-record sorts first.
            return DataPriorityComparator.compare(rightInterval, leftInterval, (ImmutableList)argument);

        case 1:
            PointRecord leftPoint = (PointRecord)left;
            PointRecord rightPoint = (PointRecord)right;
            return DataPriorityComparator.compare(rightPoint, leftPoint, (ImmutableList)argument);

        default:
            Map.Entry entry = (Map.Entry)left;
            Map.Entry otherEntry = (Map.Entry)right;
            EntryFunction ordering = EntryFunction.KEY;
            // getClass() null-checks both entries before their keys are read.
            entry.getClass();
            otherEntry.getClass();
            Object key = entry.getKey();
            Object otherKey = otherEntry.getKey();
            Comparator comparator = (Comparator)argument;
            return comparator.compare(key, otherKey);
        }
    }
}
