// Stand-in for a library query of one item: only the members this app calls.
package unnamed;

public final class ItemQuery {
    /** Selects whether the item may be fetched in full (see ItemLookup). */
    public final Object key;
    /** The item asked for. */
    public final Object item;
    /** The item's id, used when it may not be fetched in full. */
    public final Object itemId;

    public ItemQuery(Object key, Object item, Object itemId) {
        this.key = key;
        this.item = item;
        this.itemId = itemId;
    }
}
