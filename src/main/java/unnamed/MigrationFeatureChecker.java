package unnamed;

import android.os.Build;

import java.util.function.BooleanSupplier;

/** Handles migration feature logic. */
public final class MigrationFeatureChecker {

    private static final ClassLookup logger =
            ClassLookup.forName("com/google/android/apps/healthdata/migration/MigrationFeatureChecker");

    private final BooleanSupplier migrationEnabled;
    private final BooleanSupplier apkDisabledOnAndroidU;

    public MigrationFeatureChecker(boolean migrationEnabled, boolean apkDisabledOnAndroidU) {
        this(() -> migrationEnabled, () -> apkDisabledOnAndroidU);
    }

    /** A checker that reads both flags again at each check, as they are stored at that time. */
    public MigrationFeatureChecker(BooleanSupplier migrationEnabled, BooleanSupplier apkDisabledOnAndroidU) {
        this.migrationEnabled = migrationEnabled;
        this.apkDisabledOnAndroidU = apkDisabledOnAndroidU;
    }

    /**
     * Returns true if migration is enabled, the APK is disabled on Android U and the device runs
     * Android U or later.
     */
    public boolean isMigrationEnabled() {
        ((LogApi) ((LogApi)
                logger.atLevel())
                .withInjectedLogSite(
                        "com/google/android/apps/healthdata/migration/MigrationFeatureChecker",
                        "isMigrationEnabled",
                        32,
                        "MigrationFeatureChecker.java"))
                .log(
                        "isMigrationEnabled = %s - isApkDisabledOnAndroidU = %s - isAtLeastU() = %s",
                         migrationEnabled.getAsBoolean(),   apkDisabledOnAndroidU.getAsBoolean(),   Build.VERSION.SDK_INT >= 34);
        // All three conditions are required. SDK 34 is Android U, so on older releases this
        // returns false whatever the flags say. A true result here implies isApkDisabled() is also
        // true.
        return migrationEnabled.getAsBoolean() && apkDisabledOnAndroidU.getAsBoolean() && Build.VERSION.SDK_INT >= 34;
    }

    /** Returns true if the APK is disabled on Android U or later. */
    public boolean isApkDisabled() {
        // This value is only logged. The return statement reads SDK_INT again, so both see the
        // same release.
        boolean atLeastU = Build.VERSION.SDK_INT >= 34;
        ((LogApi) ((LogApi) logger.atLevel())
                .withInjectedLogSite(
                        "com/google/android/apps/healthdata/migration/MigrationFeatureChecker",
                        "isApkDisabled",
                        54,
                        "MigrationFeatureChecker.java")).log(
                        "isApkDisabledOnAndroidU = %s - isAtLeastU() = %s",
                        apkDisabledOnAndroidU.getAsBoolean(), atLeastU);
        return apkDisabledOnAndroidU.getAsBoolean() && Build.VERSION.SDK_INT >= 34;
    }
}
