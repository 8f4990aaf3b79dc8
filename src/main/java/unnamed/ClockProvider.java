package unnamed;

/** Provides the system {@link Clock}; b() is the spelling the generated factories call. */
public final class ClockProvider implements Factory {
    @Override
    public Clock get() {
        return new Clock();
    }

    // Spelling some callers use.
    public Clock b() { return get(); }
}
