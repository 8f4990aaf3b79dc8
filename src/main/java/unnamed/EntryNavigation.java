package unnamed;

import java.util.Optional;
import java.util.concurrent.Executor;

/**
 * The data types screen's list for one app (an app filter chip is selected): the category's types
 * that hold data the app wrote. Kind 1 narrows to the app; kind 0 is the whole list, as in
 * {@link EntriesNavigation}.
 */
public final class EntryNavigation implements DataTask {
    private final DataSyncManager loader;
    private final DataCategory category;
    private final AppFilter app;
    private final int kind;

    public EntryNavigation(DataSyncManager loader, HealthDataCategory category, AppFilter app, int kind) {
        this.loader = loader;
        this.category = (DataCategory) category;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public FutureResult execute() {
        FluentFuture statusFuture = ((PermissionManager) loader.remoteStore).loadPermissionState();
        FluentFuture migratedFuture = ((HealthDataMigrator) loader.packageManager).migrateCategory(category);
        // The recorded-types query joins the apps' table only when a package is given.
        Optional packageName = kind == 1 ? Optional.of(app.packageName) : Optional.empty();
        PackageQueryHelper recordQueries = (PackageQueryHelper) loader.flowSource;
        Executor queryExecutor = (Executor) recordQueries.secondary;
        FluentFuture recordedTypesFuture = Converters.queryRecordedTypes((AsyncDatabase) recordQueries.primary,
                ImmutableIntSet.copyOf(category.dataTypes), packageName, queryExecutor)
                .transform(PermissionGroupMapper::groupsOf, queryExecutor);
        FutureResult result = Futures.whenAllSucceed(statusFuture, migratedFuture, recordedTypesFuture)
                .callAsync(new MigrationTaskCallable(loader, statusFuture, category, migratedFuture, recordedTypesFuture, 1),
                        (Executor) loader.packageName);
        ((CardBinder) loader.localStore).scheduleTimeout(164906, result);
        return result;
    }

    @Override
    public Object getEmptyResult() {
        return DataReader.METRIC_DATA_KEY;
    }
}
