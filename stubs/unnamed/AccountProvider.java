// Stand-in for the account library's registration of one account type: only the members this app calls.
package unnamed;

/** An account type (e.g. "com.google") and what the app registered for it. */
public final class AccountProvider {
    public final String accountType;
    public final Object value;

    public AccountProvider(String accountType, Object value) {
        this.accountType = accountType;
        this.value = value;
    }
}
