/*
 * Wraps platform migration calls as FluentFutures: each public method builds a MigrationApiTask
 * around this instance, turns it into a future with CallbackFutures.getFuture, and returns it
 * wrapped. computeMigrationProgress also maps every entity type to its own future, reduces the
 * joined list with SelectorFunction(4), and combines that with a task future through PairCombiner.
 * The store, executor, tracker and entity list are set once in the constructor and read by the
 * tasks and combiners that receive this instance.
 */
package unnamed;

import java.util.stream.Stream;

import java.util.concurrent.Executor;

/** Coordinates with Platform apis for different migration status and events. */
public final class MigrationApiImpl {
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/migration/MigrationApisImpl");
    public final ActionsController store;
    public final MigrationLogger progressTracker;
    private final ImmutableList entityTypes;
    public final Executor executor;

    public MigrationApiImpl(
            ActionsController store, Executor executor, MigrationLogger progressTracker, ImmutableList entityTypes) {
        this.store = store;
        this.executor = executor;
        this.progressTracker = progressTracker;
        this.entityTypes = entityTypes;
    }

    /** Returns the current state of Data Migration. */
    public FluentFuture getMigrationState() {
        // MigrationApiTask gets this instance and a kind number; kind 1 is used here, kind 0 by
        // startMigration.
        return FluentFuture.from(CallbackFutures.getFuture(new MigrationApiTask(this, 1)));
    }

    /** Starts the migration of this app's data to the platform. */
    public FluentFuture startMigration() {
        return FluentFuture.from(CallbackFutures.getFuture(new MigrationApiTask(this, 0)));
    }

    // Spelling some callers use.
    public FluentFuture start() {
        return startMigration();
    }

    /** Computes the total number of records in HealthData. */
    public FluentFuture computeMigrationProgress() {
        FluentFuture totalEntityCountFuture = FluentFuture.from(CallbackFutures.getFuture(new MigrationApiTask(this, 0)));
        // Each entity type becomes a separate future through MappingFunction2(11); allAsList then
        // waits for all of them, so one failing type fails the whole count.
        Stream countStream = entityTypes.stream().map(new MappingFunction2(11));
        int listSize = ImmutableList.INIT_FLAG;
        FluentFuture countFutures = Futures.allAsList((Iterable) countStream.collect(ImmutableSetCollector.TO_LIST));
        SelectorFunction sumSelector = new SelectorFunction(4);
        InlineExecutor directExecutor = InlineExecutor.INSTANCE;
        // PairCombiner(this, 1) runs only after both futures succeed, on the calling thread via
        // InlineExecutor; a failed count carries the attached message.
        return Futures.combine(
                totalEntityCountFuture,
                FutureCallbacks.withFailureMessage(
                        countFutures.transform(sumSelector, directExecutor),
                        "Failed to fetch total number of entities to migrate"),
                new PairCombiner(this, 1), directExecutor);
    }
}
