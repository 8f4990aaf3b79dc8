/*
 * Serves priority-list reads and writes that must first wait for a migration step: each is chained
 * after the future from a MigrationFutureSupplier, created in the constructor and wrapped with
 * Preconditions2.memoize. Categories and types that PriorityTable does not support get an
 * immediate empty list instead. Writes go through runMigration, which runs an Aggregator such as
 * DataMigrationTask after that future and then passes the outcome through a second step on the
 * same executor. Static helpers map categories to priority types and check for the device maker's
 * health app.
 */
package unnamed;

import android.os.Build;

import java.util.stream.Stream;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class HealthDataMigrator {
    public final PackageQueryHelper source;
    public final Executor executor;
    /**
     * Every priority read and every runMigration call chains after the future this supplier gives.
     */
    private final Supplier delegateSupplier;
    /**
     * Gates the health-app check and is also handed to MigrationFutureSupplier as its device-only
     * flag.
     */
    private final boolean enabled;
    public final PackageQueryHelper fallback;
    public final boolean useFallback;

    public HealthDataMigrator(final AsyncDatabase asyncDatabase, final PackageQueryHelper source, final PackageQueryHelper fallback, final Executor executor, final boolean enabled, final boolean useFallback) {
        this.source = source;
        this.executor = executor;
        this.enabled = enabled;
        this.fallback = fallback;
        this.useFallback = useFallback;
        // The supplier captures all constructor inputs; enabled feeds its first flag and
        // useFallback its last.
        this.delegateSupplier = Preconditions2.memoize(new MigrationFutureSupplier(asyncDatabase, source, executor, enabled, fallback, useFallback));
    }

    /**
     * Activity, sleep and wellness map to exercise, sleep and mindfulness; any other category
     * throws IllegalArgumentException.
     */
    public static HealthDataType toAppPriority(final DataCategory dataCategory) {
        if (dataCategory.equals(DataCategory.ACTIVITY)) {
            return HealthDataType.EXERCISE;
        }
        if (dataCategory.equals(DataCategory.SLEEP)) {
            return HealthDataType.SLEEP;
        }
        if (dataCategory.equals(DataCategory.WELLNESS)) {
            return HealthDataType.MINDFULNESS;
        }
        throw new IllegalArgumentException("App priority is only supported for Activity and Sleep categories.");
    }

    // Spelling some callers use: the priority type of the category, to query its list with.
    public static HealthDataType toRequest(final DataCategory dataCategory) {
        return toAppPriority(dataCategory);
    }

    public final FluentFuture migrateCategory(final DataCategory dataCategory) {
        // Unsupported categories return an empty list at once, without waiting on the migration
        // future or calling toAppPriority.
        if (!PriorityTable.isSupportedCategory(dataCategory)) {
            final int d = ImmutableList.INIT_FLAG;
            return Futures.immediateFuture(EmptyList.EMPTY);
        }
        return this.migratePriority(toAppPriority(dataCategory));
    }

    public final FluentFuture migratePriority(final HealthDataType healthDataType) {
        // The type is checked through the category of its permission group, so a type outside a
        // supported category gets an empty list.
        if (!PriorityTable.isSupportedCategory(DataCategory.forPermissionGroup(healthDataType))) {
            final int d = ImmutableList.INIT_FLAG;
            return Futures.immediateFuture(EmptyList.EMPTY);
        }
        // The read starts only after the supplier's future completes and runs on executor.
        return ((FluentFuture) this.delegateSupplier.get()).transformAsync(new DispatchingCallback(this, healthDataType, 2), this.executor);
    }

    // Spelling some callers use: the stored priority list of the type.
    public final FluentFuture query(final HealthDataType healthDataType) {
        return migratePriority(healthDataType);
    }

    public final FutureResult migrateEntries(final ImmutableList immutableList, final List list) {
        final ImmutableList flattenDistinct = flattenDistinct(immutableList);
        // Kind 3 writes the list under each type produced by flattenDistinct.
        return this.runMigration(new DataMigrationTask(flattenDistinct, list, 3));
    }

    public static boolean isSamsungDevice() {
        return Build.BRAND.toLowerCase(Locale.ENGLISH).equals("samsung");
    }

    public final boolean isSamsungHealthPackage(final String anObject) {
        // The flag is tested first, so a disabled migrator never compares the package or reads the
        // device brand.
        return this.enabled && anObject.equals("com.sec.android.app.shealth") && isSamsungDevice();
    }

    // Spelling some callers use: whether the app's data came through the migration from the
    // device maker's health app.
    public final boolean isMigrated(final String packageName) {
        return isSamsungHealthPackage(packageName);
    }

    public static final ImmutableList flattenDistinct(final List list) {
        // distinct applies to the mapped values, before each is expanded by the second function.
        final Stream stream = list.stream().map(new KindedFunction(14)).distinct().flatMap(new KindedFunction(15));
        final int d = ImmutableList.INIT_FLAG;
        return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
    }

    public static FutureResult migrateWithPriority(final AsyncDatabase asyncDatabase, final PackageQueryHelper packageQueryHelper, final DataCategory dataCategory, final Executor executor) {
        final FluentFuture queryByActivity = packageQueryHelper.queryByActivity(dataCategory);
        final FluentFuture loadPriorityListAsync = PriorityTable.loadPriorityListAsync(asyncDatabase, toAppPriority(dataCategory), executor);
        // Both queries run at once and the combining step runs only if both succeed; toAppPriority
        // throws for a category with no priority type after the package query has already started.
        return Futures.whenAllSucceed(queryByActivity, loadPriorityListAsync).callAsync(new AsyncStep(queryByActivity, asyncDatabase, dataCategory, loadPriorityListAsync, 2), executor);
    }

    public final FutureResult runMigration(final Aggregator aggregator) {
        // Two async steps on executor: the first runs the aggregator after the migration future,
        // the second receives its result along with this migrator.
        return ((FluentFuture) this.delegateSupplier.get()).transformAsync(new MigrationFlowFunction(aggregator, 4), this.executor).transformAsync(new MigrationFlowFunction(this, 5), this.executor);
    }

    // Spellings some callers use.
    public final FluentFuture readCategory(final DataCategory dataCategory) { return migrateCategory(dataCategory); }
    public final FluentFuture readType(final HealthDataType healthDataType) { return migratePriority(healthDataType); }

    // Spelling some callers use.
    public final FutureResult update(final ImmutableList immutableList, final List list) { return migrateEntries(immutableList, list); }
}
