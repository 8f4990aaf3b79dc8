// Stand-in for a library task that runs a result callback in turn: only the members this app calls.
package unnamed;

/** Kind 3: tells the callback its turn came, with no result. */
public final class CallbackTask implements Runnable {
    private final ResultCallback callback;
    private final int kind;

    public CallbackTask(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onResult(null);
    }
}
