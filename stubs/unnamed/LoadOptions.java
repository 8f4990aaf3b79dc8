// Stand-in for the image loading library's Options: only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Named options of one load, handed to the model loaders. */
public final class LoadOptions {
    private final Map<String, Object> values = new HashMap<>();

    public LoadOptions set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name) {
        return values.get(name);
    }
}
