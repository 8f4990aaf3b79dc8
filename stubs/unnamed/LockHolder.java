// Stand-in for a logger's worker slot: only the members this app calls.
package unnamed;

/** A worker (a {@link Worker}) and the lock its flushes run under. */
public final class LockHolder {
    public final Object lock = new Object();
    public final Object worker;

    public LockHolder(Object worker) {
        this.worker = worker;
    }
}
