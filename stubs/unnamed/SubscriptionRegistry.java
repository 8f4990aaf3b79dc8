// Stand-in for the subscription framework's per-screen registry: only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SubscriptionRegistry {
    /** One {@link Subscription} per callbacks class. */
    public final Map<Object, Object> subscriptions = new HashMap<>();
    public final TypeKeyRegistry typeKeys = new TypeKeyRegistry();
}
