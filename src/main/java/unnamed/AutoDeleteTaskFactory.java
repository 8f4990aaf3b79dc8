/*
 * Builds a new RecordSource on each get() from a session Holder, a deletion store and an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AutoDeleteTaskFactory implements Factory {
    private final Provider sessionProvider;
    private final Provider deletionStoreProvider;
    private final Provider executorProvider;

    public AutoDeleteTaskFactory(Provider sessionProvider, Provider deletionStoreProvider, Provider executorProvider) {
        this.sessionProvider = sessionProvider;
        this.deletionStoreProvider = deletionStoreProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final RecordSource get() {
        Holder session = ((BaseSessionProvider)this.sessionProvider).get();
        DataRepository deletionStore = ((DeletionStoreProvider)this.deletionStoreProvider).get();
        // Called on every get(), after the session and store are fetched and before the executor
        // and the RecordSource are.
        Initializer.initialize();
        Executor executor = (Executor)this.executorProvider.get();
        return new RecordSource(session, deletionStore, executor);
    }
}
