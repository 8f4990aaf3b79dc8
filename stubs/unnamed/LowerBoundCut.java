// Stand-in for the collection library's range bound: only the members this app calls.
package unnamed;

/** A lower bound that includes its endpoint: the range starts at the value itself. */
@SuppressWarnings("rawtypes")
public final class LowerBoundCut extends RangeCut {
    public LowerBoundCut(Comparable endpoint) {
        super(endpoint, true);
    }
}
