// Stand-in for a library lookup that fetches an item in full or only by its id, chosen per key: only the members this app calls.
package unnamed;

import java.util.function.Function;
import java.util.function.Predicate;

public final class ItemLookup {
    /** Gives the client both fetches go through; asked again for each lookup. */
    public final Provider<ItemClient> clients;
    /** Gives, for a query's key, what {@link #fullFetchAllowed} decides on. */
    public final Function<Object, Object> keyInfo;
    /** True where the item may be fetched in full; otherwise only its id is used. */
    public final Predicate<Object> fullFetchAllowed;

    public ItemLookup(Provider<ItemClient> clients, Function<Object, Object> keyInfo, Predicate<Object> fullFetchAllowed) {
        this.clients = clients;
        this.keyInfo = keyInfo;
        this.fullFetchAllowed = fullFetchAllowed;
    }
}
