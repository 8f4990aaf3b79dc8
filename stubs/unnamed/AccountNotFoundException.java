// Stand-in for the account framework's missing-account failure: only the members this app calls.
package unnamed;

public final class AccountNotFoundException extends RuntimeException {
    public AccountNotFoundException(String message) {
        super(message);
    }
}
