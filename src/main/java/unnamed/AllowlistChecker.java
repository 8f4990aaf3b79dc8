/*
 * Answers, as futures on a shared executor, whether a package passes flag, install and
 * stored-permission checks, and looks up a package's auto-delete config in a provided map with an
 * optional default map behind it. toPermissionSet turns such a config into read and write access
 * requests, and checkPackageAccess chains a MigrationTask step onto checkPackage's answer.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;

import java.util.Collection;
import java.util.concurrent.Executor;

public final class AllowlistChecker {
    public static final ClassLookup DEFAULT_ALLOWLIST_CHECKER_TAG = ClassLookup.forName("com/google/android/apps/healthdata/allowlist/DefaultAllowlistChecker");
    private final PackageManager packageManager;
    public final PermissionManager allowlistStore;
    private final PermissionReader dataStore;
    public final Executor executor;
    private final Lazy packageCheckEnabled;
    private final Lazy enforceAllowlist;
    private final Lazy useDefaultAllowlist;
    private final Lazy allowlistMapProvider;
    /**
     * Fallback settings map, consulted only by getEntry when the provided map has no entry for the
     * package and useDefaultAllowlist is true.
     */
    private final Supplier defaultAllowlistMap;

    public AllowlistChecker(Context context, PackageManager packageManager, PermissionManager allowlistStore, PermissionReader dataStore, Executor executor, Lazy packageCheckEnabled, Lazy useDefaultAllowlist, Lazy enforceAllowlist, Lazy allowlistMapProvider) {
        this.packageManager = packageManager;
        this.allowlistStore = allowlistStore;
        this.dataStore = dataStore;
        this.executor = executor;
        this.packageCheckEnabled = packageCheckEnabled;
        this.enforceAllowlist = enforceAllowlist;
        this.useDefaultAllowlist = useDefaultAllowlist;
        this.allowlistMapProvider = allowlistMapProvider;
        this.defaultAllowlistMap = Preconditions2.memoize(new AllowlistMapSupplier(context, 1));
    }

    /**
     * Codes from ruleList become READ requests and codes from rangeList become WRITE requests. A
     * code that HealthDataType.fromCode cannot map becomes UNKNOWN rather than being dropped, so a
     * ruleList of [c] with an unmapped c yields a READ request for UNKNOWN.
     */
    public static final ImmutableIntSet toPermissionSet(AutoDeleteConfig autoDeleteConfig) {
        PermissionSetBuilder permissionSetBuilder = new PermissionSetBuilder();
        for (int i = 0; i < autoDeleteConfig.ruleList.size(); i++) {
            HealthDataType fromCode = HealthDataType.fromCode(autoDeleteConfig.ruleList.getInt(i));
            if (fromCode == null) {
                fromCode = HealthDataType.UNKNOWN;
            }
            DataAccessMode dataAccessMode = DataAccessMode.READ;
            PermissionGroup permissionGroup = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
            permissionSetBuilder.add(new AccessRequest(fromCode, dataAccessMode));
        }
        for (int i2 = 0; i2 < autoDeleteConfig.rangeList.size(); i2++) {
            HealthDataType fromCode2 = HealthDataType.fromCode(autoDeleteConfig.rangeList.getInt(i2));
            if (fromCode2 == null) {
                fromCode2 = HealthDataType.UNKNOWN;
            }
            DataAccessMode dataAccessMode2 = DataAccessMode.WRITE;
            PermissionGroup permissionGroup2 = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
            permissionSetBuilder.add(new AccessRequest(fromCode2, dataAccessMode2));
        }
        return permissionSetBuilder.build();
    }

    /**
     * The provided map wins, so a package found there is returned even when the default map holds
     * another entry. The default map is asked only when the flag is true and the first lookup gave
     * null. Otherwise a missing package yields null.
     */
    public final AutoDeleteConfig getEntry(String packageName) {
        AutoDeleteConfig autoDeleteConfig = (AutoDeleteConfig) Collections.unmodifiableMap(((AutoDeleteSettings) this.allowlistMapProvider.get()).settingsMap).get(packageName);
        if (((Boolean) this.useDefaultAllowlist.get()).booleanValue() && autoDeleteConfig == null) {
            return (AutoDeleteConfig) Collections.unmodifiableMap(((AutoDeleteSettings) this.defaultAllowlistMap.get()).settingsMap).get(packageName);
        }
        return autoDeleteConfig;
    }

    /**
     * With packageCheckEnabled false, isInstalled is never called and the future holds false. An
     * installed package with enforcement off gives true at once. With enforcement on, the stored
     * permission result is read and then mapped on the executor.
     */
    public final FluentFuture checkPackage(String packageName) {
        boolean z = false;
        if (((Boolean) this.packageCheckEnabled.get()).booleanValue() && Converters.isInstalled(this.packageManager, packageName)) {
            z = true;
        }
        return ((Boolean) this.enforceAllowlist.get()).booleanValue() && z ? FluentFuture.from(this.dataStore.readPermissionResult(packageName)).transform(new MappingFunction(1), this.executor) : FluentFuture.from(Futures.immediateFuture(Boolean.valueOf(z)));
    }

    public final FutureResult checkPackageAccess(String packageName, Collection accessRequests) {
        return checkPackage(packageName).transformAsync(new MigrationTask(this, accessRequests, packageName, 0), this.executor);
    }
}
