// Stand-in for a holder of a data store's current data: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class DataStoreHolder {
    public final DataFuture dataFuture;

    public DataStoreHolder(FutureResult data) {
        this.dataFuture = new DataFuture(data);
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
