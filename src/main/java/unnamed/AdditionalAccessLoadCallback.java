/*
 * Receives the result of loading the additional-access list. A successful load hands the
 * AdditionalPermissionItems rows to the peer's adapter. A failure logs a warning and replaces the
 * fragment's scrolling content with its error view. onComplete does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.permissions.ui.additionalaccess.AdditionalAccessFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;

class AdditionalAccessLoadCallback implements ResultCallback3 {
    final AdditionalAccessFragmentPeer peer;

    public AdditionalAccessLoadCallback(AdditionalAccessFragmentPeer peer) {
        this.peer = peer;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onResult(Object obj) {
        MixedItemAdapter adapter = this.peer.adapter;
        AdditionalPermissionItems items = (AdditionalPermissionItems) obj;
        adapter.getClass();
        adapter.setItems(items.items);
    }

    @Override
    public final void onError(Throwable th) {
        LogSupport.logWithCause(AdditionalAccessFragmentPeer.LOGGER.warning(), "Load adapter data failed!", "com/google/android/apps/healthdata/permissions/ui/additionalaccess/AdditionalAccessFragmentPeer$3", "onError", '\u0118', "AdditionalAccessFragmentPeer.java", th);
        AdditionalAccessFragment fragment = this.peer.fragment;
        fragment.getClass();
        // requireView throws if the fragment has no view, so an error can only be shown while the
        // fragment's view exists.
        View view = fragment.requireView();
        // Sets the list's visibility to View.GONE (8) before the error view is shown, so the list
        // is not displayed together with the error.
        view.findViewById(R.id.scrolling_recycler_view_content).setVisibility(8);
        ErrorView errorView = (ErrorView) view.findViewById(R.id.error_view);
        errorView.peer().showError();
    }
}
