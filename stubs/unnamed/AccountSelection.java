// Stand-in for the account framework's account selection: only the members this app calls.
package unnamed;

public final class AccountSelection {
    public final SessionQuery accountId;
    public final AccountInfo accountInfo;

    public AccountSelection(SessionQuery accountId, AccountInfo accountInfo) {
        this.accountId = accountId;
        this.accountInfo = accountInfo;
    }
}
