// Stand-in for a map-entry key filter: only the members this app calls.
package unnamed;

public class KeyFilter {
    /** The key each entry's key is compared with. */
    public final Object expected;

    public KeyFilter(Object expected) {
        this.expected = expected;
    }
}
