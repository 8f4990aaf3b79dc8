// Stand-in for the flag library's process-wide registry: only the members this app calls.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The one registry of the process; the listeners are told when stored flag values change. */
public final class Registry {
    private static final Registry INSTANCE = new Registry();

    /** Listeners, newest first where callers add at index 0; safe to change while iterated. */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    private Registry() {
    }

    public static Registry getInstance() {
        return INSTANCE;
    }
}
