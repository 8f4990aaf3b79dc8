// Stand-in for the saved-state library's bundle factory: only the members this app calls.
package unnamed;

import android.os.Bundle;

public final class BundleSupport {
    private BundleSupport() {
    }

    /** A new, empty saved-state bundle. */
    public static Bundle createBundle() {
        return new Bundle();
    }
}
