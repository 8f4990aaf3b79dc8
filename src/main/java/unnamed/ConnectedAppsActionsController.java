package unnamed;

/**
 * What a tap on a row of the connected-apps list does: it opens the given destination (the app's
 * permissions, or connecting it) for the row's package.
 */
public final class ConnectedAppsActionsController {
    private final BaseFragment3 fragment;

    /** {@code fragment} is the screen that shows the list. */
    public ConnectedAppsActionsController(BaseFragment3 fragment) {
        this.fragment = fragment;
    }

    /** A row of an app that is not connected yet. */
    public void handlePrimaryClick(String packageName, int destinationId) {
        open(packageName, destinationId);
    }

    /** A row of a connected app. */
    public void handleSecondaryClick(String packageName, int destinationId) {
        open(packageName, destinationId);
    }

    private void open(String packageName, int destinationId) {
        packageName.getClass();
        HealthDataUtils.findNavController(fragment.requireView())
                .navigate(destinationId, NavArgs.of(packageName).toBundle());
    }
}
