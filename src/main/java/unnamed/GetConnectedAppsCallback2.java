/*
 * Receives the result of loading connected apps for one peer. On success it stores the list and
 * refreshes the menu item; on failure it logs the error with its cause; on cancellation it does
 * nothing.
 */
package unnamed;

final class GetConnectedAppsCallback2 implements ResultCallback3 {
   final ConnectedAppsFragmentPeer peer;

   public GetConnectedAppsCallback2(ConnectedAppsFragmentPeer peer) {
      this.peer = peer;
   }

   @Override
   public final void onFailure(Throwable error) {
      LogSupport.logWithCause(ConnectedAppsFragmentPeer.LOGGER.f(), "Load connected apps failed!",
            "com/google/android/apps/healthdata/permissions/ui/connectedapps/phone/ConnectedAppsFragmentPeer$GetConnectedAppsCallback",
            "onError", '\u0096', "ConnectedAppsFragmentPeer.java", error);
   }

   @Override
   public final void onSuccess(Object value) {
      ConnectedAppsFragmentPeer peer = this.peer;
      // The value must be an ImmutableList, or this cast throws before the menu is touched.
      peer.connectedApps = (ImmutableList)value;
      peer.updateMenuVisibility();
   }

   @Override
   public final void onCancel() {
   }
}
