/*
 * Orders two records of the same metadata by the priority of the package that wrote them, then by
 * update time, then by time-zone id. Priority is the package's position in the reversed priority
 * list, so the list's first entry gets the highest index. A package missing from the list gets -1
 * and sorts before every listed one. A warning is logged for it unless its origin is priority
 * exempt.
 */
package unnamed;

public final class DataPriorityComparator
{
    /**
     * Logger tagged with the priority utility's class name; compare uses it to report packages
     * missing from the priority list.
     */
    private static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/dataprocessing/utils/PriorityUtil");

    // Spelling some callers use.
    public static int compareByPriority(DataRecord record, DataRecord otherRecord, ImmutableList priorityList) {
        return compare(record, otherRecord, priorityList);
    }

    public static int compare(DataRecord record, DataRecord otherRecord, ImmutableList priorityList)
    {
        // Fails the state check when the two records' metadata differ, so only records of one data
        // type are ever ranked against each other.
        Preconditions2.checkState(record.getMetadata().equals(otherRecord.getMetadata()), "Can't compare data with different types");
        String origin = record.getDataOrigin().packageName;
        String otherOrigin = otherRecord.getDataOrigin().packageName;
        // Example: the list [a, b, c] reverses to [c, b, a], so a gets index 2 and b gets index 1,
        // and comparing an a-record with a b-record returns 1.
        ImmutableList priorities = priorityList.reverse();
        int index = priorities.indexOf(origin);
        int otherIndex = priorities.indexOf(otherOrigin);
        if (index == -1)
        {
            if (!record.getDataOrigin().isPriorityExempt())
            {
                ((LogApi)((LogApi)logger.f()).withInjectedLogSite("com/google/android/apps/healthdata/dataprocessing/utils/PriorityUtil", "compare", 54, "PriorityUtil.java")).log("%s is not in priority list", origin);
            }
            index = -1;
        }
        if (otherIndex == -1)
        {
            if (!otherRecord.getDataOrigin().isPriorityExempt())
            {
                ((LogApi)((LogApi)logger.f()).withInjectedLogSite("com/google/android/apps/healthdata/dataprocessing/utils/PriorityUtil", "compare", 57, "PriorityUtil.java")).log("%s is not in priority list", otherOrigin);
            }
            otherIndex = -1;
        }
        if (index != otherIndex)
        {
            // Indexes range from -1 to size-1, so this difference cannot overflow.
            return index - otherIndex;
        }
        // Only equal priorities reach here; the later update time then sorts after the earlier
        // one.
        int updateOrder = record.getUpdateTime().compareTo(otherRecord.getUpdateTime());
        if (updateOrder != 0)
        {
            return updateOrder;
        }
        String zone = record.getTimeZoneId();
        String otherZone = otherRecord.getTimeZoneId();
        if (zone == null && otherZone == null)
        {
            return 0;
        }
        // A record without a time zone sorts before one that has a zone.
        if (zone == null)
        {
            return -1;
        }
        if (otherZone == null)
        {
            return 1;
        } else
        {
            return zone.compareTo(otherZone);
        }
    }

}
