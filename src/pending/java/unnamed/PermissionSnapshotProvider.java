package unnamed;

import java.util.concurrent.Executor;

public final class PermissionSnapshotProvider
    implements htg
{
    private final htl permissionManagerProvider;
    private final htl registryProvider;
    private final htl coordinatorProvider;
    private final htl executorProvider;
    private final htl firstLazyProvider;
    private final htl secondLazyProvider;

    public PermissionSnapshotProvider(htl permissionManagerProvider, htl registryProvider, htl coordinatorProvider, htl executorProvider, htl firstLazyProvider, htl secondLazyProvider)
    {
        this.permissionManagerProvider = permissionManagerProvider;
        this.registryProvider = registryProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.executorProvider = executorProvider;
        this.firstLazyProvider = firstLazyProvider;
        this.secondLazyProvider = secondLazyProvider;
    }

    @Override
    public final AppCache b()
    {
        PermissionManager permissionManager = ((PermissionManagerFactory)permissionManagerProvider).b();
        ObjectRegistry objectRegistry = ((SchedulerProvider)registryProvider).b();
        Coordinator coordinator = ((CoordinatorProviderSource)coordinatorProvider).b();
        Executor executor = (Executor)executorProvider.b();
        hrk firstLazy = htf.a(firstLazyProvider);
        hrk secondLazy = htf.a(secondLazyProvider);
        return new AppCache(permissionManager, objectRegistry, coordinator, executor, firstLazy, secondLazy);
    }
}
