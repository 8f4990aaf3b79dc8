// Stand-in for the throwables helper: only the members this app calls.
package unnamed;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    /** Throws {@code t} unchanged when unchecked, otherwise wrapped in a RuntimeException. */
    public static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
