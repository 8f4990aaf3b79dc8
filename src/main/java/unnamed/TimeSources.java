package unnamed;

/** The time sources the app hands to its screens. */
public final class TimeSources {
    private TimeSources() {
    }

    /** The device's wall clock. */
    public static TimeSource system() {
        return SystemTimeSource.INSTANCE;
    }
}
