// Stand-in for a query that is running: only the members this app calls.
package unnamed;

/** The rows of a query, once read. */
public final class PendingQuery {
    public final FutureResult rows;

    public PendingQuery(FutureResult rows) {
        this.rows = rows;
    }
}
