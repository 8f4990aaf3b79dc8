// Stand-in for a content provider fetch callback: only the members this app calls.
package unnamed;

public final class ProviderCallback {
    public final Object owner;
    public final ProviderKey key;

    public ProviderCallback(Object owner, ProviderKey key) {
        this.owner = owner;
        this.key = key;
    }
}
