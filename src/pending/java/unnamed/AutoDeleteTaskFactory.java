package unnamed;

import java.util.concurrent.Executor;

public final class AutoDeleteTaskFactory implements htg {
    private final htl sessionProvider;
    private final htl deletionStoreProvider;
    private final htl executorProvider;

    public AutoDeleteTaskFactory(htl sessionProvider, htl deletionStoreProvider, htl executorProvider) {
        this.sessionProvider = sessionProvider;
        this.deletionStoreProvider = deletionStoreProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final RecordSource b() {
        BaseSession session = ((BaseSessionProvider)this.sessionProvider).b();
        DataRepository deletionStore = ((DeletionStoreProvider)this.deletionStoreProvider).b();
        Initializer.initialize();
        Executor executor = (Executor)this.executorProvider.b();
        return new RecordSource(session, deletionStore, executor);
    }
}
