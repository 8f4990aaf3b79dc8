// Stand-in for a holder of a data store's current data: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataStoreHolder {
    public final DataFuture dataFuture;

    /** Starts the request whose ResponseMessage goes with the data; null where there is none. */
    private final Supplier<FutureResult> responses;

    public DataStoreHolder(FutureResult data) {
        this(data, null);
    }

    public DataStoreHolder(FutureResult data, Supplier<FutureResult> responses) {
        this.dataFuture = new DataFuture(data);
        this.responses = responses;
    }

    /** A future of the next ResponseMessage; fails where this holder has no request to make. */
    public FutureResult nextResponse() {
        if (responses == null) {
            return Futures.immediateFailedFuture(new IllegalStateException("No response source"));
        }
        return responses.get();
    }

    /** The stored data as a future that can be mapped. */
    public static final class DataFuture {
        private final FutureResult data;

        DataFuture(FutureResult data) {
            this.data = data;
        }

        public FutureResult map(Function function, Executor executor) {
            return Futures.transform(data, function, executor);
        }
    }
}
