/*
 * Handles the result of a grant that comes before the additional-permissions page, with the same
 * failure handling as GrantPermissionsCallback. On success it records an interim answer on the
 * activity. It then swaps the content area to RequestAdditionalPermissionsFragment for the same
 * package, and the activity keeps running instead of finishing.
 */
package unnamed;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;

import java.util.Set;

class GrantPermissionsFollowUpCallback implements FutureCallback {
   final RequestPermissionsFragmentPeer peer;

   public GrantPermissionsFollowUpCallback(RequestPermissionsFragmentPeer peer) {
      this.peer = peer;
   }

   @Override
   public final void onFailure(Object request, Throwable cause) {
      Void unusedRequest = (Void) request;
      String path = "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestPermissionsFragmentPeer$2";
      String method = "onFailure";
      LogApi logStatement = (LogApi) ((LogApi) ((LogApi) RequestPermissionsFragmentPeer.TAG.atWarning()).withCause(cause))
            .withInjectedLogSite(path, method, 136, "RequestPermissionsFragmentPeer.java");
      String packageName = this.peer.packageName;
      // packageName is set in RequestPermissionsFragment.onViewCreated; a null here throws
      // NullPointerException.
      packageName.getClass();
      logStatement.log("Granting permissions for %s failed!", packageName);
      AppDataHelper snackbar = this.peer.snackbar;
      snackbar.getClass();
      RequestPermissionsFragment fragment = this.peer.fragment;
      fragment.getClass();
      // On failure the additional page is not opened; the user stays on this screen with a
      // snackbar anchored to the allow button.
      snackbar.anchorSnackbar(fragment.requireView().findViewById(2131361950));
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onSuccess(Object request, Object result) {
      Void unusedRequest = (Void) request;
      Void unusedResult = (Void) result;
      String path = "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestPermissionsFragmentPeer$2";
      String method = "onSuccess";
      LogApi logStatement = (LogApi) ((LogApi) RequestPermissionsFragmentPeer.TAG.atInfo())
            .withInjectedLogSite(path, method, 123, "RequestPermissionsFragmentPeer.java");
      String packageName = this.peer.packageName;
      packageName.getClass();
      logStatement.log("Granting permissions for %s succeeded!", packageName);
      RequestPermissionsActivity activity = this.peer.activity;
      // grantedOfRequest below gets an empty set, where GrantPermissionsCallback passes the
      // model's requestable permissions.
      activity.getClass();
      // Until the additional page answers, the client's answer is what this page granted (Cancel
      // or Back there keep it).
      activity.answerSoFar(PermissionIntents.createGrantedResultIntent(
          this.peer.permissionsModel.grantedOfRequest(activity.getIntent(), Set.of()), this.peer.jetpackPermissions));
      FragmentTransactionState fragmentManager = activity.getSupportFragmentManager();
      PendingTransaction transaction = new PendingTransaction(fragmentManager);
      // peer.packageName is passed without a new check; it was already null-checked earlier in
      // this method.
      transaction.replace(android.R.id.content, RequestAdditionalPermissionsFragment.newInstance(this.peer.packageName));
      transaction.commit();
   }
}
