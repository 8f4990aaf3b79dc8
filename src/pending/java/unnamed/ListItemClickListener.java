/*
 * Handles a tap on a multi-choice alert list. It copies the row's checked state into the dialog's
 * checkedItems array when one exists, then forwards the index and state to the dialog's checkbox
 * listener.
 */
package unnamed;

import android.support.v7.app.AlertController$RecycleListView;
import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AlertDialogController dialog;
    final DialogController dialogHolder;
    final AlertController$RecycleListView listView;

    public ListItemClickListener(AlertDialogController dialog, AlertController$RecycleListView listView, DialogController dialogHolder) {
        this.dialog = dialog;
        this.listView = listView;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int which, long id) {
        AlertDialogController dialog = this.dialog;
        boolean[] checkedItems = dialog.checkedItems;
        if (checkedItems != null) {
            checkedItems[which] = this.listView.isItemChecked(which);
        }

        // The listener reads the checked state from the list view itself, so it runs even when
        // checkedItems is null.
        dialog.checkboxClickListener.onClick(this.dialogHolder.dialogInterface, which, this.listView.isItemChecked(which));
    }
}
