// Stand-in for the collection library's range bound: only the members this app calls.
package unnamed;

/** One end of a {@link ValueRange}: the endpoint value, and whether the range includes it. */
@SuppressWarnings("rawtypes")
public abstract class RangeCut {
    final Comparable endpoint;
    final boolean closed;

    RangeCut(Comparable endpoint, boolean closed) {
        this.endpoint = java.util.Objects.requireNonNull(endpoint);
        this.closed = closed;
    }

    public Comparable endpoint() {
        return endpoint;
    }
}
