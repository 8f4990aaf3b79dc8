// Stand-in for the core library's listener registries (Consumer-based callbacks): only the members this app calls.
package unnamed;

import java.util.function.Consumer;

/** Where a component registers a callback to hear its events. */
public interface CallbackRegistry {
    void register(Consumer<Object> callback);
}
