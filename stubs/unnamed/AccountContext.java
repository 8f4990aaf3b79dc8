// Stand-in for the account framework's account context: only the members this app calls.
package unnamed;

/** The account a screen works for, with what is known about it. */
public final class AccountContext {
    public final SessionQuery accountId;
    public final AccountInfo accountInfo;
    public final AccountState state;
    public final Object extras;
    public final AccountOptions options;

    public AccountContext(SessionQuery accountId, AccountInfo accountInfo, AccountState state, Object extras, AccountOptions options) {
        this.accountId = accountId;
        this.accountInfo = accountInfo;
        this.state = state;
        this.extras = extras;
        this.options = options;
    }
}
