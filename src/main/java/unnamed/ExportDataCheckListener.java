/*
 * Routes a checked change on a compound button to one of several actions, chosen by kind. The
 * types behind primary and secondary depend on kind and are cast inside each branch, so a listener
 * built with the wrong pair fails with ClassCastException only when the box is toggled. Kind 0
 * drives the export dialog's select-all box. Kinds 1 to 6 call into filter or permission code, and
 * any other value falls to the request-permissions branch.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Optional;

import java.util.ArrayList;

public final class ExportDataCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object secondary;
    /**
     * Fixed at construction; it picks the switch branch for every change this listener receives.
     */
    private final int kind;
    public final Object primary;

    public ExportDataCheckListener(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean checked) {
        int i;
        switch (this.kind) {
            case 1:
                // Only checking a filter has an effect. Unchecking leaves selectedFilter as it was
                // and posts no event.
                if (checked) {
                    AppFilter helper = (AppFilter) this.primary;
                    AppFiltersFragmentPeer fragment = (AppFiltersFragmentPeer) this.secondary;
                    AppFilterSelectedEvent eventLogger =
                            new AppFilterSelectedEvent(helper);
                    // The filter is stored on the fragment peer before the event is posted with
                    // the toggled box as its source.
                    fragment.selectedFilter = Optional.of(helper);
                    Preconditions2.post(eventLogger, checkBox);
                }
                break;
            case 3:
                PermissionRowViews.applyHistoryReadState((ActionsController) this.secondary,
                        (HistoryReadPermissionItem) this.primary,
                        checked);
                break;
            case 0:
                ExportDataDialogPeer peer = (ExportDataDialogPeer) this.primary;

                // Every item is replaced with a copy carrying the new state before any box is
                // touched, so the category listeners fired in the next loop see the finished list.
                for(int index = 0; index < peer.items.size(); ++index) {
                    ArrayList view = peer.items;
                    view.set(index, ((ExportDataSelectionItem)view.get(index)).withSelected(checked));
                }

                // The select-all item is set directly to the clicked state rather than derived
                // from the items.
                peer.selectAllItem = peer.selectAllItem.withSelected(checked);

                // Each box is looked up by its item's checkBoxId in the dialog view. Setting it
                // fires that box's category listener whenever its state actually changes, and that
                // listener re-derives the select-all state and label from the list updated above.
                for(i = 0; i < peer.items.size(); ++i) {
                    View root = (View)this.secondary;
                    Object entry = peer.items.get(i);
                    ExportDataSelectionItem exportItem = (ExportDataSelectionItem)entry;
                    CheckBox selectAllItem = root.findViewById(exportItem.checkBoxId);
                    selectAllItem.setChecked(exportItem.selected);
                }
                break;
            case 4:
                ActionsItem sharedPreferences = (ActionsItem) this.secondary;
                String packageName = sharedPreferences.appInfo.packageName;
                ((ActionsController) this.primary).setAutoRevokeEnabled(packageName, checked);
                break;
            case 2:
                PermissionViewHolder.applyChecked((ActionsController) this.secondary,
                        (BackgroundReadPermissionItem) this.primary,
                        checked);
                break;
            case 5:
                BackgroundReadPermissionViewHolder.applyCheckedState((ActionsController) this.primary,
                        (BackgroundReadPermissionItem2) this.secondary,
                        checked);
                break;
            case 6:
                HistoryReadPermissionViewHolder.applyPermissionState((ActionsController) this.primary,
                        (HistoryReadPermissionItem2) this.secondary,
                        checked);
                break;
            default:
                RequestPermissionsFragmentPeer requestPeer = (RequestPermissionsFragmentPeer) ((ActionsController) this.primary).peer;
                PermissionStateManager permissionStateManager = requestPeer.permissionsModel;
                // getClass serves only as a null check on the model before its denied set is used.
                permissionStateManager.getClass();
                PermissionGroup permissionGroup =
                        ((PermissionItem2) this.secondary).permissionGroup;
                // Checking removes the group from the denied set and unchecking adds it, so the
                // set holds the groups the user turned off.
                if (checked) {
                    permissionStateManager.deniedPermissions.remove(permissionGroup);
                } else {
                    permissionStateManager.deniedPermissions.add(permissionGroup);
                }

                // After the set changes, an event is logged and the allow button is refreshed from
                // the model.
                permissionStateManager.eventLogger.logEvent(ImmediateFuture.NULL,
                        "KEY_REQUEST_PERMISSIONS_GET_ADAPTER_DATA");
                requestPeer.updateAllowButtonState();
                break;
        }
    }

    // Same as the three-argument form, with the two objects given in reverse order.
    public ExportDataCheckListener(Object secondary, Object primary, int kind, byte[] marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
