// Stand-in for the subscription framework's callback state: only the members this app calls.
package unnamed;

public final class CallbackState {
    public final long version;
    public final SubscriptionCallbacks callbacks;
    public final boolean fetchOpen;
    public final OptionalValue pinned;
    public final OptionalValue data;

    public CallbackState(long version, SubscriptionCallbacks callbacks, boolean fetchOpen, OptionalValue pinned, OptionalValue data) {
        this.version = version;
        this.callbacks = callbacks;
        this.fetchOpen = fetchOpen;
        this.pinned = pinned;
        this.data = data;
    }

    public CallbackState withFetchOpen(boolean open) {
        return new CallbackState(version, callbacks, open, pinned, data);
    }
}
