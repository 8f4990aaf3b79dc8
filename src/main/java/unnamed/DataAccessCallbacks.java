/*
 * Handles the outcome of loading the data access screen's list. A success hands the list to the
 * peer's adapter. An error logs at severe level, hides one view and shows the error view's
 * controller. An empty result is ignored.
 */
package unnamed;

import com.google.android.apps.healthdata.data.ui.dataaccess.DataAccessFragment;
import com.google.android.apps.healthdata.shared.error.ErrorView;

public final class DataAccessCallbacks implements ResultCallback3 {
   final DataAccessFragmentPeer peer;

   public DataAccessCallbacks(DataAccessFragmentPeer peer) {
      this.peer = peer;
   }

   @Override
   public final void onEmpty() {
   }

   @Override
   public final void onError(Throwable error) {
      LogSupport.logWithCause(DataAccessFragmentPeer.LOGGER.atSevere(), "Load adapter data failed!", "com/google/android/apps/healthdata/data/ui/dataaccess/DataAccessFragmentPeer$DataAccessCallbacks", "onError", '\u00f3', "DataAccessFragmentPeer.java", error);
      DataAccessFragment fragment = this.peer.fragment;
      // 8 is View.GONE. The view is hidden before the error controller is shown, so the two do not
      // appear together.
      fragment.requireView().findViewById(2131362544).setVisibility(8);
      ((ErrorView)fragment.requireView().findViewById(2131362213)).getController().show();
   }

   @Override
   public final void onSuccess(Object result) {
      MixedItemAdapter adapter = this.peer.adapter;
      // The result must be an ImmutableList, otherwise the cast throws ClassCastException.
      ImmutableList items = (ImmutableList)result;
      adapter.setItems(items);
   }
}
