package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/** What an auto-delete setting means: how many months data is kept, and which data is past it. */
public final class AutoDeleteRangeUtils {
    private AutoDeleteRangeUtils() {
    }

    /** The months data is kept under {@code range}; only the three- and eighteen-month settings have one. */
    public static int getMonthCount(AutoDeleteRange range) {
        switch (range) {
            case AUTO_DELETE_RANGE_THREE_MONTHS:
                return 3;
            case AUTO_DELETE_RANGE_EIGHTEEN_MONTHS:
                return 18;
            default:
                throw new IllegalArgumentException("No month count for auto-delete range " + range);
        }
    }

    /**
     * The time before the kept months: from the epoch to the start of today, that many months
     * ago (local time). With no month count (never, unspecified) it is empty, so nothing is deleted.
     */
    public static TimeInterval getTimeInterval(AutoDeleteRange range) {
        if (range != AutoDeleteRange.AUTO_DELETE_RANGE_THREE_MONTHS
                && range != AutoDeleteRange.AUTO_DELETE_RANGE_EIGHTEEN_MONTHS) {
            return TimeInterval.ofInstants(Instant.EPOCH, Instant.EPOCH);
        }
        Instant cutoff = LocalDate.now().minusMonths(getMonthCount(range)).atStartOfDay(ZoneId.systemDefault()).toInstant();
        return TimeInterval.ofInstants(Instant.EPOCH, cutoff);
    }
}
