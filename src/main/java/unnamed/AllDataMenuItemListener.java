/*
 * Reacts to a menu item click on the all-data screen in one of three ways, picked by the action
 * code given at construction: 0 takes the shared Accumulator out of selection mode, 1 puts it into
 * selection mode, and any other code opens a delete-confirmation dialog. Every path writes
 * straight into the Accumulator's public fields and returns true, so the click counts as handled.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataFragment;

/** Handles menu item clicks on the all data screen. */
public final class AllDataMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final Accumulator peer;

    private final int action;

    public AllDataMenuItemListener(Accumulator peer, int action) {
        this.action = action;
        this.peer = peer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (action) {
            case 0: // Leave selection mode.
                peer.normalMode = true;
                peer.selectionMode = false;
                // refreshState runs after the two mode flags change but before the three
                // visibility fields do, so at that moment it sees the new flags alongside the old
                // visibilities.
                peer.refreshState();
                peer.actionBarVisibility = View.GONE;
                peer.checkBoxVisibility = View.GONE;
                peer.bottomBarVisibility = View.GONE;
                // The adapter may be null, in which case the item refresh is skipped and only the
                // fields change.
                if (peer.adapter != null) {
                    peer.adapter.refreshItems();
                }
                return true;
            case 1: // Enter selection mode.
                peer.normalMode = false;
                peer.selectionMode = true;
                peer.refreshState();
                peer.actionBarVisibility = View.VISIBLE;
                peer.checkBoxVisibility = View.VISIBLE;
                peer.bottomBarVisibility = View.VISIBLE;
                if (peer.adapter != null) {
                    peer.adapter.refreshItems();
                }
                return true;
            default:
                // Any action code other than 0 or 1 lands here; the request carries only whether
                // everything is selected, copied from peer.selectAll.
                DeleteDataRequest request;
                if (peer.selectAll) {
                    request =
                            DeleteDataRequest.builder().setAllSelected(true).build();
                } else {
                    request =
                            DeleteDataRequest.builder().setAllSelected(false).build();
                }
                DeleteDataConfirmationDialogFragment dialog =
                        new DeleteDataConfirmationDialogFragment();
                // The dialog's arguments are initialized before the request is stored in them.
                ComponentManager.initializeArguments(dialog);
                ComponentManager.setArgument(dialog, request);
                AllDataFragment fragment = peer.fragment;
                ViewTransformPeer.applyCompactLayout(
                        dialog,
                        fragment.fragmentManager(),
                        "FRAGMENT_TAG_DELETE_DATA_CONFIRMATION_DIALOG",
                        fragment.requireContext());
                return true;
        }
    }
}
