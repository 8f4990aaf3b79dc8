package unnamed;

/**
 * Delivered to a subscriber when a refresh produced no newer data than what it already shows.
 */
public final class StaleDataException extends RuntimeException {
    public StaleDataException() {
        super("Refreshed data is stale");
    }
}
