// Stand-in for a registered component with its pending work: only the members this app calls.
package unnamed;

public final class ComponentEntry {
    public final Object component;
    public final FutureResult future;

    public ComponentEntry(Object component, FutureResult future) {
        this.component = component;
        this.future = future;
    }
}
