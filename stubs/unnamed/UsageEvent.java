// Stand-in for the usage logging library's event: only the members this app calls.
package unnamed;

/** One usage event, built with {@link UsageEventBuilder}. */
public final class UsageEvent {
    public final UsagePayload payload;

    UsageEvent(UsagePayload payload) {
        this.payload = payload;
    }

    public static UsageEventBuilder newBuilder() {
        return new UsageEventBuilder();
    }

    @Override
    public String toString() {
        return "UsageEvent{payload=" + payload + "}";
    }
}
