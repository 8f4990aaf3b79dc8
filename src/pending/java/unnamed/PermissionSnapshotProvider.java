/*
 * Factory that builds a new AppCache on each get from a permission manager, an object registry, a
 * coordinator, an executor and two lazily created dependencies. The first three providers are cast
 * to specific classes, so a different provider type fails with ClassCastException when get runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PermissionSnapshotProvider
    implements Factory
{
    private final Provider permissionManagerProvider;
    private final Provider registryProvider;
    private final Provider coordinatorProvider;
    private final Provider executorProvider;
    private final Provider firstLazyProvider;
    private final Provider secondLazyProvider;

    public PermissionSnapshotProvider(Provider permissionManagerProvider, Provider registryProvider, Provider coordinatorProvider, Provider executorProvider, Provider firstLazyProvider, Provider secondLazyProvider)
    {
        this.permissionManagerProvider = permissionManagerProvider;
        this.registryProvider = registryProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.executorProvider = executorProvider;
        this.firstLazyProvider = firstLazyProvider;
        this.secondLazyProvider = secondLazyProvider;
    }

    @Override
    public final AppCache get()
    {
        PermissionManager permissionManager = ((PermissionManagerFactory)permissionManagerProvider).get();
        // The registry and the coordinator are obtained through b() on their sources rather than
        // through get().
        ObjectRegistry objectRegistry = ((SchedulerProvider)registryProvider).b();
        Coordinator coordinator = ((CoordinatorProviderSource)coordinatorProvider).b();
        Executor executor = (Executor)executorProvider.get();
        // DoubleCheck.lazy delays creating each dependency until its first use and then returns
        // that same instance, so neither dependency is built together with the AppCache.
        Lazy firstLazy = DoubleCheck.lazy(firstLazyProvider);
        Lazy secondLazy = DoubleCheck.lazy(secondLazyProvider);
        return new AppCache(permissionManager, objectRegistry, coordinator, executor, firstLazy, secondLazy);
    }
}
