package unnamed;

import android.widget.CompoundButton;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataPermissionTitleView;

/**
 * The check box of one data type on the all-data screen: records whether the type is selected for
 * deletion in the screen's peer (the binder's host).
 */
public final class PermissionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final MultiViewBinder binder;
    private final HealthDataType dataType;
    private final AllDataPermissionTitleView row;

    public PermissionCheckedListener(MultiViewBinder binder, HealthDataType dataType, AllDataPermissionTitleView row) {
        this.binder = binder;
        this.dataType = dataType;
        this.row = row;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Accumulator peer = (Accumulator) binder.host;
        if (peer.showAll && !checked) {
            // Every row showed as checked: from now on each row shows its own state, so the other
            // types stay selected.
            for (Object code : peer.selectedTypes.keySet()) {
                peer.selectedTypes.put(code, true);
            }
            peer.showAll = false;
        }
        peer.selectedTypes.put(dataType.code, checked);
        // "Select all" holds only while no type is left out.
        peer.selectAll = !peer.selectedTypes.containsValue(false);
        peer.onSelectionChanged();
        row.peer().bind(dataType, peer.showAll || checked, peer.checkBoxVisibility);
    }
}
