package unnamed;

/**
 * Factory that builds a fresh PermissionsChecker on each get, from a context, the permission cache
 * provider's value and an evaluated flag.
 */
public final class PermissionsCheckerProvider implements Factory {
    private final Provider contextProvider;
    private final Provider permissionCacheProvider;
    private final Provider featureFlagsProvider;

    public PermissionsCheckerProvider(Provider contextProvider, Provider permissionCacheProvider, Provider featureFlagsProvider) {
        this.contextProvider = contextProvider;
        this.permissionCacheProvider = permissionCacheProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public PermissionsChecker get() {
        // Each provider must be the concrete type it is cast to here, or get fails with
        // ClassCastException.
        return new PermissionsChecker(((ContextProvider2) this.contextProvider).get(), ((DataSyncManagerProvider) this.permissionCacheProvider).get(), ((FlagQueryProvider) this.featureFlagsProvider).evaluate());
    }
}
