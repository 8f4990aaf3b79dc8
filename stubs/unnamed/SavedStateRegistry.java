// Stand-in for the saved-state library's SavedStateRegistry: named bundles saved with an activity and handed back once after it is re-created.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class SavedStateRegistry {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    private final Map<String, Supplier<Bundle>> providers = new LinkedHashMap<>();
    private Bundle restored;

    /** Saves {@code provider}'s bundle under {@code key} with the activity's state. */
    public void registerSavedStateProvider(String key, Supplier<Bundle> provider) {
        if (providers.putIfAbsent(key, provider) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }

    /** The bundle saved under {@code key}, once: a second call returns null. */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    void restore(Bundle savedInstanceState) {
        Bundle saved = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
        restored = saved == null ? null : new Bundle(saved);
    }

    void save(Bundle outState) {
        Bundle all = restored == null ? new Bundle() : new Bundle(restored);
        for (Map.Entry<String, Supplier<Bundle>> provider : providers.entrySet()) {
            all.putBundle(provider.getKey(), provider.getValue().get());
        }
        if (!all.isEmpty()) {
            outState.putBundle(KEY, all);
        }
    }
}
