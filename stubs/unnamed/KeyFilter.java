// Stand-in for a map-entry key filter: only the members this app calls.
package unnamed;

public final class KeyFilter {
    /** The key an entry must have. */
    public final Object expected;

    public KeyFilter(Object expected) {
        this.expected = expected;
    }
}
