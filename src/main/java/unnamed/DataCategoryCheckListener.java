/*
 * Handles a checked change on one data-category box in the export dialog. It stores a copy of that
 * category's item with the new state in the peer's shared list and re-derives the select-all item
 * from the whole list. It then sets the select-all box's label and checked state to match. The
 * peer's selectAllListener must already be set (onCreateDialog does this) before any category box
 * is toggled.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;


import java.util.ArrayList;

public final class DataCategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Resources resources;
    public final int position;
    /**
     * Captured when the dialog was built. Only its selected flag is replaced later; its category
     * and box id are reused as they are.
     */
    public final ExportDataSelectionItem item;
    public final ExportDataDialogPeer peer;
    public final View view;


    public DataCategoryCheckListener(ExportDataDialogPeer peer, int position, ExportDataSelectionItem item, View view, Resources resources) {
        this.peer = peer;
        this.position = position;
        this.item = item;
        this.view = view;
        this.resources = resources;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ExportDataDialogPeer peer = this.peer;
        ArrayList items =
                peer.items;

        // Writes over the slot at position with a copy of the captured item. The copy differs only
        // in its selected flag, so the list order and box ids are unchanged.
        items.set(this.position,
                item.withSelected(isChecked));
        boolean isAnyChecked = items.stream().anyMatch(new PredicateSelector(5));
        // The select-all item becomes unselected when any item matches the predicate, and selected
        // when none does.
        if (isAnyChecked) {
            peer.selectAllItem = peer.selectAllItem.withSelected(false);
        } else {
            peer.selectAllItem = peer.selectAllItem.withSelected(true);
        }


        Resources res = this.resources;
        View root = this.view;
        boolean selectAll = peer.selectAllItem.selected;
        CheckBox selectAllBox = (CheckBox) root.findViewById(R.id.export_select_all_check_box);
        // The label text follows the derived select-all state, using one of two string resources.
        if (selectAll) {
            String label = res.getString(2132017542);
            selectAllBox.setText(label);
        } else {
            String label = res.getString(2132017548);
            selectAllBox.setText(label);
        }

        // Detaching the listener keeps the select-all callback from running while the box is set
        // from code, since that callback would overwrite every item with this value. The same
        // listener is reattached right after.
        selectAllBox.setOnCheckedChangeListener(null);
        selectAllBox.setChecked(selectAll);
        selectAllBox.setOnCheckedChangeListener(peer.selectAllListener);
    }
}
