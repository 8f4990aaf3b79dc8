package unnamed;

/** Turns an auto-delete range into the time interval it covers, under the name some callers use. */
public final class TimeRangeConverter {
    private TimeRangeConverter() {}

    public static TimeInterval toTimeInterval(AutoDeleteRange range) {
        return AutoDeleteRangeUtils.getTimeInterval(range);
    }
}
