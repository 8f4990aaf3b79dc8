// Stand-in for the collection library's Range: only the members this app calls.
package unnamed;

/** The values between two bounds, each included or not; a missing bound is unbounded. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ValueRange {
    public final Comparable lower;
    public final boolean lowerClosed;
    public final Comparable upper;
    public final boolean upperClosed;
    /** The upper bound as a cut; null when the range has no upper bound. */
    public final UpperBoundCut upperBound;

    public ValueRange(Comparable lower, boolean lowerClosed, Comparable upper, boolean upperClosed) {
        if (lower != null && upper != null && lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("Invalid range: " + lower + " > " + upper);
        }
        this.lower = lower;
        this.lowerClosed = lowerClosed;
        this.upper = upper;
        this.upperClosed = upperClosed;
        this.upperBound = upper == null ? null : new UpperBoundCut(upper, upperClosed);
    }

    /** The range between two cuts, each bound included as its cut says. */
    public ValueRange(LowerBoundCut lowerBound, UpperBoundCut upperBound) {
        this(lowerBound.endpoint, lowerBound.closed, upperBound.endpoint, upperBound.closed);
    }

    /** The lower endpoint; throws if the range has no lower bound. */
    public Comparable getStart() {
        if (lower == null) {
            throw new IllegalStateException("range unbounded on this side");
        }
        return lower;
    }

    /** True for a range like [v, v) or (v, v]: no value lies in it. */
    public boolean isEmpty() {
        return lower != null && upper != null && lower.compareTo(upper) == 0 && !(lowerClosed && upperClosed);
    }

    public boolean contains(Comparable value) {
        if (lower != null) {
            int c = value.compareTo(lower);
            if (c < 0 || (c == 0 && !lowerClosed)) {
                return false;
            }
        }
        if (upper != null) {
            int c = value.compareTo(upper);
            if (c > 0 || (c == 0 && !upperClosed)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return (lower == null ? "(-\u221e" : (lowerClosed ? "[" : "(") + lower) + ".."
                + (upper == null ? "+\u221e)" : upper + (upperClosed ? "]" : ")"));
    }
}
