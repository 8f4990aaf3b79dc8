// Stand-in for an index-to-value lookup: only the members this app calls.
package unnamed;

public interface IndexedLookup {
    Object get(int index);
}
