// Stand-in for the state of a consistent read: only the members this app calls.
package unnamed;

public final class ConsistencyState {
    /** The read still in flight, or null. */
    public FutureResult pendingResult;
}
