/*
 * Receives the result of loading the connected-apps list, which the fragment subscribes to in
 * onViewCreated and onResume. Both outcomes hide the loading view first. Success stores the list
 * on the peer and rebuilds the adapter items with updateList; failure logs a warning, hides the
 * recycler view and shows the error view.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.shared.error.ErrorView;

final class GetConnectedAppsCallback implements ResultCallback3 {
    final ConnectedAppsContentFragmentPeer peer;

    public GetConnectedAppsCallback(ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer) {
        this.peer = connectedAppsContentFragmentPeer;
    }

    @Override
    public final void onError(Throwable th) {
        ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer = this.peer;
        connectedAppsContentFragmentPeer.getLoadingView().getPeer().hide();
        LogSupport.logWithCause(ConnectedAppsContentFragmentPeer.logger.atWarning(), "Load connected apps failed!", "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsContentFragmentPeer$GetConnectedAppsCallback", "onError", '\u025e', "ConnectedAppsContentFragmentPeer.java", th);
        ConnectedAppsContentFragment fragment = connectedAppsContentFragmentPeer.fragment;
        View view = fragment.requireView().findViewById(R.id.recycler_view);
        // 8 is View.GONE, so the list takes no layout space while the error view is shown.
        int i = 8;
        view.setVisibility(i);
        ((ErrorView) fragment.requireView().findViewById(R.id.error_view)).getPeer().show();
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onSuccess(Object obj) {
        ConnectedAppsContentFragmentPeer connectedAppsContentFragmentPeer = this.peer;
        // The result must be an ImmutableList, or the cast throws. It is stored before updateList
        // so later rebuilds can reuse it without another load.
        ImmutableList connectedApps = (ImmutableList) obj;
        connectedAppsContentFragmentPeer.getLoadingView().getPeer().hide();
        connectedAppsContentFragmentPeer.connectedApps = connectedApps;
        connectedAppsContentFragmentPeer.updateList();
    }
}
