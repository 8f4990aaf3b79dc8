// Stand-in for the saved-state library's bundle writer functions: only the members this app calls.
package unnamed;

import android.os.Bundle;

public final class BundleWriter {
    private BundleWriter() {
    }

    public static void putString(Bundle target, String key, String value) {
        target.putString(key, value);
    }

    public static void putBundle(Bundle target, String key, Bundle value) {
        SavedStateBundles.putBundle(target, key, value);
    }
}
