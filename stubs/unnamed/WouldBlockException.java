// Stand-in for the failure of a read that would block: only the members this app calls.
package unnamed;

public final class WouldBlockException extends Exception {
    public WouldBlockException(String message) {
        super(message);
    }
}
