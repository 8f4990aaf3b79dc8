// Stand-in for the account framework's account state: only the members this app calls.
package unnamed;

public final class AccountState {
    public final boolean valid;

    public AccountState(boolean valid) {
        this.valid = valid;
    }
}
