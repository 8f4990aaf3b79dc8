package unnamed;

public interface TimeSource {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    long getTimeMillis();

    // Spelling some callers use.
    default long now() { return getTimeMillis(); }
}
