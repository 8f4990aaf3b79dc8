// Stand-in for the UI framework's navigation-controller provider of a fragment: only the members this app calls.
package unnamed;

import android.app.Fragment;

/**
 * Gives the NavController a fragment navigates with: the one a {@link NavHostObserver} bound to
 * it (the root screen, whose host is its child), or else that of the host the fragment is shown in.
 */
public final class NavControllerSource implements Provider {
    private final Fragment fragment;
    private NavController bound;

    public NavControllerSource(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Binds the controller of a navigation host the fragment owns. */
    public void bind(NavController controller) {
        this.bound = controller;
    }

    @Override
    public NavController get() {
        return bound != null ? bound : NavControllerFactory.forFragment(fragment);
    }
}
