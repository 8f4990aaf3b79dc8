// Stand-in for the Play services client's failed-call exception: only the members this app calls.
package unnamed;

/** A remote call that failed with a status code. */
public final class RemoteCallException extends Exception {
    public final int statusCode;

    public RemoteCallException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
