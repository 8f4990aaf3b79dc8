/*
 * Turns an Optional holding a denied app identifier into an AppPermissionStatus for the stored
 * package name. The display name comes from the package manager wrapper kept in the coordinator's
 * valueView.
 */
package unnamed;

import java.util.Optional;

public final class AppInfoMapper implements Mapper {
    public final DataEntryDetailViewPeer coordinator;
    public final String packageName;
    public final boolean isConnected;

    public AppInfoMapper(DataEntryDetailViewPeer coordinator, String packageName, boolean isConnected) {
        this.coordinator = coordinator;
        this.packageName = packageName;
        this.isConnected = isConnected;
    }

    @Override
    public final Object apply(Object root) {
        Optional<String> deniedAppIdentifier = (Optional<String>) root;
        // The coordinator's valueView must be a PackageManagerWrapper, or this cast fails with
        // ClassCastException.
        PackageManagerWrapper wrapper = (PackageManagerWrapper) this.coordinator.valueView;
        String appName = wrapper.getAppName(this.packageName);
        return new AppPermissionStatus(this.packageName, appName, this.isConnected, deniedAppIdentifier);
    }
}
