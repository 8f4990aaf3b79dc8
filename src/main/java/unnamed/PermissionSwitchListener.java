/*
 * Reacts to a permission switch by granting or revoking that one group for the package held by the
 * fragment peer stored in holder.tag. Either way it calls the peer repository's PermissionManager,
 * ties two cached data keys to the returned future, logs the future under an event id and routes
 * it to one of the peer's callbacks.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * A {@link CompoundButton.OnCheckedChangeListener} that grants or revokes a permission group for
 * an app when its switch is toggled.
 */
public final class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PermissionItem item;
    public final ActionsController holder;
    public final boolean isAllowAll;
    public final boolean isRevoke;

    public PermissionSwitchListener(
            ActionsController holder, PermissionItem permissionItem, boolean isAllowAll, boolean isRevoke) {
        this.holder = holder;
        this.item = permissionItem;
        this.isAllowAll = isAllowAll;
        this.isRevoke = isRevoke;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PermissionItem permissionItem = item;
        ActionsController holder = this.holder;
        // An unchecked switch revokes; a checked one grants.
        if (!z) {
            boolean allowAll = isAllowAll;
            ManagePermissionsFragmentPeer peer = (ManagePermissionsFragmentPeer) holder.tag;
            Repository callbacks = peer.callbackRegistry;
            // These getClass() calls throw NullPointerException for a missing registry, repository
            // or package name before any permission change starts.
            callbacks.getClass();
            DataEntryDetailViewPeer controller = peer.repository;
            controller.getClass();
            String str = peer.packageName;
            str.getClass();
            // Only the row's own group is revoked, wrapped as a one-element list.
            ImmutableList disconnect = ImmutableList.of(permissionItem.permissionGroup);
            FutureResult disconnect1 = ((PermissionManager) controller.dataClient).revokePermissions(str, disconnect);
            ((Registry2) controller.valueView).invalidate(disconnect1, "MANAGE_PERMISSIONS_GET_ADAPTER_DATA");
            ((Registry2) controller.valueView).invalidate(disconnect1, "GET_CONNECTED_APPS");
            ((CardBinder) controller.eventLogger).track(164727, disconnect1);
            // Allow-all and revoke-style toggles report to the revoke callback (it drops additional
            // access once no read is left). Any other revoke reports to the same callback as a grant.
            callbacks.observe(OnboardingLauncher.wrap(disconnect1), (allowAll || isRevoke) ? peer.revokeCallback : peer.modifyCallback);
            return;
        }
        ManagePermissionsFragmentPeer peer = (ManagePermissionsFragmentPeer) holder.tag;
        Repository callbacks = peer.callbackRegistry;
        callbacks.getClass();
        DataEntryDetailViewPeer controller = peer.repository;
        controller.getClass();
        String str = peer.packageName;
        str.getClass();
        ImmutableList connect = ImmutableList.of(permissionItem.permissionGroup);
        FutureResult connect1 = ((PermissionManager) controller.dataClient).grantPermissions(str, connect);
        ((CardBinder) controller.eventLogger).track(164725, connect1);
        ((Registry2) controller.valueView).invalidate(connect1, "MANAGE_PERMISSIONS_GET_ADAPTER_DATA");
        ((Registry2) controller.valueView).invalidate(connect1, "GET_CONNECTED_APPS");
        // A grant always reports to modifyCallback, whatever isAllowAll and isRevoke say.
        callbacks.observe(OnboardingLauncher.wrap(connect1), peer.modifyCallback);
    }

}
