package unnamed;

/**
 * Asks the auto-delete screen to show its saved range again (after a change was not confirmed);
 * it carries nothing, so all instances are equal.
 */
public final class RangeRefreshEvent implements Loggable {
    @Override
    public boolean equals(Object o) {
        return o instanceof RangeRefreshEvent;
    }

    @Override
    public int hashCode() {
        return RangeRefreshEvent.class.hashCode();
    }

    @Override
    public String toString() {
        return "RangeRefreshEvent{}";
    }
}
