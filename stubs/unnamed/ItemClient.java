// Stand-in for a library client that fetches one item: only the members this app calls.
package unnamed;

public interface ItemClient {
    /** Fetches {@code item} in full. Fails with ItemNotFoundException where there is none. */
    FutureResult fetch(Object item);

    /** Fetches the item with {@code id}. Fails with ItemNotFoundException where there is none. */
    FutureResult fetchById(Object id);
}
