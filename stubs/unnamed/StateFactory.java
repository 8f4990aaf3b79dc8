// Stand-in for a library factory of fixed-size integer state: only the members this app calls.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerArray;

public final class StateFactory {
    private StateFactory() {
    }

    /** Integer slots, one per element of {@code initial}, starting at its values; safe to update from any thread. */
    public static AtomicIntegerArray create(int[] initial) {
        return new AtomicIntegerArray(initial);
    }
}
