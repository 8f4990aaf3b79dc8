/*
 * Item click handler for a dialog list: it forwards the clicked position to the configured click
 * listener along with the holder's dialog interface, then dismisses that dialog only when
 * dismissOnClick is false.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    final AlertDialogController params;
    final DialogController dialogHolder;

    public DialogItemClickListener(AlertDialogController params, DialogController dialogHolder) {
        this.params = params;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DialogInterface.OnClickListener listener = this.params.onClickListener;
        listener.onClick(this.dialogHolder.dialogInterface, position);
        if (!this.params.dismissOnClick) {
            this.dialogHolder.dialogInterface.dismiss();
        }
    }
}
