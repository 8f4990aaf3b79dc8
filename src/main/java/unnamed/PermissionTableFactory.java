/*
 * Creates a new DataRepository on every get from the database, a PermissionManager built by its
 * factory, the executor and the feature checker.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PermissionTableFactory implements Factory {
    private final Provider databaseProvider;
    private final Provider permissionManagerProvider;
    private final Provider executorProvider;
    private final Provider featureCheckerProvider;

    public PermissionTableFactory(Provider databaseProvider, Provider permissionManagerProvider, Provider executorProvider, Provider featureCheckerProvider) {
        this.databaseProvider = databaseProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.executorProvider = executorProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final DataRepository get() {
        AsyncDatabase database = (AsyncDatabase) this.databaseProvider.get();
        // The manager provider must be a PermissionManagerFactory. Since that factory builds a new
        // PermissionManager each time, repositories made here never share one manager's lastChange
        // queue.
        PermissionManagerFactory managerFactory = (PermissionManagerFactory) this.permissionManagerProvider;
        PermissionManager permissionManager = managerFactory.get();
        Executor executor = (Executor) this.executorProvider.get();
        MigrationFeatureChecker featureChecker = (MigrationFeatureChecker) this.featureCheckerProvider.get();
        return new DataRepository(database, permissionManager, executor, featureChecker);
    }
}
