package unnamed;

/**
 * Dependency-injection factory that builds a new HealthDataAccessManager on each get from five
 * providers.
 */
public final class HealthDataAccessManagerProvider implements Factory {
    private final Provider contextProvider;
    private final Provider clientProvider;
    private final Provider deviceInfoProvider;
    private final Provider settingsProvider;
    private final Provider featureFlagsProvider;

    public HealthDataAccessManagerProvider(Provider contextProvider, Provider clientProvider, Provider deviceInfoProvider, Provider settingsProvider, Provider featureFlagsProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.settingsProvider = settingsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public HealthDataAccessManager get() {
        // Providers map to constructor parameters in a different order. deviceInfoProvider
        // supplies the DeviceInfoStore, settingsProvider the MigrationFeatureChecker, and the
        // result of featureFlagsProvider's evaluate becomes foregroundCheckEnabled.
        return new HealthDataAccessManager(((ContextProvider2) this.contextProvider).get(),
                ((PermissionManagerFactory) this.clientProvider).get(),
                (DeviceInfoStore) this.deviceInfoProvider.get(),
                (MigrationFeatureChecker) this.settingsProvider.get(),
                ((FlagQueryProvider) this.featureFlagsProvider).evaluate());
    }
}
