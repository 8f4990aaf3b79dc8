// Stand-in for the account framework's account options: only the members this app calls.
package unnamed;

public final class AccountOptions {
    /** Whether the screen may be shown without a selected account. */
    public final boolean allowNoAccount;

    public AccountOptions(boolean allowNoAccount) {
        this.allowNoAccount = allowNoAccount;
    }
}
