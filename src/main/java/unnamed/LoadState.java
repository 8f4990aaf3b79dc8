package unnamed;

/**
 * The state of one screen's data load: whether a load is running, the snapshot it started from,
 * and the value or failure of the last load that finished. A newer load replaces an older one: a
 * result that arrives for a load that is no longer the latest is dropped.
 */
public final class LoadState {
    private int generation;
    private boolean loading;
    private StateSnapshot snapshot;
    private Object value;
    private Throwable failure;

    /** Marks a new load as running and returns its number. */
    public synchronized int begin(StateSnapshot snapshot) {
        this.snapshot = snapshot;
        this.loading = true;
        return ++generation;
    }

    /** Stores the value of load {@code load}; false when a newer load has started since. */
    public synchronized boolean complete(int load, Object value) {
        if (load != generation) {
            return false;
        }
        this.loading = false;
        this.value = value;
        this.failure = null;
        return true;
    }

    /** Stores the failure of load {@code load}; false when a newer load has started since. */
    public synchronized boolean fail(int load, Throwable failure) {
        if (load != generation) {
            return false;
        }
        this.loading = false;
        this.failure = failure;
        return true;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    /** The snapshot the latest load started from; null when it was started without one. */
    public synchronized StateSnapshot getSnapshot() {
        return snapshot;
    }

    /** The value of the last load that succeeded, or null. */
    public synchronized Object getValue() {
        return value;
    }

    /** The failure of the last load, or null when it succeeded. */
    public synchronized Throwable getFailure() {
        return failure;
    }
}
