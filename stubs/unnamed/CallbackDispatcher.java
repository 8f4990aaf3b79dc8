// Stand-in for a library dispatcher of results to one callback: only the members this app calls.
package unnamed;

/** Hands each result to the callback; {@link #owner} is the holder that made it. */
public final class CallbackDispatcher {
    public final Object owner;
    public final ResultCallback callback;

    public CallbackDispatcher(Object owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void dispatch(Object result) {
        callback.onResult(result);
    }
}
