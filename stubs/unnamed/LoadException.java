// Stand-in for the subscription framework's load failure wrapper: only the members this app calls.
package unnamed;

public final class LoadException extends Exception {
    public LoadException(Throwable cause) {
        super(cause);
    }
}
