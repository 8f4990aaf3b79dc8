/*
 * Handles a broadcast by logging its action and asking the worker scheduler to schedule the
 * required migration workers, with a label built from the receiver name and the action. The
 * scheduling future is then transformed on the executor. Any Throwable from either step goes to a
 * recovery callback built with this receiver.
 */
package unnamed;

import android.content.Intent;

import java.util.concurrent.Executor;

public final class MigrationReceiver implements BroadcastHandler {
    private static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/migration/MigrationReceiver");
    private final Executor executor;
    private final DefaultMigrationWorkerScheduler jobScheduler;
    public final MigrationLogger logger;

    public MigrationReceiver(DefaultMigrationWorkerScheduler migrationWorkerScheduler, MigrationLogger migrationLogger, Executor executor) {
        this.jobScheduler = migrationWorkerScheduler;
        this.logger = migrationLogger;
        this.executor = executor;
    }

    @Override
    public final FutureResult onReceive(Intent intent) {
        String action = intent.getAction();
        LogApi atLevel = (LogApi) LOGGER.atLevel();
        ((LogApi) atLevel.withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationReceiver", "onReceive", 36, "MigrationReceiver.java"))
                .log("Scheduling required jobs: %s", intent.getAction());
        return this.jobScheduler.scheduleRequiredWorkers(String.format("", new Object[]{"MigrationReceiver", action})).transformAsync(new SwitchingFutureFunction(4), this.executor).catchingAsync(Throwable.class, new MigrationFunction2(this, 4), this.executor);
    }
}
