/*
 * Factory that builds a MigrationLogger from an executor, a task chain Holder and a
 * DataSyncManager on each get. The constructor takes its providers in the order executor, logger
 * dependency, task chain, data sync manager, which differs from the field order. The task chain
 * and data sync manager providers are cast to their concrete provider types.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationLoggerProvider implements Factory {
    private final Provider taskChainProvider;
    private final Provider dataSyncManagerProvider;
    private final Provider loggerDependencyProvider;
    private final Provider executorProvider;

    public MigrationLoggerProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.executorProvider = provider;
        this.loggerDependencyProvider = provider2;
        this.taskChainProvider = provider3;
        this.dataSyncManagerProvider = provider4;
    }

    @Override
    public final MigrationLogger get() {
        Executor executor = (Executor) this.executorProvider.get();
        // Provided but not passed on to the logger.
        LoggerDependency loggerDependency = (LoggerDependency) this.loggerDependencyProvider.get();
        Holder taskChain = ((TaskChainProvider) this.taskChainProvider).get();
        DataSyncManager dataSyncManager = ((DataSyncManagerProvider) this.dataSyncManagerProvider).get();
        return new MigrationLogger(executor, taskChain, dataSyncManager);
    }
}
