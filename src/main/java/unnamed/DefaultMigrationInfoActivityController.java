/*
 * Keeps the ShowMigrationInfo deep-link component in step with migration availability.
 * updateComponentState checks the feature checker first: when migration is off it disables the
 * component and returns a completed future holding MIGRATION_DISABLED; otherwise it asks
 * MigrationApiImpl for the migration state and passes the result, together with this controller,
 * to MigrationFlowFunction variant 17. setMigrationInfoActivityEnabled does the actual toggle
 * through the PackageManager and can also be called on its own.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class DefaultMigrationInfoActivityController
    implements MigrationInfoActivityController
{
    public static final ClassLookup logger;
    private final Context context;
    private final MigrationFeatureChecker migrationConfig;
    public final ReportBuilder componentStateUpdater;
    private final MigrationApiImpl migrationStateChecker;
    
    static {
        logger = ClassLookup.forName("com/google/android/apps/healthdata/migration/DefaultMigrationInfoActivityController");
    }
    
    public DefaultMigrationInfoActivityController(final Context context, final MigrationFeatureChecker migrationConfig, final ReportBuilder componentStateUpdater, final MigrationApiImpl migrationStateChecker) {
        this.context = context;
        this.migrationConfig = migrationConfig;
        this.componentStateUpdater = componentStateUpdater;
        this.migrationStateChecker = migrationStateChecker;
    }
    
    @Override
    public final FluentFuture updateComponentState() {
        ((LogApi)((LogApi)DefaultMigrationInfoActivityController.logger.d()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationInfoActivityController", "updateComponentState", 45, "DefaultMigrationInfoActivityController.java")).log("DefaultMigrationInfoActivityController starts");
        if (!this.migrationConfig.isMigrationEnabled()) {
            ((LogApi)((LogApi)DefaultMigrationInfoActivityController.logger.d()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationInfoActivityController", "updateComponentState", 48, "DefaultMigrationInfoActivityController.java")).log("Migration is disabled");
            this.setMigrationInfoActivityEnabled(false);
            // This branch never calls the migration API, and the returned future is already done.
            return FluentFuture.from(Futures.immediateFuture(MigrationReadiness.MIGRATION_DISABLED));
        }
        return this.migrationStateChecker.getMigrationState().transformAsync(new MigrationFlowFunction(this, 17), InlineExecutor.INSTANCE);
    }
    
    @Override
    public final void setMigrationInfoActivityEnabled(final boolean b) {
        ((LogApi)((LogApi)DefaultMigrationInfoActivityController.logger.d()).withInjectedLogSite("com/google/android/apps/healthdata/migration/DefaultMigrationInfoActivityController", "setMigrationInfoActivityEnabled", 85, "DefaultMigrationInfoActivityController.java")).log("Changing MigrationInfoActivity enabled state: %b", b);
        final Context context = this.context;
        // Maps true to state 1 (COMPONENT_ENABLED_STATE_ENABLED) and false to 2
        // (COMPONENT_ENABLED_STATE_DISABLED); the final 1 is DONT_KILL_APP, so changing the state
        // does not stop the running app.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, "com.google.android.apps.healthdata.deeplink.ShowMigrationInfo"), (true != b) ? 2 : 1, 1);
    }
}
