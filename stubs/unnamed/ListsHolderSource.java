// Stand-in for the builder of a pair of lists: only the members this app calls.
package unnamed;

import java.util.List;

/** Collects the two lists a {@link ListsHolder} is made of; both must be set before building. */
public final class ListsHolderSource {
    public List first;
    public List second;

    public ListsHolderSource setFirst(List first) {
        this.first = first;
        return this;
    }

    public ListsHolderSource setSecond(List second) {
        this.second = second;
        return this;
    }
}
