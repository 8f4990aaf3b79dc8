package unnamed;

/** The keys of the values contextual events carry. */
public final class EventKeys {
    /** The context the event is reported with. */
    public static final EventKey CONTEXT_KEY = new EventKey("context");

    private EventKeys() {
    }
}
