/*
 * Future callback for revoking an app's permissions, registered with the repository by the
 * fragment in onCreate. Only failure does work: it logs at severe level, shows a snackbar through
 * the peer's permissionsManager and refreshes the adapter items so the rows are redrawn. Start and
 * success do nothing.
 */
package unnamed;

final class RevokePermissionsCallback implements FutureCallback {
    final ConnectedAppsContentFragmentPeer peer;

    public RevokePermissionsCallback(ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer) {
        this.peer = connectedAppsContentFragmentPeer;
    }

    @Override
    public final void onFailure(Object obj, Throwable th) {
        LogSupport.logWithCause(ConnectedAppsContentFragmentPeer.logger.atSevere(), "Failed to revoke permissions!", "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer$RevokePermissionsCallback", "onFailure", '\u023e', "ConnectedAppsContentFragmentPeer.java", th);
        ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer = this.peer;
        connectedAppsContentFragmentPeer.permissionsManager.showSnackbar();
        // Runs after the snackbar and refreshes the items the adapter already holds; connectedApps
        // is not reloaded here.
        connectedAppsContentFragmentPeer.adapter.refreshItems();
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onSuccess(Object obj, Object obj2) {
    }
}
