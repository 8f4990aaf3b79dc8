/*
 * Asynchronous step selected by kind: each case casts owner, extra and the incoming value to the
 * types it needs and returns a future, so one instance can serve as a stage in a future chain.
 * Several cases build further instances of this class (kinds 0, 1 and 17) or other dispatch
 * objects and chain them with transformAsync on a given executor, so one result feeds the next
 * stage. The cases cover loading and saving app icons, creating permission tokens, reading and
 * writing database records, package access checks, caching declared permissions and reporting a
 * failed migration setup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;

public final class MultiFunction2 implements AsyncFunction {
    /**
     * Selects the case run by apply; values of 20 and above, and negative values, reach the
     * default branch.
     */
    private final int kind;

    /**
     * Captured context whose type depends on kind; a value of the wrong type for a kind fails with
     * ClassCastException inside apply.
     */
    public final Object owner;
    public final Object extra;

    public MultiFunction2(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final FutureResult apply(Object input) {
        switch (this.kind) {
            case 0:
                PermissionManager permissionManager = (PermissionManager) this.owner;
                PermissionConfig permissionConfig = permissionManager.sequencer;
                Long value = (Long) input;
                Object packageName = this.extra;
                // Gets the icon right away, then stores it through kind 17 on the config's
                // executor, then maps the result with MigrationFunction2 using the incoming id on
                // the manager's executor.
                return Futures.transformAsync(FluentFuture.from(Futures.immediateFuture(permissionConfig.packageManagerWrapper.getAppIcon((String) packageName))).transformAsync(new MultiFunction2(permissionConfig, packageName, 17), permissionConfig.executor), new MigrationFunction2(value, 14), permissionManager.executor);
            case 1:
                UUID uuid = (UUID) input;
                return ((PermissionManager) this.owner).database.readRecords(new DataMigrationTask(this.extra, uuid, 8));
            case 2:
                ApplicationInfoRecord applicationInfoRecord = (ApplicationInfoRecord) input;
                // For a placeholder record, a token is created, records are read for it (kind 1),
                // and the icon is loaded and stored (kind 0), in that order on the manager's
                // executor; otherwise existing token records are fetched and passed to
                // DispatchingCallback with the record.
                if (applicationInfoRecord.isPlaceholder()) {
                    Object ownerRef = this.owner;
                    Object extraRef = this.extra;
                    PermissionManager permissionManager2 = (PermissionManager) ownerRef;
                    String packageName2 = (String) extraRef;
                    FutureResult generatePermissionToken = permissionManager2.generatePermissionToken(packageName2);
                    MultiFunction2 multiFunction2 = new MultiFunction2(ownerRef, extraRef, 1);
                    Executor executor = permissionManager2.executor;
                    return Futures.transformAsync(Futures.transformAsync(generatePermissionToken, multiFunction2, executor), new MultiFunction2(ownerRef, extraRef, 0), executor);
                }
                PermissionManager permissionManager3 = (PermissionManager) this.owner;
                return permissionManager3.fetchTokenRecords(applicationInfoRecord).transformAsync(new DispatchingCallback(this.owner, applicationInfoRecord, 19), permissionManager3.executor);
            case 3:
                Long value2 = (Long) input;
                return ((PermissionManager) this.owner).database.writeRecords(new HealthDbTask(this.owner, value2, this.extra, 4));
            case 4:
                UUID uuid2 = (UUID) input;
                return ((PermissionManager) this.owner).database.readRecords(new DataMigrationTask(this.extra, uuid2, 11));
            case 5:
                final Collection immutableList = (ImmutableList) input;
                final BiFunction biFunction = new PairCombiner(this.extra, 0);
                // Builds one update per (store, record) pair, so 2 handlers and 3 records give 6
                // futures; each one updates the record's package with the list held in extra.
                final List arrayList = new ArrayList<>();
                final PermissionManager owner = (PermissionManager) this.owner;
                for (PermissionStore permissionStore : (Set<PermissionStore>) owner.handlers) {
                    for (Object item : immutableList) {
                        arrayList.add(biFunction.apply(permissionStore, item));
                    }
                }
                // Completes with null only after every update succeeds; with no handlers or no
                // records the list is empty and nothing is updated.
                return Futures.whenAllSucceed(arrayList).callAsync(new NoOpCallable(0), owner.executor);
            case 6:
                // A false input short-circuits to an empty Optional without running the query.
                if (!(Boolean) input) {
                    return Futures.immediateFuture(Optional.empty());
                }
                final Object extraValue = this.extra;
                final Object autoRevokeStore = this.owner;
                // The query runs on the owner's titleView field, cast to an Executor.
                return Futures.submitAsync(AsyncCallables.create(new PermissionQuery(autoRevokeStore, extraValue, 8)), (Executor) ((DataEntryDetailViewPeer) autoRevokeStore).titleView);

            case 7:
                // Same check as kind 9: access for the package in extra against the incoming
                // permission set.
                return ((AllowlistChecker) ((DataEntryDetailViewPeer) this.owner).context).checkPackageAccess((String) this.extra, (ImmutableIntSet) input);
            case 8:
                ImmutableList immutableList2 = (ImmutableList) input;
                Stream stream = immutableList2.stream().filter(new PermissionFilter(16));
                int ignored = ImmutableList.INIT_FLAG;
                // Insertion runs only when no element passes PermissionFilter(16) and some restricted
                // (additional) access is held; otherwise the result is false.
                boolean isEmpty = ((ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST)).isEmpty();
                if (isEmpty && !DataEntryDetailViewPeer.filterVisibleItems(ImmutableIntSet.copyOf(immutableList2)).isEmpty()) {
                    Object extraObject = this.extra;
                    Object ownerObject = this.owner;
                    // Only the visible subset of the held permissions is inserted for the package,
                    // and the result is mapped on the statusView executor.
                    ImmutableList visibleItems = DataEntryDetailViewPeer.filterVisibleItems(ImmutableIntSet.copyOf(immutableList2)).toList();
                    DataEntryDetailViewPeer autoRevokeStore2 = (DataEntryDetailViewPeer) ownerObject;
                    return Futures.transform(((PermissionManager) autoRevokeStore2.dataClient).insertPermissions((String) extraObject, visibleItems), new MigrationResultMapper(18), (Executor) autoRevokeStore2.statusView);
                }
                return Futures.immediateFuture(false);
            case 9:
                return ((AllowlistChecker) ((DataEntryDetailViewPeer) this.owner).context).checkPackageAccess((String) this.extra, (ImmutableIntSet) input);
            case 10:
                // Kinds 10 and 13 run the same check on the same store with the package in extra.
                return ((PermissionStateManager) this.owner).permissionStore.checkPackageAccess((String) this.extra, (ImmutableIntSet) input);
            case 11:
                ImmutableIntSet immutableIntSet = (ImmutableIntSet) input;
                // Checks the incoming set against the two collections held in owner and extra,
                // then completes with null once the check returns.
                HealthUnits.checkUndeclared(immutableIntSet, (Collection) this.owner, (Collection) this.extra);
                return ImmediateFuture.NULL;
            case 12: {
                Void unused = (Void) input;
                return ((PermissionStateManager) this.owner).appPermissionsProvider.fetch((String) this.extra);
            }
            case 13:
                return ((PermissionStateManager) this.owner).permissionStore.checkPackageAccess((String) this.extra, (ImmutableIntSet) input);
            case 14:
                ImmutableIntSet immutableIntSet2 = (ImmutableIntSet) input;
                PermissionStateManager permissionStateManager = (PermissionStateManager) this.owner;
                // Both caches are replaced before the fetch starts, the second derived from the
                // first, so readers of the manager see the new set from this point on.
                permissionStateManager.declaredPermissionsCache = immutableIntSet2;
                permissionStateManager.declaredAdditionalPermissionsCache = PermissionStateManager.filterDeclaredPermissions(permissionStateManager.declaredPermissionsCache);
                return permissionStateManager.appPermissionsProvider.fetch((String) this.extra);
            case 15: {
                Void unused = (Void) input;
                AllowlistChecker metrics = (AllowlistChecker) ((RequestDispatcher) this.owner).metrics;
                // Checks the package first, then passes the result together with the package to
                // DispatchingCallback on the checker's own executor.
                return metrics.checkPackage((String) this.extra).transformAsync(new DispatchingCallback(metrics, this.extra, 1), metrics.executor);
            }
            case 16: {
                Void unused = (Void) input;
                return ((HealthDataSdkClient) ((RequestDispatcher) this.owner).settings).getPermissionToken((String) this.extra);
            }
            case 17:
                Drawable drawable = (Drawable) input;
                // With no icon there is nothing to store, so the stage completes with null.
                if (drawable == null) {
                    return ImmediateFuture.NULL;
                }
                Object packageObject = this.extra;
                PermissionConfig permissionConfig2 = (PermissionConfig) this.owner;
                PackageManagerWrapper packageManagerWrapper = permissionConfig2.packageManagerWrapper;
                String packageName3 = (String) packageObject;
                // Stores the icon together with the app name looked up for the same package.
                return permissionConfig2.setAppIcon(packageName3, packageManagerWrapper.getAppName(packageName3), drawable);
            case 18: {
                Void unused = (Void) input;
                AsyncDatabase.logger.atInfo().withInjectedLogSite("com/google/android/apps/healthdata/storage/AsyncSQLiteDatabaseWrapper", "handleExistingSubtypeData", 256, "AsyncSQLiteDatabaseWrapper.java").log("Session API migration - enabling flag done");
                MigrationResultMapper flagMapper = new MigrationResultMapper(19);
                // After logging, dispatches MigrationResultMapper(19) on the executor held in
                // extra.
                return ((Dispatcher) this.owner).dispatch(flagMapper, (Executor) this.extra);
            }
            case 19:
                // The incoming exception is not read; this case sends an event and then ends with
                // a failed future carrying DataStoreRetryException.
                final RuntimeException runtimeException = (RuntimeException) input;
                final MigrationEvent defaultInstance = MigrationEvent.DEFAULT_INSTANCE;
                final ProtoBuilder toBuilder = defaultInstance.newBuilder();
                final CounterSummary defaultInstance2 = CounterSummary.DEFAULT_INSTANCE;
                final ProtoBuilder toBuilder2 = defaultInstance2.newBuilder();
                // Each write first copies the builder's instance when it is not mutable, so the
                // shared default instance is not changed.
                if (!toBuilder2.instance.isMutable()) {
                    toBuilder2.copyOnWrite();
                }
                GeneratedMessageLite countsMessage = toBuilder2.instance;
                CounterSummary counterSummary = (CounterSummary) countsMessage;
                // Sets the first count to 2 and marks it present with bit 0x1; the third count
                // below uses bit 0x4.
                counterSummary.firstCount_ = 2;
                counterSummary.bitField0_ |= 0x1;
                if (!countsMessage.isMutable()) {
                    toBuilder2.copyOnWrite();
                }
                // Re-reads the instance, since copyOnWrite may have replaced it.
                counterSummary = (CounterSummary) toBuilder2.instance;
                counterSummary.thirdCount_ = 5;
                counterSummary.bitField0_ |= 0x4;
                if (!toBuilder.instance.isMutable()) {
                    toBuilder.copyOnWrite();
                }
                final MigrationEvent migrationEvent = (MigrationEvent) toBuilder.instance;
                final CounterSummary builtCounts = (CounterSummary) toBuilder2.build();
                builtCounts.getClass();
                // Attaches the counts to the event and marks that field present with 0x10.
                migrationEvent.startCounts = builtCounts;
                migrationEvent.flags |= 0x10;
                final GeneratedMessageLite event = toBuilder.build();

                // The options are built from the context in owner, and the event is sent and
                // executed before the failed future is returned.
                final MigrationOptions options = DatabaseFactory.createOptions((Context) this.owner, new FixedIntegerTwo());
                ((HealthCoreStorage) this.extra).send(event, options).execute();
                return Futures.immediateFailedFuture(new DataStoreRetryException("Failed to setup Database"));
            default:
                Optional optional = (Optional) input;
                // Default: reads records for the Optional input through the container database of
                // the component held in extra.
                return ((AsyncDatabase) ((PermissionComponent) this.extra).container).readRecords(new DataMigrationTask(this.owner, optional, 12));
        }
    }

    /**
     * Takes extra before owner, the reverse of the main constructor; marker is ignored and only
     * selects this overload.
     */
    public MultiFunction2(Object extra, Object owner, int kind, byte[] marker) {
        this.kind = kind;
        this.extra = extra;
        this.owner = owner;
    }
}
