// Stand-in for the activity library's ActivityResultRegistry: request codes bound to launcher keys, kept across re-creation.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ActivityResultRegistry {
    public final Map<String, Integer> keyToRc = new HashMap<>();
    public final Map<Integer, String> rcToKey = new HashMap<>();
    /** Keys whose request was started and has no result yet. */
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    /** Results that came back while no callback was registered, by key. */
    public final Bundle pendingResults = new Bundle();

    public void bindRcKey(int requestCode, String key) {
        rcToKey.put(requestCode, key);
        keyToRc.put(key, requestCode);
    }

    /** The registry's state in the form the activity's context-available listener restores. */
    Bundle save() {
        Bundle state = new Bundle();
        state.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(keyToRc.values()));
        state.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(keyToRc.keySet()));
        state.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(launchedKeys));
        state.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(pendingResults));
        return state;
    }
}
