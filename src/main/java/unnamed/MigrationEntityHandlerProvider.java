/*
 * Factory that, on each get, takes a task chain Holder, an AsyncDatabase and an Executor from its
 * three providers and builds a new MigrationEntityHandler from them plus the fixed argument 1. The
 * first provider must be a TaskChainProvider, because it is cast to that type.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationEntityHandlerProvider implements Factory {
    private final Provider taskChainProvider;
    private final Provider databaseProvider;
    private final Provider executorProvider;

    public MigrationEntityHandlerProvider(Provider provider, Provider provider2, Provider provider3) {
        this.taskChainProvider = provider;
        this.databaseProvider = provider2;
        this.executorProvider = provider3;
    }

    @Override
    public final MigrationEntityHandler get() {
        Holder taskChain = ((TaskChainProvider) this.taskChainProvider).get();
        AsyncDatabase asyncDatabase = (AsyncDatabase) this.databaseProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        return new MigrationEntityHandler(taskChain, asyncDatabase, executor, 1);
    }
}
