/*
 * Builds the future that priority work waits on. When the device-only flag is set and the device
 * brand passes HealthDataMigrator's check, it first queries the source helper and runs a
 * MigrationTask; otherwise it starts from an already completed future holding the database.
 * MigrationFetchFunction then runs on whichever value results.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationFutureSupplier implements Supplier {
    public final AsyncDatabase request;
    public final PackageQueryHelper source;
    public final Executor executor;
    public final boolean samsungOnly;
    public final PackageQueryHelper fallback;
    public final boolean enabled;

    public MigrationFutureSupplier(final AsyncDatabase request, final PackageQueryHelper source, final Executor executor, final boolean samsungOnly, final PackageQueryHelper fallback, final boolean enabled) {
        this.request = request;
        this.source = source;
        this.executor = executor;
        this.samsungOnly = samsungOnly;
        this.fallback = fallback;
        this.enabled = enabled;
    }

    @Override
    public final Object get() {
        // Each call builds and starts a new chain; the chosen branch depends on the flag and the
        // device brand read at that moment.
        final FluentFuture transformAsync = FluentFuture.from(this.samsungOnly && HealthDataMigrator.isSamsungDevice() ? FluentFuture.from(Futures.transform(((Dispatcher) this.source.secondary).getExecutor(), new MappingFunction(11), (Executor) this.source.primary)).transformAsync(new MigrationTask((Object) this.request, (Object) this.source, (Object) this.executor, 3, (short[]) null), this.executor) : Futures.immediateFuture(this.request)).transformAsync(new MigrationFetchFunction(this.source, this.fallback, this.executor, this.enabled), this.executor);
        return transformAsync;
    }
}
