// Stand-in for a holder of a lazily started future: only the members this app calls.
package unnamed;

import kotlin.Lazy;

public final class LazyFutureHolder {
    /** Starts the future on first use. */
    public final Lazy futureSupplier;

    public LazyFutureHolder(Lazy futureSupplier) {
        this.futureSupplier = futureSupplier;
    }
}
