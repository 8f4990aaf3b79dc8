// Stand-in for the saved-state library's bundle writer: only the members this app calls.
package unnamed;

import android.os.Bundle;

public final class SavedStateBundles {
    private SavedStateBundles() {
    }

    public static void putBundle(Bundle target, String key, Bundle value) {
        target.putBundle(key, value);
    }
}
