// Stand-in for the subscription framework's load status: only the members this app calls.
package unnamed;

/** Where a subscription's load stands. */
public enum EventStatus {
    LOADING,
    LOADED,
    FAILED
}
