// Stand-in for the Kotlin runtime's growable list (a list builder): only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class GrowableList<E> extends ArrayList<E> {
    /** A list holding {@code initial}'s elements; null gives an empty list. */
    public GrowableList(Collection<? extends E> initial) {
        if (initial != null) {
            addAll(initial);
        }
    }
}
