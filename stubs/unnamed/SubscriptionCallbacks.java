// Stand-in for the subscription framework's callbacks marker: only the members this app calls.
package unnamed;

/** Receives a subscription's data; see {@link DataCallbacks} and {@link LoadingCallbacks}. */
public interface SubscriptionCallbacks {
    void onNewData(Object data);

    void onError(Throwable failure);
}
