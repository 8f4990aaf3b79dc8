/*
 * Reads the priority order for a data category. It starts a priority migration for the data type
 * and a fetch of all permission groups, and when both succeed it runs AsyncStep case 0 on the
 * shared executor to load and combine the data.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PriorityReader {
    public static final ClientTag READ_PRIORITY_KEY = new ClientTag("read_priority_key");
    public final Preconditions2 futures;
    public final PermissionConfig dataStore;
    public final HealthDataMigrator keyResolver;
    public final EventLogger config;
    public final Executor executor;
    private final PermissionManager tokenProvider;

    public PriorityReader(Preconditions2 futures, PermissionConfig dataStore, HealthDataMigrator keyResolver, EventLogger config, Executor executor, PermissionManager tokenProvider) {
        this.futures = futures;
        this.dataStore = dataStore;
        this.keyResolver = keyResolver;
        this.config = config;
        this.executor = executor;
        this.tokenProvider = tokenProvider;
    }

    // Spelling some callers use.
    public final FutureResult readPriority(DataCategory category, HealthDataType dataType) { return read(category, dataType); }

    public final FutureResult read(DataCategory category, HealthDataType dataType) {
        PermissionManager permissionManager = this.tokenProvider;
        FluentFuture migratePriority = keyResolver.migratePriority(dataType);
        FluentFuture groups = permissionManager.getAllPermissionGroups();
        // Passing this reader lets the step reach dataStore and executor later.
        return Futures.whenAllSucceed(migratePriority, groups).callAsync(new AsyncStep(this, category, migratePriority, groups, 0), executor);
    }
}
