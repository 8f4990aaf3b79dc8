/*
 * Builds a FragmentPeer from a new PermissionManager and a MigrationFeatureChecker, both obtained
 * again on every get call.
 */
package unnamed;

public final class PermissionCheckerFactory implements Factory {
    private final Provider permissionManagerProvider;
    private final Provider featureCheckerProvider;

    public PermissionCheckerFactory(Provider permissionManagerProvider, Provider featureCheckerProvider) {
        this.permissionManagerProvider = permissionManagerProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final FragmentPeer get() {
        // The manager provider must really be a PermissionManagerFactory. Any other Provider fails
        // this cast with a ClassCastException.
        PermissionManagerFactory managerFactory = (PermissionManagerFactory) this.permissionManagerProvider;
        PermissionManager permissionManager = managerFactory.get();
        MigrationFeatureChecker featureChecker = (MigrationFeatureChecker) this.featureCheckerProvider.get();
        return new FragmentPeer(permissionManager, featureChecker);
    }
}
