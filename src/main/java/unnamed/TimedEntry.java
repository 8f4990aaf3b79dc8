package unnamed;

/** A value stamped with the time it was taken, in epoch milliseconds. */
public final class TimedEntry {
    public final Object value;
    public final long epochMillis;

    public TimedEntry(Object value, long epochMillis) {
        this.value = value;
        this.epochMillis = epochMillis;
    }
}
