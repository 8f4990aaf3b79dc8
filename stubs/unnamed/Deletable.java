// Stand-in for a trace-span closing helper: only the members this app calls.
package unnamed;

public final class Deletable {
    private Deletable() {
    }

    /** Closes {@code span}; a failure while closing is added to {@code error} when there is one. */
    public static void closeSpan(ResourceHandle span, Throwable error) {
        try {
            span.close();
        } catch (Throwable closeError) {
            if (error == null) {
                throw closeError;
            }
            error.addSuppressed(closeError);
        }
    }
}
