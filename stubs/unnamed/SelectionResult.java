// Stand-in for the account framework's selection result: only the members this app calls.
package unnamed;

public final class SelectionResult {
    public final SessionQuery accountId;
    public final SelectionState state;
    public final AccountInfo accountInfo;
    public final Object extras;
    public final SelectionOptions options;

    public SelectionResult(SessionQuery accountId, SelectionState state, AccountInfo accountInfo, Object extras, SelectionOptions options) {
        this.accountId = accountId;
        this.state = state;
        this.accountInfo = accountInfo;
        this.extras = extras;
        this.options = options;
    }

    /**
     * A result that carries an intent to start (in {@link #extras}) rather than a chosen account;
     * a null state is the default one.
     */
    public SelectionResult(SessionQuery accountId, AccountInfo accountInfo, SelectionState state, Object extras, SelectionOptions options) {
        this(accountId, state == null ? SelectionState.DEFAULT : state, accountInfo, extras, options);
    }
}
