// Stand-in for the atomic-reference library's AtomicRef (the coroutines runtime's internals), known to this app only by this short name.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** An atomically updated reference: {@link #a_2} is the value, {@link #d} compares and sets it. */
public final class ifx {
    private static final AtomicReferenceFieldUpdater<ifx, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ifx.class, Object.class, "a_2");

    public volatile Object a_2;
    public final ify trace;

    public ifx(Object initial, ify trace) {
        this.a_2 = initial;
        this.trace = trace;
    }

    /** Sets the value to {@code update} if it is {@code expect}; true when it did. */
    public boolean d(Object expect, Object update) {
        return UPDATER.compareAndSet(this, expect, update);
    }
}
