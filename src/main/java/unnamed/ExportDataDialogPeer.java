/*
 * Holds the export dialog's selection state, shared by the fragment and its check listeners. items
 * is a mutable list of immutable entries, changed by setting whole elements at an index.
 * selectAllItem is replaced the same way, and selectAllListener stays null until onCreateDialog
 * sets it. Every category and the select-all item start selected.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;

public final class ExportDataDialogPeer {
    public final ExportDataDialogFragment fragment;
    public final ClickListener2 eventLogger;
    public final ViewTransformPeer helper;
    /**
     * Its index order is the position each DataCategoryCheckListener writes to, and list entries
     * are swapped, never edited in place.
     */
    public final ArrayList items;
    public CompoundButton.OnCheckedChangeListener selectAllListener = null;
    /**
     * Has no category; its box id ties it to the dialog's select-all check box.
     */
    public ExportDataSelectionItem selectAllItem = new ExportDataSelectionItem(Optional.empty(), true, R.id.export_select_all_check_box);

    public ExportDataDialogPeer(ExportDataDialogFragment fragment, ClickListener2 eventLogger, ViewTransformPeer helper) {

        // Six categories in fixed order: activity, body measurements, sleep, vitals, cycle
        // tracking and nutrition, each paired with its own box id and starting selected.
        ExportDataSelectionItem[] categoryItems =
                new ExportDataSelectionItem[]{ExportDataSelectionItem.of(DataCategory.ACTIVITY, R.id.export_current_activity_data_check_box), ExportDataSelectionItem.of(
                        DataCategory.BODY_MEASUREMENTS, R.id.export_current_body_measurement_data_check_box), ExportDataSelectionItem.of(
                        DataCategory.SLEEP, R.id.export_current_sleep_data_check_box), ExportDataSelectionItem.of(DataCategory.VITALS,
                        R.id.export_current_vitals_data_check_box), ExportDataSelectionItem.of(DataCategory.CYCLE_TRACKING,
                        R.id.export_current_cycle_tracking_data_check_box), ExportDataSelectionItem.of(DataCategory.NUTRITION,
                        R.id.export_current_nutrition_data_check_box)};
        Preconditions2.checkNonnegative(6, "arraySize");
        // The list is pre-sized through computeArraySize and then filled in array order.
        ArrayList list = new ArrayList(NumericUtils.computeArraySize(11L));
        Collections.addAll(list, categoryItems);
        this.items = list;

        this.fragment = fragment;
        this.eventLogger = eventLogger;
        this.helper = helper;
    }
}
