// Stand-in for the account library's invalid-account exception: only the members this app calls.
package unnamed;

/** An account id that the account state does not know. */
public final class InvalidSessionException extends RuntimeException {
    public InvalidSessionException(Throwable cause) {
        super("Invalid account", cause);
    }
}
