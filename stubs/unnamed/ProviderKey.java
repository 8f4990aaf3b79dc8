// Stand-in for a content provider lookup key: only the members this app calls.
package unnamed;

public final class ProviderKey {
    public final String authority;

    public ProviderKey(String authority) {
        this.authority = authority;
    }
}
