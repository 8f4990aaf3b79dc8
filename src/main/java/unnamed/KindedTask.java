/*
 * A Mapper whose apply runs one of four jobs, selected by kind, using up to four arguments stored
 * at construction. Each constructor fixes which types sit in firstArg to fourthArg, so a kind has
 * to be paired with the constructor whose types its branch casts to. Kind 0 builds an ordered list
 * of marker numbers and status groups from a map of app statuses. Kind 1 asks DataSyncManager for
 * a summary of a package, and kind 2 starts an asynchronous application lookup, chains a migration
 * step and recovers from errors. Any other kind schedules work on a RateMonitor when the input is
 * true.
 */
package unnamed;

import androidx.work.WorkerParameters;

import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.concurrent.Executor;

public final class KindedTask implements Mapper {
    private final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Its argument types match the casts in the kind 1 branch.
     */
    public KindedTask(DataSyncManager firstArg, KeyedResults secondArg, DataCategory thirdArg, ImmutableIntSet fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * The argument order does not follow the field numbering: the Mapper lands in fourthArg and
     * the Instant in secondArg, which is where the kind 2 branch reads them.
     */
    public KindedTask(RequestDispatcher firstArg, Mapper fourthArg, Instant secondArg, EventReport thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * The kind 0 branch reads a KeyedResults from secondArg, uses thirdArg in a filter and streams
     * firstArg and fourthArg, which this constructor supplies.
     */
    public KindedTask(HealthDataType thirdArg, KeyedResults secondArg, ImmutableIntSet firstArg, ImmutableIntSet fourthArg, int kind) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
    }

    /**
     * The Duration goes to secondArg and the FutureResult to fourthArg, matching the schedule call
     * in the fallback branch.
     */
    public KindedTask(RateMonitor firstArg, FutureResult fourthArg, WorkerParameters thirdArg, Duration secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Fallback branch: only a true input triggers schedule, while false does
                    // nothing, and both return null; a null input throws on unboxing.
                    if (((Boolean) input).booleanValue()) {
                        Object secondArg = this.secondArg;
                        Object thirdArg = this.thirdArg;
                        Object fourthArg = this.fourthArg;
                        ((RateMonitor) this.firstArg).schedule((FutureResult) fourthArg, (WorkerParameters) thirdArg, (Duration) secondArg);
                    }
                    return null;
                }
                DataPointProvider provider = (DataPointProvider) input;
                // Kind 2 first maps the provider to a future through the stored Mapper, then looks
                // up the application for the provider's uid. MigrationTask receives secondArg,
                // thirdArg and that future and runs on the dispatcher's executor when the lookup
                // completes. Any Exception in the chain is handed to a TaskDispatcher that holds
                // the same future.
                FutureResult futureResult = (FutureResult) ((Mapper) this.fourthArg).apply(provider);
                String uid = provider.getUid();
                RequestDispatcher dispatcher = (RequestDispatcher) this.firstArg;
                FluentFuture chainableFuture = ApplicationInfoTable.findApplicationByPackageAsync(dispatcher.dataStore, uid);
                Object thirdArg = this.thirdArg;
                MigrationTask migrationTask = new MigrationTask(this.secondArg, thirdArg, (Object) futureResult, 18, (char[]) null);
                Executor executor = dispatcher.executor;
                return chainableFuture.transformAsync(migrationTask, executor).catchingAsync(Exception.class, new TaskDispatcher(futureResult, 4), executor);
            }
            String packageName = (String) input;
            Object fourthArg = this.fourthArg;
            Object thirdArg = this.thirdArg;
            Object secondArg = this.secondArg;
            // Kind 1 passes the input package name together with the three stored arguments to
            // buildSummary.
            return ((DataSyncManager) this.firstArg).buildSummary((KeyedResults) secondArg, (DataCategory) thirdArg, (ImmutableIntSet) fourthArg, packageName);
        }
        ImmutableMap map = (ImmutableMap) input;
        // Kind 0: entries of the stored results are filtered using thirdArg, mapped through the
        // input map to statuses, kept only when connected, deduplicated and sorted by app name.
        Stream stream = ((KeyedResults) this.secondArg).entries().stream().filter(new FilterPredicate(this.thirdArg, 12)).map(new CaseFunction(map, 16)).filter(app -> ((AppPermissionStatus) app).isConnected).distinct().sorted(Comparator.comparing(new KindedFunction(2)));
        int characteristics = ImmutableList.INIT_FLAG;
        Collector collector = ImmutableSetCollector.TO_LIST;
        ImmutableList readTypes = (ImmutableList) stream.collect(collector);
        Object firstArg = this.firstArg;
        // The same pipeline over firstArg, with a different mapping, gives the second list, again
        // holding only connected apps sorted by name.
        ImmutableList writeTypes = (ImmutableList) ((Collection) firstArg).stream().map(new CaseFunction(map, 15)).filter(app -> ((AppPermissionStatus) app).isConnected).distinct().sorted(Comparator.comparing(new KindedFunction(2))).collect(collector);
        // The third list keeps names from fourthArg that pass the firstArg predicate or map to a
        // status that is not connected, sorts them by app name and wraps each as InactiveAppInfo;
        // a name missing from the map throws NullPointerException when the second test runs.
        ImmutableList typeList = (ImmutableList) ((Collection) this.fourthArg).stream().filter(new FilterPredicate(firstArg, 13).or(name -> !((AppPermissionStatus) map.get(name)).isConnected)).map(new CaseFunction(map, 17)).sorted(Comparator.comparing(new KindedFunction(2))).map(new KindedFunction(0)).collect(collector);
        ImmutableList readGroups = DeleteDataFragmentPeer.mapAll(readTypes, DataAccessMode.READ);
        ImmutableList writeGroups = DeleteDataFragmentPeer.mapAll(writeTypes, DataAccessMode.WRITE);
        ImmListBuilder builder = new ImmListBuilder();
        // Marker 0 always comes first. When all three lists are empty the result is just 0 then
        // 11. Otherwise each non-empty list follows its markers (1, 2, or 3 and 4), and the result
        // ends with 9, 12, 8. For example, read groups alone give 0, 1, the groups, 9, 12, 8.
        builder.add(0);
        if (!readGroups.isEmpty() || !writeGroups.isEmpty() || !typeList.isEmpty()) {
            if (!readGroups.isEmpty()) {
                builder.add(1);
                builder.addAll(readGroups);
            }
            if (!writeGroups.isEmpty()) {
                builder.add(2);
                builder.addAll(writeGroups);
            }
            if (!typeList.isEmpty()) {
                builder.add(3);
                builder.add(4);
                builder.addAll(typeList);
            }
            builder.add(9);
            builder.add(12);
            builder.add(8);
            return builder.build();
        }
        builder.add(11);
        return builder.build();
    }
}
