// Stand-in for a handler of registered components: only the members this app calls.
package unnamed;

public interface ComponentHandler {
    FutureResult handle(ComponentEntry entry);
}
