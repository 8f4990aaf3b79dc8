// Stand-in for the collection library's list partition view of a random-access list: only the members this app calls.
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** The chunks of a random-access list; they are random-access too. */
public final class RandomAccessListChunks extends ListChunks implements RandomAccess {
    public RandomAccessListChunks(List list) {
        super(list);
    }
}
