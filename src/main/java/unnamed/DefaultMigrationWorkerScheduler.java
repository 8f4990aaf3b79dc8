/*
 * Schedules migration workers when the device runs API level 34 or later and the feature checker
 * reports migration enabled; otherwise it logs and returns a future already completed with null.
 * On the enabled path the migration state goes through MigrationFlowFunction variant 18, then
 * DispatchingCallback variant 9 with the caller's string, and any Throwable is routed to
 * DispatchingCallback variant 10, every stage on the injected executor. schedule and recordRun
 * forward to scheduleRequiredWorkers unchanged.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.Executor;

public final class DefaultMigrationWorkerScheduler
{
    public static final ClassLookup logger;
    public final MigrationApiImpl migrationApis;
    private final MigrationFeatureChecker migrationConfig;
    public final WorkScheduler taskScheduler;
    public final MigrationLogger workerRequests;
    public final Executor executor;
    
    static {
        logger = ClassLookup.forName("com/google/android/apps/healthdata/migration/DefaultMigrationWorkerScheduler");
    }
    
    public DefaultMigrationWorkerScheduler(final MigrationFeatureChecker migrationConfig, final MigrationApiImpl migrationApis, final WorkScheduler taskScheduler, final MigrationLogger workerRequests, final Executor executor) {
        this.migrationConfig = migrationConfig;
        this.migrationApis = migrationApis;
        this.taskScheduler = taskScheduler;
        this.workerRequests = workerRequests;
        this.executor = executor;
    }
    
    public final FluentFuture scheduleRequiredWorkers(final String s) {
        ((LogApi)((LogApi)DefaultMigrationWorkerScheduler.logger.d()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationWorkerScheduler", "scheduleRequiredWorkers", 55, "DefaultMigrationWorkerScheduler.java")).log("Scheduling required workers");
        // The SDK check comes first, so on older releases the feature checker is never asked.
        if (Build.VERSION.SDK_INT >= 34 && this.migrationConfig.isMigrationEnabled()) {
            // catchingAsync sits at the end of the chain, so a failure in getMigrationState or in
            // either transform reaches variant 10, which gets the same string s.
            return this.migrationApis.getMigrationState().transformAsync(new MigrationFlowFunction(this, 18), this.executor).transformAsync(new DispatchingCallback(this, s, 9), this.executor).catchingAsync(Throwable.class, new DispatchingCallback(this, s, 10), this.executor);
        }
        ((LogApi)((LogApi)DefaultMigrationWorkerScheduler.logger.d()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationWorkerScheduler", "scheduleRequiredWorkers", 59, "DefaultMigrationWorkerScheduler.java")).log("Migration is disabled");
        return Futures.immediateFuture(null);
    }

    // Spelling some callers use.
    public final FluentFuture schedule(final String s) { return scheduleRequiredWorkers(s); }

    // Spelling some callers use.
    public final FluentFuture recordRun(final String s) { return scheduleRequiredWorkers(s); }
}
