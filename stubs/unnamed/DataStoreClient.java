// Stand-in for a proto data store client: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;

/** Gives access to one proto data store. */
public final class DataStoreClient {
    private final Dispatcher store;

    public DataStoreClient(Dispatcher store) {
        this.store = store;
    }

    public Handle dataStore() {
        return new Handle();
    }

    public final class Handle {
        /** Stores {@code updater(current)}; see {@link Dispatcher#update}. */
        public Update updateData(Object updater, Executor executor) {
            return new Update(store.update(updater, executor));
        }
    }

    /** A running update of the store. */
    public static final class Update {
        private final FluentFuture result;

        Update(FluentFuture result) {
            this.result = result;
        }

        /** Completes when the update is stored, with no value. */
        public FutureResult<Void> toVoidFuture() {
            return Futures.transform(result, value -> null, InlineExecutor.INSTANCE);
        }
    }
}
