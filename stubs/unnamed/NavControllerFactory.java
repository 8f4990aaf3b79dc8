// Stand-in for the navigation library's NavHostFragment.findNavController(fragment).
package unnamed;

import android.app.Fragment;
import android.view.View;

public final class NavControllerFactory {
    private NavControllerFactory() {}

    /** The controller of the nearest host among the fragment and its parents, or else of its view. */
    public static NavController forFragment(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavigationHostFragment host) {
                return host.getController();
            }
        }
        for (View v = fragment.getView(); v != null; v = v.getParent() instanceof View parent ? parent : null) {
            if (v.getTag(NavController.VIEW_TAG) instanceof NavController controller) {
                return controller;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
