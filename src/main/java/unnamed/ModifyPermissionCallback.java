/*
 * Handles the result of a permission change. Success and pending do nothing. On failure it logs at
 * severe, shows a snackbar through the peer's helper and passes the adapter its own current items
 * again.
 */
package unnamed;

class ModifyPermissionCallback implements FutureCallback {
    final ManagePermissionsFragmentPeer peer;

    public ModifyPermissionCallback(ManagePermissionsFragmentPeer managePermissionsFragmentPeer) {
        this.peer = managePermissionsFragmentPeer;
    }

    @Override
    public final void onSuccess(Object param, Object result) {
    }

    @Override
    public final void onFailure(Object param, Throwable throwable) {
        LogSupport.logWithCause(ManagePermissionsFragmentPeer.logger.atSevere(), "Failed to modify permission!", "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ManagePermissionsFragmentPeer$1", "onFailure", 'r', "ManagePermissionsFragmentPeer.java", throwable);
        ManagePermissionsFragmentPeer peer = this.peer;
        peer.toaster.showSnackbar();
        MixedItemAdapter adapter = peer.adapter;
        // Hands the adapter its own current items again, so the list is rebuilt from the stored
        // items.
        adapter.setItems(adapter.getItems());
    }

    @Override
    public final void onPending() {
    }
}
