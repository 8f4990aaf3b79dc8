// Stand-in for the subscription framework's plain data callbacks: only the members this app calls.
package unnamed;

public interface DataCallbacks extends SubscriptionCallbacks {
}
