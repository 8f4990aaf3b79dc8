// Stand-in for the UI data-source framework's invalidation side of the change registry: only the members this app calls.
package unnamed;

/** Tells whoever shows the content under a key to reload it once a write's future is done. */
public interface Registry2 {
    void invalidate(Object future, Object key);
}
