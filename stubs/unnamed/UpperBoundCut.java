// Stand-in for the collection library's range bound: only the members this app calls.
package unnamed;

/** An upper bound that includes its endpoint: the range ends at the value itself. */
@SuppressWarnings("rawtypes")
public final class UpperBoundCut extends RangeCut {
    public UpperBoundCut(Comparable endpoint) {
        super(endpoint, true);
    }

    UpperBoundCut(Comparable endpoint, boolean closed) {
        super(endpoint, closed);
    }
}
