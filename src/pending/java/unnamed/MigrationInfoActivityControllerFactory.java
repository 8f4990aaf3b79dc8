package unnamed;

/**
 * Casts its providers to concrete types. The wiring must supply hsw, MigrationTaskProvider2 and
 * MigrationApiImplProvider, or b() throws ClassCastException. Each call creates a new controller.
 */
public final class MigrationInfoActivityControllerFactory implements htg
{
    private final htl contextProvider;
    private final htl migrationConfigProvider;
    private final htl componentStateUpdaterProvider;
    private final htl migrationStateCheckerProvider;
    
    public MigrationInfoActivityControllerFactory(final htl contextProvider, final htl migrationConfigProvider, final htl componentStateUpdaterProvider, final htl migrationStateCheckerProvider) {
        this.contextProvider = contextProvider;
        this.migrationConfigProvider = migrationConfigProvider;
        this.componentStateUpdaterProvider = componentStateUpdaterProvider;
        this.migrationStateCheckerProvider = migrationStateCheckerProvider;
    }
    
    @Override
    public final DefaultMigrationInfoActivityController b() {
        return new DefaultMigrationInfoActivityController(((hsw)this.contextProvider).a(), (MigrationFeatureChecker)this.migrationConfigProvider.b(), ((MigrationTaskProvider2)this.componentStateUpdaterProvider).b(), ((MigrationApiImplProvider)this.migrationStateCheckerProvider).b());
    }
}
