/*
 * Factory that resolves its nine providers and passes their values to a new
 * DataEntryDetailViewPeer on every get, so calls never share an instance. Seven providers are cast
 * to specific factory types before get is called on them. The two executor providers are used
 * through the plain Provider interface, and only their results are cast to Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new DataEntryDetailViewPeer on each get(). Each provider is cast to a concrete factory
 * type.
 */
public final class CoordinatorProvider2 implements Factory {
    private final Provider appNameResolverProvider;
    private final Provider repositoryProvider;
    private final Provider clientProvider;
    private final Provider appCacheProvider;
    private final Provider coordinatorProvider;
    private final Provider schedulerProvider;
    private final Provider ioExecutor;
    private final Provider mainExecutor;
    private final Provider cacheProvider;

    /**
     * The providers are only stored here. None is called until get, so each get reads their values
     * at that time.
     */
    public CoordinatorProvider2(Provider appNameResolverProvider, Provider repositoryProvider, Provider clientProvider, Provider appCacheProvider, Provider coordinatorProvider, Provider schedulerProvider, Provider ioExecutor, Provider mainExecutor, Provider cacheProvider) {
        this.appNameResolverProvider = appNameResolverProvider;
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.appCacheProvider = appCacheProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.ioExecutor = ioExecutor;
        this.mainExecutor = mainExecutor;
        this.cacheProvider = cacheProvider;
    }

    /**
     * A provider of another concrete type fails with ClassCastException at its cast, before any
     * peer is built.
     */
    @Override
    public DataEntryDetailViewPeer get() {
        // The argument order must match the constructor. ioExecutor and mainExecutor are both
        // plain Executors, so swapping them still compiles.
        return new DataEntryDetailViewPeer(((PackageManagerWrapperProvider) this.appNameResolverProvider).get(),
                ((PermissionReaderFactory) this.repositoryProvider).get(),
                ((PermissionManagerFactory) this.clientProvider).get(),
                ((AppCacheFactory) this.appCacheProvider).get(),
                ((CoordinatorFactory) this.coordinatorProvider).get(),
                ((ObjectRegistryFactory) this.schedulerProvider).get(),
                (Executor) this.ioExecutor.get(),
                (Executor) this.mainExecutor.get(),
                ((AllowlistCheckerFactory) this.cacheProvider).get());
    }
}
