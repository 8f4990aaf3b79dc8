// Stand-in for the navigation library's NavigatorProvider name cache: navigator class -> its @NavigatorName.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NavigatorNames {
    public static final Map<Class<?>, String> CACHE = new ConcurrentHashMap<>();

    private NavigatorNames() {}
}
