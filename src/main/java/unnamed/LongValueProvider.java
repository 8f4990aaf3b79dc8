package unnamed;

/** Provides one long value bound when the graph is built (a period, a limit). */
public final class LongValueProvider implements Provider {
    private final long value;

    public LongValueProvider(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    // Spelling some callers use.
    public long longValue() { return getValue(); }

    @Override
    public Object get() {
        return value;
    }
}
