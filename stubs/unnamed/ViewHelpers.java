// Stand-in for the material library's view utilities: only the members this app calls.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Adds {@code listener} to the tree observer of {@code view}, if the view has one. */
    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
