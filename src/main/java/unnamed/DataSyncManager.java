/*
 * Sends migration events to event stores once a status task reports active, and builds
 * per-category permission summaries. send forwards an event unchanged to remoteStore.
 * sanitizeAndSend stamps packageName as the label, clears trace lists when forceRefresh is set and
 * blanks package names that fail isInvalidPackage, then records to localStore. Both paths go
 * through ResultHandler, which records only on an active status. The two constructors put
 * different kinds of objects into the same fields and each method casts the fields it reads, so
 * which methods work depends on which constructor built the instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;


import java.util.concurrent.Executor;

public final class DataSyncManager {

    /**
     * Wires the event path: localStore and remoteStore are the two target stores, and flowSource
     * supplies the status task. packageManager and allowedPackages back the checks in
     * isInvalidPackage, and packageName becomes the label. The alias fields set at the end refer
     * to the same objects.
     */
    public DataSyncManager(Context context, EventStore dataStore,
                           EventStore remoteStore, TaskSource taskSource,
                           PackageManager manager, String packageName, boolean forceRefresh,
                           DataSourceIdList packageList) {
        this.localStore = dataStore;
        this.flowSource = taskSource;
        this.packageManager = manager;
        this.packageName = packageName;
        this.cacheSupplier = EventModifiers.create(context, new FixedIntegerTwo());
        this.forceRefresh = forceRefresh;
        this.allowedPackages = ImmutableIntSet.copyOf(packageList.ids);
        this.remoteStore = remoteStore;
        this.statsReader = this.remoteStore;
        this.categoryReader = this.packageManager;
        this.packageQueryHelper = this.flowSource;
        this.executor = this.packageName;
        this.cardBinder = this.localStore;
    }

    public final Object packageManager;
    public final Object flowSource;
    public final Object packageName;
    public final Object allowedPackages;
    private final boolean forceRefresh;
    public final Object cacheSupplier;
    public final Object remoteStore;
    public final Object localStore;
    /**
     * Spellings some callers use for the second constructor's collaborators: the permission
     * manager (remoteStore), the migrator (packageManager), the package query helper (flowSource),
     * the executor (packageName) and the card binder (localStore).
     */
    public final Object statsReader;
    public final Object categoryReader;
    public final Object packageQueryHelper;
    public final Object executor;
    public final Object cardBinder;

    /**
     * Wires the summary path: cacheSupplier holds the PermissionConfig that fetchWithFallback
     * loads from, and packageName holds the executor its transform runs on. forceRefresh skips
     * that load entirely, and the alias fields again refer to the same objects.
     */
    public DataSyncManager(
            PackageQueryHelper packageQueryHelper,
            PackageQueryHelper packageQueryHelper2,
            PermissionConfig permissionConfig, Executor executor,
            PermissionManager permissionManager,
            HealthDataMigrator healthDataMigrator, CardBinder cardBinder, boolean forceRefresh) {
        this.flowSource = packageQueryHelper;
        this.allowedPackages = packageQueryHelper2;
        this.cacheSupplier = permissionConfig;
        this.packageName = executor;
        this.remoteStore = permissionManager;
        this.packageManager = healthDataMigrator;
        this.localStore = cardBinder;
        this.forceRefresh = forceRefresh;
        this.statsReader = this.remoteStore;
        this.categoryReader = this.packageManager;
        this.packageQueryHelper = this.flowSource;
        this.executor = this.packageName;
        this.cardBinder = this.localStore;
    }

    /**
     * Records the event as given to remoteStore, but only after the status task succeeds and
     * ResultHandler kind 0 finds it active. No failure listener is attached, so a failed task
     * records nothing.
     */
    public final void send(MigrationEvent migrationEvent) {
        ((TaskSource) this.flowSource).fetchStatus().addSuccessListener(
                new ResultHandler(this, migrationEvent, 0));
    }

    /**
     * Records a sanitized copy to localStore: the label is set to packageName, traces are cleared
     * when forceRefresh is set, and names that are not allowed or not installed are dropped.
     */
    // Spelling some callers use.
    public final void record(MigrationEvent migrationEvent) { sanitizeAndSend(migrationEvent); }

    public final void sanitizeAndSend(MigrationEvent migrationEvent) {
        // All edits go through this builder. Before each write, copyOnWrite runs whenever the
        // builder's instance is not mutable; the nested stats and error builders below follow the
        // same rule.
        ProtoBuilder protoBuilder3 = (ProtoBuilder) migrationEvent.a(5, null);
        protoBuilder3.mergeFrom(migrationEvent);

        if (!protoBuilder3.instance.isMutable()) {
            protoBuilder3.copyOnWrite();
        }

        MigrationEvent migrationEvent2 = (MigrationEvent) protoBuilder3.instance;
        MigrationEvent defaultInstance = MigrationEvent.DEFAULT_INSTANCE;
        // Bit 0x80 of flags is set together with label, the same pairing the stats branch uses
        // with bit 1 and the error branch with bit 4.
        migrationEvent2.flags |= 0x80;
        migrationEvent2.label = (String) this.packageName;

        MigrationEvent migrationEvent3 = (MigrationEvent) protoBuilder3.instance;
        // Only one nested message is sanitized: stats when bit 1 is set, otherwise error details
        // when bit 4 is set. With both bits set, the error details stay untouched; with neither,
        // only the label changes.
        if ((migrationEvent3.flags & 1) != 0) {
            GeneratedMessageLite statsMessage = migrationEvent3.stats;
            // A missing stats message is read as the default instance, so this branch always
            // writes a stats message back.
            if (statsMessage == null) {
                statsMessage = MigrationStats.DEFAULT_INSTANCE;
            }
            ProtoBuilder protoBuilder = (ProtoBuilder) statsMessage.a(5, null);
            protoBuilder.mergeFrom(statsMessage);
            if (this.forceRefresh) {
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                ((MigrationStats) protoBuilder.instance).extras = IntList.EMPTY_LIST;
            }
            // An empty name is never cleared. Otherwise, a name missing from allowedPackages or
            // not installed is reset to the default and bit 2 of version is dropped. Example: a
            // non-empty name absent from the allowed set is cleared without consulting
            // packageManager.
            if (isInvalidPackage(((MigrationStats) protoBuilder.instance).name)) {
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                MigrationStats migrationStats = (MigrationStats) protoBuilder.instance;
                migrationStats.version &= ~2;
                migrationStats.name = MigrationStats.DEFAULT_INSTANCE.name;
            }
            if (!protoBuilder3.instance.isMutable()) {
                protoBuilder3.copyOnWrite();
            }
            MigrationEvent migrationEvent4 = (MigrationEvent) protoBuilder3.instance;
            MigrationStats p = (MigrationStats) protoBuilder.build();
            // getClass throws NullPointerException if build returned null, before the message is
            // stored.
            p.getClass();
            migrationEvent4.stats = p;
            migrationEvent4.flags |= 1;
        } else {
            if ((migrationEvent3.flags & 4) != 0) {
                GeneratedMessageLite errorMessage = migrationEvent3.errorInfo;
                if (errorMessage == null) {
                    errorMessage = ErrorDetails.DEFAULT_INSTANCE;
                }
                ProtoBuilder protoBuilder2 = (ProtoBuilder) errorMessage.a(5, null);
                protoBuilder2.mergeFrom(errorMessage);
                // With forceRefresh, fatal_ and stackTrace_ are both set to the same empty list.
                if (this.forceRefresh) {
                    if (!protoBuilder2.instance.isMutable()) {
                        protoBuilder2.copyOnWrite();
                    }
                    IntList byteStringEmpty2 = IntList.EMPTY_LIST;
                    ((ErrorDetails) protoBuilder2.instance).fatal_ = byteStringEmpty2;
                    if (!protoBuilder2.instance.isMutable()) {
                        protoBuilder2.copyOnWrite();
                    }
                    ((ErrorDetails) protoBuilder2.instance).stackTrace_ = byteStringEmpty2;
                }
                if (isInvalidPackage(((ErrorDetails) protoBuilder2.instance).message_)) {
                    if (!protoBuilder2.instance.isMutable()) {
                        protoBuilder2.copyOnWrite();
                    }
                    ErrorDetails errorDetails = (ErrorDetails) protoBuilder2.instance;
                    // Masking with -2 (every bit set except the lowest) clears bit 0 of code_
                    // while message_ goes back to its default.
                    errorDetails.code_ &= -2;
                    errorDetails.message_ = ErrorDetails.DEFAULT_INSTANCE.message_;
                }
                if (!protoBuilder3.instance.isMutable()) {
                    protoBuilder3.copyOnWrite();
                }
                MigrationEvent migrationEvent5 = (MigrationEvent) protoBuilder3.instance;
                ErrorDetails p2 = (ErrorDetails) protoBuilder2.build();
                p2.getClass();
                migrationEvent5.errorInfo = p2;
                migrationEvent5.flags |= 4;
            }
        }
        ((TaskSource) this.flowSource).fetchStatus().addSuccessListener(
                new ResultHandler(this, protoBuilder3, 1));
    }

    /**
     * True if any of the category's permission groups passes FilterPredicate kind 6 built from the
     * given group; an empty group list gives false.
     */
    public static boolean anyMatches(DataCategory dataCategory, PermissionGroup permissionGroup) {
        return dataCategory.permissionGroups.stream().anyMatch(new FilterPredicate(permissionGroup, 6));
    }

    /**
     * Empty strings count as valid. Otherwise a name fails if it is not in allowedPackages, or if
     * it is allowed but packageManager reports it as not installed. The || short-circuits, so the
     * installed check runs only for allowed names.
     */
    private boolean isInvalidPackage(String str) {
        if (str.isEmpty()) {
            return false;
        }
        return !((ImmutableIntSet) this.allowedPackages).contains(str)
                || !Converters.isPackageInstalled(
                (PackageManager) this.packageManager, str);
    }

    /**
     * Counts the distinct values that FunctionMapper kind 12 maps from entries passing the
     * category filter. The flag is set only for a supported category other than WELLNESS, and then
     * only when the count exceeds 1 or forceRefresh is set. Example: two entries mapping to one
     * value give count 1, so the flag stays false unless forceRefresh. Groups kept are those
     * passing filter kind 8 against allowedGroups, and str passes through unchanged.
     */
    public final PermissionGroupTypeServiceData buildSummary(KeyedResults keyedResults, DataCategory dataCategory, ImmutableIntSet allowedGroups, String str) {
        long count = keyedResults.entries().stream().filter(new FilterPredicate(dataCategory, 7)).map(new FunctionMapper(12)).distinct().count();
        boolean z = false;
        if (PriorityTable.isSupportedCategory(dataCategory) && !dataCategory.equals(DataCategory.WELLNESS)) {
            if (count > 1) {
                z = true;
            }
            if (this.forceRefresh) {
                z = true;
            }
        }
        return new PermissionGroupTypeServiceData((ImmutableList) dataCategory.permissionGroups.stream().filter(new FilterPredicate(allowedGroups, 8)).collect(ImmutableSetCollector.TO_LIST), z, str);
    }

    /**
     * With candidates and no forceRefresh, takes the first candidate that passes filter kind 10
     * against the set of mapped values for this category, or "" if none does. It loads that key
     * from cacheSupplier and transforms the result through KindedTask kind 1 on the executor held
     * in packageName. An empty candidate list or forceRefresh instead returns an already completed
     * future whose summary carries "".
     */
    public final FutureResult fetchWithFallback(KeyedResults keyedResults, DataCategory category, ImmutableList candidates, ImmutableIntSet allowedGroups) {
        if (!candidates.isEmpty() && !this.forceRefresh) {
            return Futures.transform(((PermissionConfig) this.cacheSupplier).load((String) candidates.stream().filter(new FilterPredicate(
                    (ImmutableIntSet) keyedResults.entries().stream().filter(new FilterPredicate(category, 9)).map(new FunctionMapper(12)).collect(ImmutableSetCollector.TO_SET), 10)).findFirst().orElse("")), new KindedTask(this, keyedResults, category, allowedGroups, 1), (Executor) this.packageName);
        }
        return Futures.immediateFuture(buildSummary(keyedResults, category, allowedGroups, ""));
    }
}
