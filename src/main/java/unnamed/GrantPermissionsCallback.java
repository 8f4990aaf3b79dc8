/*
 * Handles the result of granting the permissions chosen on the request screen, and reads
 * everything through the peer; RequestPermissionsFragment registers it on the event bus in
 * onCreate. On failure it logs a warning and shows a snackbar on the allow button, leaving the
 * screen open. On success it logs, sets the activity result from the permissions model and
 * finishes the activity.
 */
package unnamed;

import android.app.Activity;

class GrantPermissionsCallback implements FutureCallback {
   final RequestPermissionsFragmentPeer peer;

   public GrantPermissionsCallback(RequestPermissionsFragmentPeer peer) {
      this.peer = peer;
   }

   @Override
   public final void onFailure(Object request, Throwable cause) {
      Void unusedRequest = (Void) request;
      String path = "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestPermissionsFragmentPeer$1";
      String method = "onFailure";
      LogApi logStatement = (LogApi) ((LogApi) ((LogApi) RequestPermissionsFragmentPeer.TAG.atWarning()).withCause(cause))
            .withInjectedLogSite(path, method, 111, "RequestPermissionsFragmentPeer.java");
      String packageName = this.peer.packageName;
      // packageName is set in RequestPermissionsFragment.onViewCreated; a null here throws
      // NullPointerException from getClass().
      packageName.getClass();
      logStatement.log("Granting permissions for %s failed!", packageName);
      AppDataHelper snackbar = this.peer.snackbar;
      snackbar.getClass();
      RequestPermissionsFragment fragment = this.peer.fragment;
      fragment.getClass();
      // Only the snackbar changes on failure, so the user can press allow again.
      snackbar.anchorSnackbar(fragment.requireView().findViewById(2131361950));
   }

   /**
    * Cancellation leaves the screen as it is.
    */
   @Override
   public final void onCancel() {
   }

   @Override
   public final void onSuccess(Object request, Object result) {
      Void unusedRequest = (Void) request;
      Void unusedResult = (Void) result;
      String path = "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestPermissionsFragmentPeer$1";
      String method = "onSuccess";
      LogApi logStatement = (LogApi) ((LogApi) RequestPermissionsFragmentPeer.TAG.atInfo())
            .withInjectedLogSite(path, method, 94, "RequestPermissionsFragmentPeer.java");
      String packageName = this.peer.packageName;
      packageName.getClass();
      logStatement.log("Granting permissions for %s succeeded!", packageName);
      Activity activity = this.peer.activity;
      activity.getClass();
      PermissionStateManager permissionsModel = this.peer.permissionsModel;
      permissionsModel.getClass();
      ImmutableIntSet requestablePermissions = permissionsModel.getRequestablePermissions();
      // With nothing requestable, the activity returns code 0 (RESULT_CANCELED). Otherwise it
      // returns -1 (RESULT_OK) with the request's groups the app now holds (those it held already
      // too), in the jetpack form when it asked in it; the jetpack set may be null.
      if (requestablePermissions.isEmpty()) {
         activity.setResult(0);
      } else {
         activity.setResult(-1, PermissionIntents.createGrantedResultIntent(permissionsModel.grantedOfRequest(activity.getIntent(), requestablePermissions), this.peer.jetpackPermissions));
      }

      // finish comes after setResult on both branches, so the result set here is the one delivered
      // to the caller.
      activity.finish();
   }
}
