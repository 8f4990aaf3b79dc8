package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;

import java.util.Collection;
import java.util.concurrent.Executor;

public final class AllowlistChecker {
    public static final gyo DEFAULT_ALLOWLIST_CHECKER_TAG = gyo.k("com/google/android/apps/healthdata/allowlist/DefaultAllowlistChecker");
    private final PackageManager packageManager;
    public final PermissionManager allowlistStore;
    private final PermissionReader dataStore;
    public final Executor executor;
    private final hrk packageCheckEnabled;
    private final hrk enforceAllowlist;
    private final hrk useDefaultAllowlist;
    private final hrk allowlistMapProvider;
    private final gqa defaultAllowlistMap;

    public AllowlistChecker(Context context, PackageManager packageManager, PermissionManager allowlistStore, PermissionReader dataStore, Executor executor, hrk packageCheckEnabled, hrk useDefaultAllowlist, hrk enforceAllowlist, hrk allowlistMapProvider) {
        this.packageManager = packageManager;
        this.allowlistStore = allowlistStore;
        this.dataStore = dataStore;
        this.executor = executor;
        this.packageCheckEnabled = packageCheckEnabled;
        this.enforceAllowlist = enforceAllowlist;
        this.useDefaultAllowlist = useDefaultAllowlist;
        this.allowlistMapProvider = allowlistMapProvider;
        this.defaultAllowlistMap = gny.aO(new AllowlistMapSupplier(context, 1));
    }

    public static final guo toPermissionSet(AutoDeleteConfig autoDeleteConfig) {
        gum permissionSetBuilder = new gum();
        for (int i = 0; i < autoDeleteConfig.ruleList.size(); i++) {
            HealthDataType fromCode = HealthDataType.fromCode(autoDeleteConfig.ruleList.e(i));
            if (fromCode == null) {
                fromCode = HealthDataType.UNKNOWN;
            }
            DataAccessMode dataAccessMode = DataAccessMode.READ;
            PermissionGroup permissionGroup = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
            permissionSetBuilder.j(new AccessRequest(fromCode, dataAccessMode));
        }
        for (int i2 = 0; i2 < autoDeleteConfig.rangeList.size(); i2++) {
            HealthDataType fromCode2 = HealthDataType.fromCode(autoDeleteConfig.rangeList.e(i2));
            if (fromCode2 == null) {
                fromCode2 = HealthDataType.UNKNOWN;
            }
            DataAccessMode dataAccessMode2 = DataAccessMode.WRITE;
            PermissionGroup permissionGroup2 = PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ;
            permissionSetBuilder.j(new AccessRequest(fromCode2, dataAccessMode2));
        }
        return permissionSetBuilder.g();
    }

    public final AutoDeleteConfig getEntry(String packageName) {
        AutoDeleteConfig autoDeleteConfig = (AutoDeleteConfig) Collections.unmodifiableMap(((AutoDeleteSettings) this.allowlistMapProvider.b()).settingsMap).get(packageName);
        if (((Boolean) this.useDefaultAllowlist.b()).booleanValue() && autoDeleteConfig == null) {
            return (AutoDeleteConfig) Collections.unmodifiableMap(((AutoDeleteSettings) this.defaultAllowlistMap.bq()).settingsMap).get(packageName);
        }
        return autoDeleteConfig;
    }

    public final gnw checkPackage(String packageName) {
        boolean z = false;
        if (((Boolean) this.packageCheckEnabled.b()).booleanValue() && Converters.isInstalled(this.packageManager, packageName)) {
            z = true;
        }
        return ((Boolean) this.enforceAllowlist.b()).booleanValue() && z ? gnw.g(this.dataStore.readPermissionResult(packageName)).h(new MappingFunction(1), this.executor) : gnw.g(hcx.o(Boolean.valueOf(z)));
    }

    public final hie checkPackageAccess(String packageName, Collection accessRequests) {
        return checkPackage(packageName).i(new MigrationTask(this, accessRequests, packageName, 0), this.executor);
    }
}
