package unnamed;

public final class PermissionsCheckerProvider implements DependencyFactory {
    private final DependencyProvider contextProvider;
    private final DependencyProvider permissionCacheProvider;
    private final DependencyProvider featureFlagsProvider;

    public PermissionsCheckerProvider(DependencyProvider contextProvider, DependencyProvider permissionCacheProvider, DependencyProvider featureFlagsProvider) {
        this.contextProvider = contextProvider;
        this.permissionCacheProvider = permissionCacheProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public PermissionsChecker get() {
        // The flag is evaluated once per get() and stays fixed for that instance.
        return new PermissionsChecker(((ContextHolder) this.contextProvider).getContext(), ((DataSyncManagerFactory) this.permissionCacheProvider).get(), ((FlagQueryProvider) this.featureFlagsProvider).evaluate());
    }
}
