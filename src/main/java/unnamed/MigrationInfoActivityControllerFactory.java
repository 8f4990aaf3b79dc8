/*
 * Builds a new DefaultMigrationInfoActivityController on every get call from four providers. The
 * context, ReportBuilder and MigrationApiImpl providers are cast to ContextProvider2,
 * MigrationTaskProvider2 and MigrationApiImplProvider before use, so only instances of those
 * classes may be passed there; the feature-checker provider goes through the plain Provider
 * interface and only its result is cast.
 */
package unnamed;

public final class MigrationInfoActivityControllerFactory implements Factory
{
    private final Provider contextProvider;
    private final Provider migrationConfigProvider;
    private final Provider componentStateUpdaterProvider;
    private final Provider migrationStateCheckerProvider;
    
    public MigrationInfoActivityControllerFactory(final Provider contextProvider, final Provider migrationConfigProvider, final Provider componentStateUpdaterProvider, final Provider migrationStateCheckerProvider) {
        this.contextProvider = contextProvider;
        this.migrationConfigProvider = migrationConfigProvider;
        this.componentStateUpdaterProvider = componentStateUpdaterProvider;
        this.migrationStateCheckerProvider = migrationStateCheckerProvider;
    }
    
    @Override
    public final DefaultMigrationInfoActivityController get() {
        return new DefaultMigrationInfoActivityController(((ContextProvider2)this.contextProvider).get(), (MigrationFeatureChecker)this.migrationConfigProvider.get(), ((MigrationTaskProvider2)this.componentStateUpdaterProvider).get(), ((MigrationApiImplProvider)this.migrationStateCheckerProvider).get());
    }
}
