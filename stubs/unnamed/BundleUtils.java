// Stand-in for the saved-state library's bundle reader: only the members this app calls.
package unnamed;

import android.os.Bundle;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static boolean containsKey(Bundle bundle, String key) {
        return bundle.containsKey(key);
    }

    /** The bundle under {@code key}; throws when it is missing. */
    public static Bundle getBundle(Bundle bundle, String key) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        }
        return value;
    }
}
