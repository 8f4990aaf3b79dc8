package unnamed;

/**
 * A kind of contextual event the app records (ContextualEventLogger keeps the recent ones and
 * reports each with the stats code its number maps to).
 */
public final class EventType {
    private final int number;

    public EventType(int number) {
        this.number = number;
    }

    /** The event's number: 0 to 8 and 14 have their own stats codes. */
    public int ordinal() {
        return number;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventType type && type.number == number;
    }

    @Override
    public int hashCode() {
        return number;
    }

    @Override
    public String toString() {
        return "EventType(" + number + ")";
    }
}
