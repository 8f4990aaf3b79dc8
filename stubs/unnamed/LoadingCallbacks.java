// Stand-in for the subscription framework's callbacks that also hear about loading: only the members this app calls.
package unnamed;

public interface LoadingCallbacks extends SubscriptionCallbacks {
    void onLoading();

    void onLoaded();
}
