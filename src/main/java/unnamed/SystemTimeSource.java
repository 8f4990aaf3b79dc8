package unnamed;

/** The wall clock as a {@link TimeSource}. */
public final class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    private SystemTimeSource() {
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
