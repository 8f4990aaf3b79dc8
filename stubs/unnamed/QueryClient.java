// Stand-in for the flag-configuration client behind the app's server-side flags: only the members this app calls.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the flag values the configuration service delivered, by package and flag name. No such
 * service runs on this host, so nothing is delivered unless set here, and flags keep their defaults.
 */
public final class QueryClient {
    private final Map<String, String> overrides = new ConcurrentHashMap<>();

    /** The delivered value of {@code name} in {@code packageName}, or null. */
    public String lookup(String packageName, String name) {
        return overrides.get(packageName + "/" + name);
    }

    public void setOverride(String packageName, String name, String value) {
        overrides.put(packageName + "/" + name, value);
    }
}
