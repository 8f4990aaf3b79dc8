// Stand-in for a cancellable result slot: only the members this app calls.
package unnamed;

/** A slot a result is delivered into, unless it was cancelled; state 3 means settled. */
public final class ResultHolder {
    public Object result;
    public int state;
    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    public void clear() {
        result = null;
    }

    public void deliver(Object value) {
        result = value;
    }
}
