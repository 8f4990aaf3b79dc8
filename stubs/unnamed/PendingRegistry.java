// Stand-in for the futures library's registry of pending keys: only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PendingRegistry {
    public final Object lock = new Object();
    /** Guarded by {@link #lock}. */
    public final Map<Object, Object> pending = new HashMap<>();
}
