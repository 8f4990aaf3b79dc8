package unnamed;

/**
 * What a tap on a row of the connected-apps list does: it opens the given destination (the app's
 * permissions) for the row's package, with the package as the screen's permission request. An app
 * that is not connected yet shows its own onboarding first where it has one.
 */
public final class ConnectedAppsActionsController {
    private final PermissionedAggregator launcher;

    /** {@code launcher} opens the screens for the fragment that shows the list. */
    public ConnectedAppsActionsController(PermissionedAggregator launcher) {
        this.launcher = launcher;
    }

    /** A row of an app that is not connected yet. */
    public void handlePrimaryClick(String packageName, int destinationId) {
        launcher.requestPermissionOrOnboard(packageName, destinationId);
    }

    /** A row of a connected app. */
    public void handleSecondaryClick(String packageName, int destinationId) {
        launcher.launchPermissionRequest(packageName, destinationId);
    }
}
