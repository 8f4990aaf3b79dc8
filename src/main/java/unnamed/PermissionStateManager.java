/*
 * Keeps the permission state of a request screen: the declared permission cache, the additional
 * (restricted) groups taken from it, and two denied sets. fetchPermissionState either reuses the
 * declared cache or starts an asynchronous fetch, and it refreshes the additional cache from the
 * declared one. The getRequestable methods subtract the matching denied set from a cache, and
 * grantedOfRequest builds the answer for the calling intent. Caches start null, and every reader
 * turns null into an empty result. saveState and restoreState carry the sets, caches and flags
 * across a Bundle under matching keys.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class PermissionStateManager {

    /**
     * Groups left out of getRequestablePermissions; restoreState replaces the whole contents
     * rather than adding to them.
     */
    public final Set deniedPermissions;
    /**
     * Changed only by setAdditionalPermissionDenied in this class and subtracted by
     * getRequestableAdditionalPermissions, except when the additional cache holds one group.
     */
    public final Set deniedAdditionalPermissions;
    /**
     * null means not yet known: getRequestablePermissions returns empty, grantedOfRequest adds
     * none of the requested groups, and fetchPermissionState fetches instead of reusing it.
     */
    public ImmutableIntSet declaredPermissionsCache;
    /**
     * Only carried through saveState and restoreState here.
     */
    public ImmutableIntSet grantedReadDataTypePermissionsCache;
    /**
     * Rebuilt from the declared cache by fetchPermissionState when no requested set is given;
     * readers return an empty list or set while it is null.
     */
    public ImmutableList declaredAdditionalPermissionsCache;
    /**
     * These flags are only saved and restored in this class; a restore without their keys sets
     * them to false.
     */
    public boolean permissionStateFetched;
    public boolean additionalPermissionStateFetched;
    public final Preconditions2 permissionRepository;
    /** The same helper, under the name the additional-permissions screen reads it by. */
    public final Preconditions2 utils;
    public final EventLogger eventLogger;
    private final PermissionReader permissionClient;
    public final PermissionManager appPermissionsProvider;
    public final AllowlistChecker permissionStore;
    public final PermissionConfig permissionConfig;
    public final Executor executor;
    public final Context context;
    public final CardBinder errorReporter;
    public final AsyncDatabase featureFlags;
    public final boolean isAdditionalFlowEnabled;
    public final boolean isBackgroundReadEnabled;
    // The same collaborators under the names the request screens' click listener reads them by:
    // the permission store that grants, and the tracker of the grant's future.
    public final PermissionManager appDataSource;
    public final CardBinder futureTracker;

    /**
     * Denied sets start empty and every cache null, so until a fetch or restore each getter
     * returns an empty result.
     */
    public PermissionStateManager(Preconditions2 permissionRepository, EventLogger eventLogger, PermissionReader permissionClient, PermissionManager appPermissionsProvider, AllowlistChecker permissionStore, PermissionConfig permissionConfig, Executor executor, Context context, CardBinder errorReporter, AsyncDatabase featureFlags, boolean isAdditionalFlowEnabled, boolean isBackgroundReadEnabled) {
        this.deniedPermissions = new HashSet();
        this.deniedAdditionalPermissions = new HashSet();
        this.declaredPermissionsCache = null;
        this.grantedReadDataTypePermissionsCache = null;
        this.declaredAdditionalPermissionsCache = null;
        this.permissionStateFetched = false;
        this.additionalPermissionStateFetched = false;
        this.permissionRepository = permissionRepository;
        this.utils = permissionRepository;
        this.eventLogger = eventLogger;
        this.permissionClient = permissionClient;
        this.appPermissionsProvider = appPermissionsProvider;
        this.permissionStore = permissionStore;
        this.permissionConfig = permissionConfig;
        this.executor = executor;
        this.context = context;
        this.errorReporter = errorReporter;
        this.featureFlags = featureFlags;
        this.isAdditionalFlowEnabled = isAdditionalFlowEnabled;
        this.isBackgroundReadEnabled = isBackgroundReadEnabled;
        this.appDataSource = appPermissionsProvider;
        this.futureTracker = errorReporter;
    }

    /**
     * Keeps only the groups whose groupType passes RestrictedTypes.isRestricted (KindPredicate
     * kind 0). The result is a list in stream order.
     */
    // Spelling some callers use.
    public final ImmutableIntSet requestedPermissions() {
        // Returns the requestable additional groups, not the ones from getRequestablePermissions.
        return getRequestableAdditionalPermissions();
    }

    // Spelling some callers use.
    public final ImmutableIntSet requestedAccess() {
        // The non-additional counterpart: declared groups that pass filterGrantedReadDataTypes and
        // are not denied.
        return getRequestablePermissions();
    }

    // Spelling some callers use: the additional permissions the app declares.
    public final ImmutableList grantedAccess() {
        return getDeclaredAdditionalPermissions();
    }

    /**
     * Called by fetchPermissionState to refill declaredAdditionalPermissionsCache; for a set {A,
     * B} where only A's groupType is restricted, the result is [A].
     */
    public static final ImmutableList filterRestricted(ImmutableIntSet immutableIntSet) {
        Stream stream = immutableIntSet.stream().filter(new KindPredicate(0));
        int flags = ImmutableList.INIT_FLAG;
        return (ImmutableList) stream.collect(ImmutableSetCollector.TO_LIST);
    }

    /**
     * Keeps the elements that PermissionFilter kind 19 accepts and gathers them into a set;
     * getRequestablePermissions applies it before removing denials.
     */
    public static final ImmutableIntSet filterGrantedReadDataTypes(ImmutableIntSet immutableIntSet) {
        return (ImmutableIntSet) immutableIntSet.stream().filter(new PermissionFilter(19)).collect(ImmutableSetCollector.TO_SET);
    }

    /**
     * Never returns null: an unloaded cache gives the shared empty list.
     */
    public final ImmutableList getDeclaredAdditionalPermissions() {
        ImmutableList immutableList = this.declaredAdditionalPermissionsCache;
        if (immutableList != null) {
            return immutableList;
        }
        int flags = ImmutableList.INIT_FLAG;
        return EmptyList.EMPTY;
    }

    /**
     * Declared additional groups minus deniedAdditionalPermissions, with one exception for a
     * single group. For cache [A, B, C] and denied {B} the result is {A, C}; for cache [A] the
     * whole cache is copied, so A is returned even when denied; an empty cache adds nothing to the
     * builder.
     */
    public final ImmutableIntSet getRequestableAdditionalPermissions() {
        ImmutableList immutableList = this.declaredAdditionalPermissionsCache;
        if (immutableList == null) {
            return EmptyImmutableSet.EMPTY;
        }
        if (immutableList.size() != 1) {
            PermissionSetBuilder permissionSetBuilder = new PermissionSetBuilder();
            List list = this.declaredAdditionalPermissionsCache;
            list.getClass();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PermissionGroup permissionGroup = (PermissionGroup) list.get(i);
                if (!this.deniedAdditionalPermissions.contains(permissionGroup)) {
                    permissionSetBuilder.add(permissionGroup);
                }
            }
            return permissionSetBuilder.build();
        }
        return ImmutableIntSet.copyOf(this.declaredAdditionalPermissionsCache);
    }

    /**
     * What the client of {@code request} (the screen's intent) is answered with once {@code granted}
     * are granted: the groups it asked for and held already (the declared cache leaves them out),
     * those granted on the request's first page, and {@code granted}.
     */
    public final ImmutableIntSet grantedOfRequest(Intent request, Set granted) {
        // The intent must carry the requested_permissions_string extra: a missing extra yields
        // null, and the loop then throws NullPointerException.
        PermissionSetBuilder answer = new PermissionSetBuilder();
        for (Object group : request.getParcelableArrayListExtra("requested_permissions_string")) {
            // For requested [A, B] and declared cache {B}, only A is added here; a null cache adds
            // nothing.
            if (declaredPermissionsCache != null && !declaredPermissionsCache.contains(group)) {
                answer.add(group);
            }
        }
        return answer.addAll(getRequestablePermissions()).addAll(granted).build();
    }

    /**
     * Takes the declared cache through filterGrantedReadDataTypes and drops each group in
     * deniedPermissions; for filtered {A, B} and denied {A} the result is {B}.
     */
    public final ImmutableIntSet getRequestablePermissions() {
        if (this.declaredPermissionsCache != null) {
            PermissionSetBuilder permissionSetBuilder = new PermissionSetBuilder();
            ImmutableIntSet immutableIntSet = this.declaredPermissionsCache;
            immutableIntSet.getClass();
            Iterator it = filterGrantedReadDataTypes(immutableIntSet).iterator();
            while (it.hasNext()) {
                PermissionGroup permissionGroup = (PermissionGroup) it.next();
                if (!this.deniedPermissions.contains(permissionGroup)) {
                    permissionSetBuilder.add(permissionGroup);
                }
            }
            return permissionSetBuilder.build();
        }
        return EmptyImmutableSet.EMPTY;
    }

    /**
     * When no requested set is given (null or empty) and a declared cache exists, the cache is
     * returned at once. Otherwise the app's permissions are fetched and passed through two async
     * steps and a final transform, all on executor. When a requested set is given, the fetch
     * always runs, and both requested sets feed the first step.
     */
    // Spelling some callers use.
    public final FutureResult loadPermissionState(String packageName, ImmutableIntSet requested, ImmutableIntSet jetpackRequested) { return fetchPermissionState(packageName, requested, jetpackRequested); }

    public final FutureResult fetchPermissionState(String str, ImmutableIntSet immutableIntSet, ImmutableIntSet immutableIntSet2) {
        if (immutableIntSet == null || immutableIntSet.isEmpty()) {
            ImmutableIntSet immutableIntSet3 = this.declaredPermissionsCache;
            if (immutableIntSet3 != null) {
                // The additional cache is refreshed synchronously before returning, so
                // getRequestableAdditionalPermissions sees it at once.
                this.declaredAdditionalPermissionsCache = filterRestricted(immutableIntSet3);
                return Futures.immediateFuture(this.declaredPermissionsCache);
            }
            // With no cache, fetches the app's permissions, then runs MultiFunction2 steps 13 and
            // 14 and DispatchingFunction kind 2 in that order, each on executor.
            FluentFuture future = FluentFuture.from(this.permissionClient.getPermissions(str));
            MultiFunction2 multiFunction2 = new MultiFunction2(this, str, 13);
            Executor executor = this.executor;
            return future.transformAsync(multiFunction2, executor).transformAsync(new MultiFunction2(this, str, 14), executor).transform(new DispatchingFunction(this, 2), executor);
        }
        FluentFuture future2 = FluentFuture.from(this.permissionClient.getPermissions(str));
        // Both requested sets go to the first step; the final MigrationFunction also receives the
        // first requested set.
        MultiFunction2 multiFunction22 = new MultiFunction2(immutableIntSet, immutableIntSet2, 11);
        Executor executor2 = this.executor;
        return future2.transformAsync(multiFunction22, executor2).transformAsync(new MultiFunction2(this, str, 12), executor2).transform(new MigrationFunction(this, immutableIntSet, 6, null), executor2);
    }

    public final void restoreState(Bundle bundle) {
        // A null bundle leaves every field as it is.
        if (bundle == null) {
            return;
        }
        // Flags always take the bundle value, false when the key is missing, while the caches
        // below keep their old value when their key is missing.
        this.permissionStateFetched = bundle.getBoolean("KEY_IS_PERMISSION_STATE_FETCHED", false);
        this.additionalPermissionStateFetched = bundle.getBoolean("KEY_IS_ADDITIONAL_PERMISSION_STATE_FETCHED", false);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList("KEY_DENIED_PERMISSIONS");
        if (parcelableArrayList != null) {
            Set set = this.deniedPermissions;
            // Cleared before refilling, so a restore replaces the denials instead of merging them
            // with the current ones.
            set.clear();
            set.addAll(parcelableArrayList);
        }
        ArrayList parcelableArrayList2 = bundle.getParcelableArrayList("KEY_DENIED_ADDITIONAL_PERMISSIONS");
        if (parcelableArrayList2 != null) {
            Set set2 = this.deniedAdditionalPermissions;
            set2.clear();
            set2.addAll(parcelableArrayList2);
        }
        ArrayList parcelableArrayList3 = bundle.getParcelableArrayList("KEY_DECLARED_PERMISSIONS_CACHE");
        if (parcelableArrayList3 != null) {
            this.declaredPermissionsCache = ImmutableIntSet.copyOf(parcelableArrayList3);
        }
        ArrayList parcelableArrayList4 = bundle.getParcelableArrayList("KEY_DECLARED_ADDITIONAL_PERMISSIONS_CACHE");
        if (parcelableArrayList4 != null) {
            this.declaredAdditionalPermissionsCache = ImmutableList.copyOf(parcelableArrayList4);
        }
        ArrayList parcelableArrayList5 = bundle.getParcelableArrayList("KEY_GRANTED_READ_DATA_TYPE_PERMISSIONS_CACHE");
        if (parcelableArrayList5 != null) {
            this.grantedReadDataTypePermissionsCache = ImmutableIntSet.copyOf(parcelableArrayList5);
        }
        this.eventLogger.log(ImmediateFuture.NULL, "MANAGE_PERMISSIONS_GET_ADAPTER_DATA");
    }

    public final void saveState(Bundle bundle) {
        // Each set and cache is copied into an ArrayList, the type putParcelableArrayList takes;
        // null caches are left out, and restoreState then keeps whatever the manager holds for
        // them.
        bundle.putParcelableArrayList("KEY_DENIED_PERMISSIONS", new ArrayList(this.deniedPermissions));
        bundle.putBoolean("KEY_IS_PERMISSION_STATE_FETCHED", this.permissionStateFetched);
        bundle.putBoolean("KEY_IS_ADDITIONAL_PERMISSION_STATE_FETCHED", this.additionalPermissionStateFetched);
        bundle.putParcelableArrayList("KEY_DENIED_ADDITIONAL_PERMISSIONS", new ArrayList(this.deniedAdditionalPermissions));
        ImmutableIntSet immutableIntSet = this.declaredPermissionsCache;
        if (immutableIntSet != null) {
            bundle.putParcelableArrayList("KEY_DECLARED_PERMISSIONS_CACHE", new ArrayList(immutableIntSet));
        }
        ImmutableList immutableList = this.declaredAdditionalPermissionsCache;
        if (immutableList != null) {
            bundle.putParcelableArrayList("KEY_DECLARED_ADDITIONAL_PERMISSIONS_CACHE", new ArrayList(immutableList));
        }
        ImmutableIntSet immutableIntSet2 = this.grantedReadDataTypePermissionsCache;
        if (immutableIntSet2 != null) {
            bundle.putParcelableArrayList("KEY_GRANTED_READ_DATA_TYPE_PERMISSIONS_CACHE", new ArrayList(immutableIntSet2));
        }
    }

    /**
     * z true clears the denial and false records it. Repeating the same call has no further effect
     * on the set, though it is logged each time.
     */
    // Spelling some callers use: a checked switch clears the denial.
    public final void setPermissionChecked(PermissionGroup permissionGroup, boolean checked) { setAdditionalPermissionDenied(permissionGroup, checked); }

    public final void setAdditionalPermissionDenied(PermissionGroup permissionGroup, boolean z) {
        // getRequestableAdditionalPermissions reads this set, so a change here shows on its next
        // call.
        Set set = this.deniedAdditionalPermissions;
        if (z) {
            set.remove(permissionGroup);
        } else {
            set.add(permissionGroup);
        }
        this.eventLogger.log(ImmediateFuture.NULL, "KEY_REQUEST_ADDITIONAL_PERMISSIONS_GET_ADAPTER_DATA");
    }

    // Spelling some callers use: the restricted (additional) permissions among the declared ones.
    public static final ImmutableList filterDeclaredPermissions(ImmutableIntSet immutableIntSet) { return filterRestricted(immutableIntSet); }
}
