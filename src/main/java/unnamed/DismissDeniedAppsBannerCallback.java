/*
 * Future callback for dismissing the denied-apps banner, registered with the repository by the
 * fragment in onCreate. A failure is logged as a warning and a snackbar is shown through the
 * peer's permissionsManager; start and success do nothing.
 */
package unnamed;

final class DismissDeniedAppsBannerCallback implements FutureCallback {
    final ConnectedAppsContentFragmentPeer peer;

    public DismissDeniedAppsBannerCallback(ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer) {
        this.peer = connectedAppsContentFragmentPeer;
    }

    @Override
    public final void onFailure(Object obj, Throwable th) {
        LogSupport.logWithCause(ConnectedAppsContentFragmentPeer.logger.atWarning(), "Failed to dismiss denied apps banner!", "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer$DismissDeniedAppsBannerCallback", "onFailure", '\u024d', "ConnectedAppsContentFragmentPeer.java", th);
        this.peer.permissionsManager.showSnackbar();
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onSuccess(Object obj, Object obj2) {
    }
}
