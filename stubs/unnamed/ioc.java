// Stand-in for the coroutine scheduler's task (the coroutines runtime's internals), known to this app only by this short name.
package unnamed;

/** A unit of work for the scheduler's queues; {@link #h} marks a blocking task. */
public abstract class ioc implements Runnable {
    public final boolean h;

    protected ioc(boolean blocking) {
        this.h = blocking;
    }
}
