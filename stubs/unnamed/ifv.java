// Stand-in for the atomic-reference library's AtomicInt (the coroutines runtime's internals), known to this app only by this short name.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** An atomically updated int: {@link #b} is the value. */
public final class ifv {
    private static final AtomicIntegerFieldUpdater<ifv> UPDATER = AtomicIntegerFieldUpdater.newUpdater(ifv.class, "b");

    public volatile int b;
    public final ify trace;

    public ifv(int initial, ify trace) {
        this.b = initial;
        this.trace = trace;
    }

    /** Adds one and returns the new value. */
    public int a() {
        return UPDATER.incrementAndGet(this);
    }

    /** Sets the value to {@code update} if it is {@code expect}; true when it did. */
    public boolean b(int expect, int update) {
        return UPDATER.compareAndSet(this, expect, update);
    }

    /** Subtracts one and returns the new value. */
    public int c() {
        return UPDATER.decrementAndGet(this);
    }
}
