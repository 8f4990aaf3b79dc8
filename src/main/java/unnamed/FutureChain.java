package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Steps over the rows of a running query: each {@link #transform} step reads the rows on its
 * executor, and the rows (a Cursor) are closed once the first step is done with them, whether it
 * succeeded or failed. {@link #build} gives the result of the last step.
 */
public final class FutureChain {
    private final FluentFuture future;
    private final boolean closesInput;

    public FutureChain(PendingQuery query) {
        this(FluentFuture.from(query.rows), true);
    }

    private FutureChain(FluentFuture future, boolean closesInput) {
        this.future = future;
        this.closesInput = closesInput;
    }

    public FutureChain transform(Function function, Executor executor) {
        boolean close = closesInput;
        FluentFuture next = future.transform(input -> {
            try {
                return function.apply(input);
            } finally {
                if (close && input instanceof Closeable closeable) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        // The rows were read; a failure to release them does not change the result.
                    }
                }
            }
        }, executor);
        return new FutureChain(next, false);
    }

    public FluentFuture build() {
        return future;
    }
}
