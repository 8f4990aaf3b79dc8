/*
 * Assembles a new PermissionManager on every get call from six providers: token client, database,
 * handler set, executor, config and flags. Four providers are cast to concrete factory types
 * before use, so any other Provider there fails with a ClassCastException. No instance is cached,
 * so each manager has its own lastChange queue.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class PermissionManagerFactory implements Factory {
    private final Provider tokenStoreProvider;
    private final Provider databaseProvider;
    private final Provider packageSetProvider;
    private final Provider executorProvider;
    private final Provider sequencerProvider;
    private final Provider cacheProvider;

    public PermissionManagerFactory(Provider tokenStoreProvider, Provider databaseProvider, Provider packageSetProvider, Provider executorProvider, Provider sequencerProvider, Provider cacheProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.databaseProvider = databaseProvider;
        this.packageSetProvider = packageSetProvider;
        this.executorProvider = executorProvider;
        this.sequencerProvider = sequencerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final PermissionManager get() {
        HealthDataSdkClientProvider tokenProvider = (HealthDataSdkClientProvider) this.tokenStoreProvider;
        HealthDataSdkClient tokenStore = tokenProvider.get();

        AsyncDatabase database = (AsyncDatabase) this.databaseProvider.get();

        HandlerSetProvider handlerProvider = (HandlerSetProvider) this.packageSetProvider;
        Set handlers = handlerProvider.get();

        Executor executor = (Executor) this.executorProvider.get();

        // Called on every get, after the executor is obtained and before the config and flags are
        // built.
        Initializer.initialize();

        PermissionConfigProvider configProvider = (PermissionConfigProvider) this.sequencerProvider;
        PermissionConfig config = configProvider.get();

        PermissionFlagsFactory flagsFactory = (PermissionFlagsFactory) this.cacheProvider;
        PermissionFlags flags = flagsFactory.get();

        return new PermissionManager(tokenStore, database, handlers, executor, config, flags);
    }
}
