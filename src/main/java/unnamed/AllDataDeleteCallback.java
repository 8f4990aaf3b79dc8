package unnamed;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataFragment;

/**
 * Hears how a deletion of the all-data screen's checked types ended: on success the screen leaves
 * its selection mode and the "data deleted" dialog offers to see the data; on failure the
 * "couldn't delete" dialog offers to try again (which the screen handles as
 * {@link DialogButtonEvent}).
 */
public final class AllDataDeleteCallback implements FutureCallback {
    private final Accumulator peer;

    public AllDataDeleteCallback(Accumulator peer) {
        this.peer = peer;
    }

    @Override
    public void onSuccess(Object param, Object result) {
        peer.updateState();
        show(new AllDataSecondaryDialogFragment(), "FRAGMENT_TAG_DELETION_SUCCESSFUL");
    }

    @Override
    public void onFailure(Object param, Throwable t) {
        Accumulator.logger.atSevere().withCause(t).log("Error deleting data");
        show(new AllDataPrimaryDialogFragment(), "FRAGMENT_TAG_DELETION_FAILED");
    }

    private void show(BaseFragment3 dialog, String tag) {
        ComponentManager.initializeArguments(dialog);
        AllDataFragment fragment = peer.fragment;
        ViewTransformPeer.applyCompactLayout(dialog, fragment.getFragmentManager(), tag, fragment.getContainerId());
    }
}
