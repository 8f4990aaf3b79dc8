/*
 * Handles the result of the asynchronous load that fills the additional-permissions list. On
 * success it hands the loaded items to the peer's adapter and recomputes whether Allow is enabled.
 * On error it logs at severe level, hides both buttons and the list, and shows the load error view
 * instead; onPending does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.shared.error.ErrorView;

class AdapterDataCallback implements ResultCallback3 {
    final RequestAdditionalPermissionsPeer peer;

    public AdapterDataCallback(RequestAdditionalPermissionsPeer peer) {
        this.peer = peer;
    }

    @Override
    public final void onError(Throwable t) {
        ClassLookup classLookup = RequestAdditionalPermissionsPeer.LOGGER;
        LogSupport.logWithCause(classLookup.atSevere(), "Load adapter data failed!", "", "onError", '~', "RequestAdditionalPermissionsFragmentPeer.java", t);
        RequestAdditionalPermissionsPeer peer = this.peer;
        RequestAdditionalPermissionsFragment fragmentA = peer.fragment;
        fragmentA.getClass();
        // requireView throws IllegalStateException if the fragment has no view when the failure
        // arrives.
        View view = fragmentA.requireView();
        view.findViewById(R.id.request_permissions_allow_button).setVisibility(View.GONE);
        view.findViewById(R.id.request_permissions_cancel_button).setVisibility(View.GONE);
        view.findViewById(R.id.request_additional_permissions_recycler_view).setVisibility(View.GONE);
        ErrorView errorView = view.findViewById(R.id.request_additional_permissions_load_error_view);
        errorView.controller().show();
    }

    @Override
    public final void onSuccess(Object result) {
        RequestAdditionalPermissionsPeer peer = this.peer;
        MixedItemAdapter mixedItemAdapter = peer.adapter;
        // The cast expects the load to yield an ImmutableList; any other result type throws
        // ClassCastException here.
        ImmutableList items = (ImmutableList) result;
        mixedItemAdapter.getClass();
        mixedItemAdapter.setItems(items);
        // Allow's enabled state is recomputed from the permission model once the new items are in
        // the adapter.
        peer.refreshAdditionalButton();
    }

    @Override
    public final void onPending() {
    }

}
