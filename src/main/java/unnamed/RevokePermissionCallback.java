package unnamed;

import java.util.concurrent.Executor;

/**
 * Handles the result of revoking a permission. On success it starts a follow-up task for the same
 * package and sends its result to the peer's revoke-additional callback. On failure it logs, shows
 * a snackbar and passes the adapter its current items again. Pending does nothing.
 */
class RevokePermissionCallback implements FutureCallback {
    final ManagePermissionsFragmentPeer peer;

    public RevokePermissionCallback(ManagePermissionsFragmentPeer managePermissionsFragmentPeer) {
        this.peer = managePermissionsFragmentPeer;
    }

    @Override
    public final void onSuccess(Object param, Object result) {
        ManagePermissionsFragmentPeer peer = this.peer;
        Repository repository = peer.callbackRegistry;
        DataEntryDetailViewPeer dataEntryDetailViewPeer = peer.repository;
        String str = peer.packageName;
        // Gets the application info for the peer's package, then transforms it asynchronously with
        // MultiFunction2 on the executor kept in statusView. The revoke result itself is not used.
        FutureResult future = Futures.transformAsync(((PermissionManager) dataEntryDetailViewPeer.dataClient).getApplicationInfo(str), new MultiFunction2(dataEntryDetailViewPeer, str, 8), (Executor) dataEntryDetailViewPeer.statusView);
        // The chained future is wrapped and listened to through the peer's registry, so its
        // outcome reaches revokeAdditionalCallback.
        repository.listen(new OnboardingLauncher(future), peer.revokeAdditionalCallback);
    }

    @Override
    public final void onFailure(Object param, Throwable throwable) {
        LogSupport.logWithCause(ManagePermissionsFragmentPeer.logger.atSevere(), "Failed to revoke permission!", "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ManagePermissionsFragmentPeer$2", "onFailure", '\u008d', "ManagePermissionsFragmentPeer.java", throwable);
        ManagePermissionsFragmentPeer peer = this.peer;
        peer.toaster.showSnackbar();
        MixedItemAdapter adapter = peer.adapter;
        // Same recovery as a failed modify: the adapter receives its current list again.
        adapter.setItems(adapter.getItems());
    }

    @Override
    public final void onPending() {
    }
}
