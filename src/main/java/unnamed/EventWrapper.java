package unnamed;

/**
 * An event being put together: its type, the holder of its element builder, and (for a recorded
 * interval) the record and the element state it belongs to. {@link #build} makes the subscription
 * that carries it to a listener.
 */
public final class EventWrapper {
    public int type;
    /** The holder of the element builder, set by whoever fills in the event. */
    public Object holder;
    public final Object record;
    public final EventPayload payload;

    public EventWrapper() {
        this.record = null;
        this.payload = null;
    }

    public EventWrapper(IntervalData2 record, EventPayload payload) {
        this.record = record;
        this.payload = payload;
    }

    /** The subscription holding this event (as its subscriber set's source) and its state. */
    public SubscriptionHolder build() {
        return new SubscriptionHolder(this, payload);
    }
}
