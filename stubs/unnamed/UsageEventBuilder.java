// Stand-in for the usage logging library's event builder: only the members this app calls.
package unnamed;

public final class UsageEventBuilder {
    private UsagePayload payload;

    public UsageEventBuilder setPayload(UsagePayload payload) {
        this.payload = payload;
        return this;
    }

    public UsageEvent build() {
        return new UsageEvent(payload);
    }
}
