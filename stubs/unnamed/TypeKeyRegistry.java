// Stand-in for the subscription framework's callback-type keys: only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Gives each callbacks class a process-wide int key and holds the current callbacks per key. */
public final class TypeKeyRegistry {
    public static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final KeyMap keysByType = new KeyMap();
    public final Map<Integer, Object> values = new HashMap<>();
}
