// Stand-in for a scoped singleton holder of the UI framework: only the members this app calls.
package unnamed;

public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
