/*
 * Reports the result of deleting a data entry. Each outcome is logged and then answered with a new
 * dialog fragment, shown through the peer fragment's fragment manager under a tag naming that
 * outcome; the pending state does nothing.
 */
package unnamed;

import com.google.android.apps.healthdata.data.ui.dataentries.DataEntriesFragment;

/** A callback that observes when a delete is completed. */
public final class DeleteCallback implements FutureCallback {
  final DataEntriesFragmentPeer peer;

  public DeleteCallback(DataEntriesFragmentPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void onFailure(Object param, Throwable throwable) {
    // Logs the failure message together with its cause and a fixed log site.
    LogSupport.logWithCause(DataEntriesFragmentPeer.logger.f(), "Error deleting data point",
        "com/google/android/apps/healthdata/data/ui/dataentries/DataEntriesFragmentPeer$DeleteCallback",
        "onFailure",
        '\u0220',
        "DataEntriesFragmentPeer.java",
        throwable);

    // A new dialog is created and its arguments initialized on each failure before
    // applyCompactLayout is given it with the fragment manager and context.
    ThemedDialogFragment dialogFragment = new ThemedDialogFragment();
    ComponentManager.initializeArguments(dialogFragment);

    DataEntriesFragment fragment = peer.fragment;
    ViewTransformPeer.applyCompactLayout(dialogFragment, fragment.fragmentManager(), "FRAGMENT_TAG_DELETION_FAILED", fragment.requireContext());
  }

  @Override
  public final void onSuccess(Object param, Object result) {
    ((LogApi) ((LogApi) DataEntriesFragmentPeer.logger.d())
        .withInjectedLogSite("com/google/android/apps/healthdata/data/ui/dataentries/DataEntriesFragmentPeer$DeleteCallback",
            "onSuccess", 534, "DataEntriesFragmentPeer.java")).log("Success deleting data point");

    // Same steps with the success dialog class and its own tag.
    ThemedDialogFragmentAlt dialogFragment = new ThemedDialogFragmentAlt();
    ComponentManager.initializeArguments(dialogFragment);

    DataEntriesFragment fragment = peer.fragment;
    ViewTransformPeer.applyCompactLayout(dialogFragment, fragment.fragmentManager(), "FRAGMENT_TAG_DELETION_SUCCESSFUL", fragment.requireContext());
  }

  @Override
  public final void onPending() {}
}
