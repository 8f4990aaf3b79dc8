// Stand-in for the subscription framework's change observer: only the members this app calls.
package unnamed;

/** Reloads its subscription when the data under the subscription's key changes. */
public final class SubscriptionObserver implements DataObserver {
    private final Subscription subscription;

    public SubscriptionObserver(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void run() {
        FetchState state = subscription.fetchState;
        subscription.startLoad(state.load.asRefresh());
    }
}
