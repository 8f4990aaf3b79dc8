package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 0: pairs a package's stored data with its freshly loaded display data, once both futures
 * are done (a {@link KeyValue} of the two).
 */
public final class ResultCombiner implements Callable {
    private final FutureResult stored;
    private final FutureResult fresh;
    /** The package the two results are of. */
    public final Object packageName;
    private final int kind;

    public ResultCombiner(FutureResult stored, FutureResult fresh, Object packageName, int kind) {
        this.stored = stored;
        this.fresh = fresh;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        if (kind != 0) {
            throw new IllegalStateException("No combiner of kind " + kind);
        }
        return new KeyValue(Futures.getDone(stored), Futures.getDone(fresh));
    }
}
