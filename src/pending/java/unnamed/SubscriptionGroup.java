/*
 * Groups handles, tokens and states, all typed Object so that each constructor can supply its own
 * kinds. The no-argument form starts with empty hash sets and a hash map. The other form takes
 * token and handle sources and wraps this group in a StateTable. hasActiveState scans the state
 * values for an active entry.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class SubscriptionGroup {
    public boolean active;
    public final Object handles;
    public final Object tokens;

    public final Object states;

    public SubscriptionGroup() {
        handles = new HashSet<>();
        tokens = new HashSet<>();
        states = new HashMap<>();
    }

    // True if any tracked state reports itself active.
    public final boolean hasActiveState() {
        // states must be a Map whose values are GroupEntry objects, otherwise these casts throw
        // ClassCastException.
        Collection collection = ((Map) states).values();
        if (collection.isEmpty()) {
            return false;
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (((GroupEntry) iterator.next()).isActive()) {
                return true;
            }
        }
        return false;
    }

    public SubscriptionGroup(TokenSource tokens, HandleSource handles) {
        // The StateTable gets this before tokens and handles are assigned, so if its constructor
        // reads either field it sees null.
        states = new StateTable(this);
        this.tokens = tokens;
        this.handles = handles;
    }
}
