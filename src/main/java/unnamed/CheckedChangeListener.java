package unnamed;

import android.widget.CompoundButton;

import java.util.Optional;

/**
 * Check-box and switch listeners of the app's screens, one per kind:
 * <ul>
 *   <li>4: the "all apps" chip of the app filters: checking it clears the selected filter;
 *   <li>5 and 6: the check box of the delete-data and disconnect-and-delete dialogs: its state is
 *       read when the dialog's button is clicked, so a change has nothing to do yet;
 *   <li>7: the "allow all" switch of the manage-permissions screen: on grants every permission
 *       the screen lists, off asks to remove them all (and, optionally, the app's data);
 *   <li>8: the "allow all" switch of the permission request: allows or denies every permission
 *       the app asks for, and updates the list and the allow button.
 * </ul>
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final Object target;
    private final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 4: {
                if (isChecked) {
                    ((AppFiltersFragmentPeer) target).selectedFilter = Optional.empty();
                    Preconditions2.post(new AppFilterUnselectedEvent(), button);
                }
                return;
            }
            case 5:
            case 6:
                return;
            case 7: {
                ManagePermissionsFragmentPeer peer = ((PeerBundle) target).peer;
                // Turning "allow all" off asks first: the disconnect-and-delete dialog (a child of
                // the screen) sends DisconnectEvent, and DeleteAppDataEvent if its box is ticked;
                // cancel sends CancelEvent, which rebinds the rows so the switch shows on again.
                if (!isChecked) {
                    DisconnectAndDeleteDialogFragment dialog = new DisconnectAndDeleteDialogFragment();
                    ComponentManager.putArguments(dialog, ((PeerBundle) target).data.appInfo);
                    ViewTransformPeer.applyCompactLayout(dialog, peer.fragment.getChildManager(),
                            "FRAGMENT_TAG_DISCONNECT_AND_DELETE", peer.fragment.requireContext());
                    return;
                }
                for (Object item : peer.adapter.getItems()) {
                    if (item instanceof PermissionItem) {
                        new PermissionSwitchListener(peer.rowObserver, (PermissionItem) item, true, false)
                                .onCheckedChanged(button, isChecked);
                    }
                }
                return;
            }
            case 8: {
                RequestPermissionsFragmentPeer peer = (RequestPermissionsFragmentPeer) ((ActionsController) target).peer;
                PermissionStateManager model = peer.permissionsModel;
                if (isChecked) {
                    model.deniedPermissions.clear();
                } else if (model.declaredPermissionsCache != null) {
                    model.deniedPermissions.addAll(PermissionStateManager.filterGrantedReadDataTypes(model.declaredPermissionsCache));
                }
                model.eventLogger.log(ImmediateFuture.NULL, "KEY_REQUEST_PERMISSIONS_GET_ADAPTER_DATA");
                peer.updateAllowButtonState();
                return;
            }
            default:
                throw new IllegalStateException("No checked-change listener of kind " + kind);
        }
    }
}
