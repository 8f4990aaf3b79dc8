/*
 * Holds one shared IndexedCallback, built with argument 7, for reuse.
 */
package unnamed;

public final class SharedConstants2 {
    public static final IndexedCallback DEFAULT = new IndexedCallback(7);
}
