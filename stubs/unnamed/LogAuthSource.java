// Stand-in for the logging library's optional auth override source: only the member this app calls.
package unnamed;

public interface LogAuthSource {
    /** The auth spec to log with (a {@link LogAuthSpec}), or null for none. */
    FutureResult authSpec();
}
