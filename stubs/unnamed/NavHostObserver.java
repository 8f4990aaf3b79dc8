// Stand-in for the UI framework's observer that ties a navigation host to its owner's navigation client: only what this app calls.
package unnamed;

/**
 * Added to a new {@link NavigationHostFragment}'s lifecycle: once the host is created (its graph is
 * set), the navigation client's controller source is bound to the host's controller.
 */
public final class NavHostObserver implements LifecycleObserver {
    private final PlayServicesClient client;
    private final NavigationHostFragment navHost;

    /** {@code kind} 0 (the only one the app uses): bind the client to the host. */
    public NavHostObserver(PlayServicesClient client, NavigationHostFragment navHost, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown navigation host observer kind " + kind);
        }
        this.client = client;
        this.navHost = navHost;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (client.source instanceof NavControllerSource source) {
            source.bind(navHost.getController());
        }
    }
}
