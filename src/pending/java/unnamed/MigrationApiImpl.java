package unnamed;

import java.util.stream.Stream;

import java.util.concurrent.Executor;

/** Coordinates with Platform apis for different migration status and events. */
public final class MigrationApiImpl {
    public static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/migration/MigrationApisImpl");
    public final ActionsController store;
    public final MigrationLogger progressTracker;
    private final gtu entityTypes;
    public final Executor executor;

    public MigrationApiImpl(
            ActionsController store, Executor executor, MigrationLogger progressTracker, gtu entityTypes) {
        this.store = store;
        this.executor = executor;
        this.progressTracker = progressTracker;
        this.entityTypes = entityTypes;
    }

    /** Returns the current state of Data Migration. */
    public gnw getMigrationState() {
        return gnw.g(jw.s(new MigrationApiTask(this, 1)));
    }

    /** Computes the total number of records in HealthData. */
    public gnw computeMigrationProgress() {
        // The total comes from task 0, and the per-type counts come from entityTypes. Both must
        // succeed before PairCombiner receives them.
        gnw totalEntityCountFuture = gnw.g(jw.s(new MigrationApiTask(this, 0)));
        Stream countStream = entityTypes.stream().map(new MappingFunction2(11));
        int listSize = gtu.d;
        // allAsList fails as soon as any per-type count fails. That failure carries the message
        // below, so it can be told apart from a failure of the total.
        gnw countFutures = Preconditions2.allAsList((Iterable) countStream.collect(ImmutableSetCollector.COLLECTOR));
        SelectorFunction sumSelector = new SelectorFunction(4);
        hhf directExecutor = hhf.INSTANCE;
        // Both the per-type sum and the combine run on the direct executor, so they execute on
        // whichever thread completes the input futures.
        return FutureCallbacks.combine(
                totalEntityCountFuture,
                FutureCallbacks.withFailureMessage(
                        countFutures.h(sumSelector, directExecutor),
                        "Failed to fetch total number of entities to migrate"),
                new PairCombiner(this, 1), directExecutor);
    }
}
