/*
 * Receives the result of loading the permission list. On success it replaces the fragment peer's
 * adapter items. On failure it logs a warning, hides the list and shows the fragment's error view.
 * onStart does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.ManagePermissionsFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;

class LoadAdapterCallback implements ResultCallback3 {
    final ManagePermissionsFragmentPeer peer;

    public LoadAdapterCallback(ManagePermissionsFragmentPeer managePermissionsFragmentPeer) {
        this.peer = managePermissionsFragmentPeer;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be an ImmutableList. It becomes the adapter's whole item list.
        MixedItemAdapter adapter = this.peer.adapter;
        adapter.setItems((ImmutableList) result);
    }

    @Override
    public final void onError(Throwable throwable) {
        LogSupport.logWithCause(ManagePermissionsFragmentPeer.logger.atWarning(), "Load adapter data failed!", "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ManagePermissionsFragmentPeer$4", "onError", '\u00af', "ManagePermissionsFragmentPeer.java", throwable);
        ManagePermissionsFragment fragment = this.peer.fragment;
        View view = fragment.requireView();
        // Visibility 8 is View.GONE. It hides the view with the same id that getRecyclerView
        // returns, and the ErrorView's peer then shows the error state. requireView throws if the
        // fragment has no view.
        view.findViewById(2131362544).setVisibility(8);
        ((ErrorView) view.findViewById(2131362213)).peer().showError();
    }
}
