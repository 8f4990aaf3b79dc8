// Stand-in for the flags library's declarative registration list: only the members this app calls.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Config packages registered for file-backed flags, by package name. */
public final class FlagRegistry {
    private final Map<String, Object> registrations = new HashMap<>();

    public synchronized void register(String configPackage, Object registration) {
        registrations.put(configPackage, registration);
    }

    public static Map<String, Object> loadRegistrations(FlagRegistry registry) {
        synchronized (registry) {
            return Collections.unmodifiableMap(new HashMap<>(registry.registrations));
        }
    }
}
