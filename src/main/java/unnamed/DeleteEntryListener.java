package unnamed;

import android.app.Fragment;
import android.content.DialogInterface;

/**
 * The delete button of the delete-entry confirmation dialog: asks the screens above the dialog
 * to delete the entry.
 */
public final class DeleteEntryListener implements DialogInterface.OnClickListener {
    private final PeriodDialogPeer peer;
    private final Fragment dialogFragment;

    public DeleteEntryListener(PeriodDialogPeer peer, Fragment dialogFragment) {
        this.peer = peer;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EntryDetails details = peer.entryDetails;
        Preconditions2.sendEvent(new DeleteDataPointEvent(details.labelKey, details.descriptionKey), dialogFragment);
    }
}
