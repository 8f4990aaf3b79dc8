package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that closes its dialog: kind 12 is the cancel button of the disconnect-and-delete
 * dialog, kind 11 the confirm button of the disconnect dialog (the dialog's owner acts on the
 * result when the dialog goes away).
 */
public final class DialogButtonAction implements DialogInterface.OnClickListener {
    private final int kind;

    public DialogButtonAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
