/*
 * Receives the outcome of granting the additional permissions. On success it logs, then finishes
 * the activity: with result code 0 when nothing is left to request, otherwise with -1 and an
 * intent built from the granted part of the request. On failure it logs a warning with the cause
 * and anchors a snackbar to the Allow button, leaving the activity open.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class RequestPermissionsCallback implements FutureCallback {
    final RequestAdditionalPermissionsPeer peer;

    public RequestPermissionsCallback(RequestAdditionalPermissionsPeer peer) {
        this.peer = peer;
    }

    @Override
    public final void onSuccess(Object o, Object result) {
        ClassLookup classLookup = RequestAdditionalPermissionsPeer.LOGGER;
        LogApi api = (LogApi) ((LogApi) classLookup.atInfo()).withInjectedLogSite("", "onSuccess", 86, "RequestAdditionalPermissionsFragmentPeer.java");
        RequestAdditionalPermissionsPeer peer = this.peer;
        api.log("Granting additional permissions for %s succeeded!", peer.permissionGroup);
        Activity activityB = peer.activity;
        activityB.getClass();
        PermissionStateManager psm = peer.model;
        psm.getClass();
        ImmutableIntSet additionalPermissions = psm.getRequestableAdditionalPermissions();
        // Example: an empty requestable set finishes with RESULT_CANCELED (0) and no data; a set
        // with any entries finishes with RESULT_OK (-1).
        if (additionalPermissions.isEmpty()) {
            activityB.setResult(0);
        } else {
            // grantedOfRequest receives the activity's original request intent and the requestable
            // set, and its result becomes the payload of the granted-result intent.
            activityB.setResult(-1, PermissionIntents.createGrantedResultIntent(psm.grantedOfRequest(activityB.getIntent(), additionalPermissions), null));
        }
        activityB.finish();
    }

    @Override
    public final void onPending() {
    }

    @Override
    public final void onFailure(Object voi, Throwable t) {
        ClassLookup classLookup = RequestAdditionalPermissionsPeer.LOGGER;
        LogApi api = (LogApi) ((LogApi) ((LogApi) classLookup.atWarning()).withCause(t)).withInjectedLogSite("", "onFailure", 104, "RequestAdditionalPermissionsFragmentPeer.java");
        RequestAdditionalPermissionsPeer peer = this.peer;
        api.log("Granting additional permissions for %s failed!", peer.permissionGroup);
        AppDataHelper appDataHelper = peer.appDataHelper;
        appDataHelper.getClass();
        RequestAdditionalPermissionsFragment fragmentB = peer.fragment;
        fragmentB.getClass();
        View allowButton = fragmentB.requireView().findViewById(R.id.request_permissions_allow_button);
        appDataHelper.anchorSnackbar(allowButton);
    }

}
