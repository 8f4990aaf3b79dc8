/*
 * Reacts to the end of the permission-list load that RequestPermissionsFragment subscribes in
 * onViewCreated, and reads or changes screen state only through the shared peer. A failure is
 * logged and the screen's content is replaced by the error view. A success does one of two things.
 * It moves to the additional-permissions fragment when filterGrantedReadDataTypes finds nothing in
 * the declared permissions, some read type is already granted and additional permissions are
 * declared. Otherwise it puts the loaded items into the peer's adapter and refreshes the allow
 * button.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.RequestPermissionsActivity;
import com.google.android.apps.healthdata.shared.error.ErrorView;

class AdapterDataCallback2 implements ResultCallback3 {
   final RequestPermissionsFragmentPeer peer;

   public AdapterDataCallback2(RequestPermissionsFragmentPeer peer) {
      this.peer = peer;
   }

   @Override
   public final void onError(Throwable cause) {
      String path = "com/google/android/apps/healthdata/permissions/ui/requestpermissions/phone/RequestPermissionsFragmentPeer$3";
      String method = "onError";
      LogSupport.logWithCause(RequestPermissionsFragmentPeer.TAG.atSevere(), "Load adapter data failed!",
            path, method, '\u00aa', "RequestPermissionsFragmentPeer.java", cause);
      RequestPermissionsFragment fragment = this.peer.fragment;
      // getClass() is a null check here: a null fragment throws NullPointerException before any
      // view lookup.
      fragment.getClass();
      // requireView throws IllegalStateException when the view is gone, so this must run while the
      // fragment's view exists.
      View view = fragment.requireView();
      int viewId = 2131361950;
      // 8 is View.GONE; these ids are the ones RequestPermissionsFragment uses for the allow
      // button, the cancel button and the list, so none of them can be used over a list that never
      // loaded.
      view.findViewById(viewId).setVisibility(8);
      viewId = 2131362043;
      view.findViewById(viewId).setVisibility(8);
      viewId = 2131362544;
      view.findViewById(viewId).setVisibility(8);
      viewId = 2131362213;
      ((ErrorView) view.findViewById(viewId)).errorComponent().show();
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onAdapterLoaded(Object data) {
      // data must be the ImmutableList of adapter items; any other type fails with
      // ClassCastException.
      ImmutableList items = (ImmutableList) data;
      RequestPermissionsFragmentPeer peer = this.peer;
      PermissionStateManager permissionsModel = peer.permissionsModel;
      permissionsModel.getClass();
      ImmutableIntSet declaredPermissions = permissionsModel.declaredPermissionsCache;
      declaredPermissions.getClass();
      // Routing to the additional page needs all three checks to hold; if any one fails, control
      // falls through to filling the list.
      if (PermissionStateManager.filterGrantedReadDataTypes(declaredPermissions).isEmpty()) {
         permissionsModel.getClass();
         ImmutableIntSet grantedReadTypes = permissionsModel.grantedReadDataTypePermissionsCache;
         // A null cache of granted read types counts as empty, which sends the flow to the list.
         if (!(grantedReadTypes == null ? EmptyImmutableSet.EMPTY : grantedReadTypes).isEmpty()) {
            permissionsModel.getClass();
            if (!permissionsModel.getDeclaredAdditionalPermissions().isEmpty()) {
               RequestPermissionsActivity activity = peer.activity;
               activity.getClass();
               FragmentTransactionState fragmentManager = activity.getSupportFragmentManager();
               PendingTransaction transaction = new PendingTransaction(fragmentManager);
               String packageName = peer.packageName;
               packageName.getClass();
               transaction.replace(android.R.id.content, RequestAdditionalPermissionsFragment.newInstance(packageName));
               transaction.commit();
               // Returning skips filling the adapter, since the content area now shows the
               // additional-permissions fragment for the same package.
               return;
            }
         }
      }

      MixedItemAdapter adapter = peer.adapter;
      adapter.getClass();
      // Items are set before updateAllowButtonState, which reads the model's requestable
      // permissions rather than the items.
      adapter.setItems(items);
      peer.updateAllowButtonState();
   }
}
