// Stand-in for the multimap interface's key view: only the member this app calls.
package unnamed;

/** Values grouped under keys. */
public interface KeyedSource<K> {
    /** Each key that has values, once, in insertion order. */
    Iterable<K> keys();
}
