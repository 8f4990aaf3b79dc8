// Stand-in for a store writer of the storage library: only the members this app calls.
package unnamed;

import java.util.function.Function;

/** Applies an update to the content of its source store. */
public final class StoreWriter {
    /** The store written to. */
    public final Object source;
    private final Function<Object, FutureResult> update;

    public StoreWriter(Object source, Function<Object, FutureResult> update) {
        this.source = source;
        this.update = update;
    }

    public FutureResult write(Object target) {
        return update.apply(target);
    }
}
