package unnamed;

import java.util.Objects;

/**
 * Handles the result of revoking an app's additional access. A success whose result is Boolean
 * true shows a confirmation snackbar on the fragment's view. A failure logs at severe and shows
 * the helper's snackbar. Pending does nothing.
 */
class RevokeAdditionalAccessCallback implements FutureCallback {
    final ManagePermissionsFragmentPeer peer;

    public RevokeAdditionalAccessCallback(ManagePermissionsFragmentPeer managePermissionsFragmentPeer) {
        this.peer = managePermissionsFragmentPeer;
    }

    @Override
    public final void onSuccess(Object param, Object result) {
        // Objects.equals with the boxed true means a null or false result shows nothing.
        if (Objects.equals(result, true)) {
            AppDataHelper appDataHelper = this.peer.toaster;
            // The helper's data field must be a BaseFragment3 that has a view, or the cast or
            // requireView throws.
            SnackbarBuilder.make(((BaseFragment3) appDataHelper.data).requireView(), 2132017200, -1).show();
        }
    }

    @Override
    public final void onFailure(Object param, Throwable throwable) {
        LogSupport.logWithCause(ManagePermissionsFragmentPeer.logger.atSevere(), "Failed to revoke additional access permissions!", "com/google/android/apps/healthdata/permissions/ui/managepermissions/phone/ManagePermissionsFragmentPeer$3", "onFailure", '\u00a1', "ManagePermissionsFragmentPeer.java", throwable);
        this.peer.toaster.showSnackbar();
    }

    @Override
    public final void onPending() {
    }
}
