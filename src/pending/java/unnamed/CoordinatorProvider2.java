package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new DataEntryDetailViewPeer on each get(). Each provider is cast to a concrete factory
 * type.
 */
public final class CoordinatorProvider2 implements DependencyFactory {
    private final DependencyProvider appNameResolverProvider;
    private final DependencyProvider repositoryProvider;
    private final DependencyProvider clientProvider;
    private final DependencyProvider appCacheProvider;
    private final DependencyProvider coordinatorProvider;
    private final DependencyProvider schedulerProvider;
    private final DependencyProvider ioExecutor;
    private final DependencyProvider mainExecutor;
    private final DependencyProvider cacheProvider;

    public CoordinatorProvider2(DependencyProvider appNameResolverProvider, DependencyProvider repositoryProvider, DependencyProvider clientProvider, DependencyProvider appCacheProvider, DependencyProvider coordinatorProvider, DependencyProvider schedulerProvider, DependencyProvider ioExecutor, DependencyProvider mainExecutor, DependencyProvider cacheProvider) {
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

    @Override
    public DataEntryDetailViewPeer get() {
        // The argument order must match the constructor. ioExecutor and mainExecutor are both
        // plain Executors, so swapping them still compiles.
        return new DataEntryDetailViewPeer(((PackageManagerWrapperFactory) this.appNameResolverProvider).get(),
                ((PermissionReaderImplFactory) this.repositoryProvider).get(),
                ((PermissionManagerFactory) this.clientProvider).get(),
                ((AppCacheFactory) this.appCacheProvider).get(),
                ((CoordinatorFactory) this.coordinatorProvider).get(),
                ((ObjectRegistryFactory) this.schedulerProvider).get(),
                (Executor) this.ioExecutor.get(),
                (Executor) this.mainExecutor.get(),
                ((AllowlistCheckerFactory) this.cacheProvider).get());
    }
}
