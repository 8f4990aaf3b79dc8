// Stand-in for the account framework's selection change: only the members this app calls.
package unnamed;

public final class SelectionChange {
    public final SessionQuery accountId;
    public final SelectionState state;

    public SelectionChange(SessionQuery accountId, SelectionState state) {
        this.accountId = accountId;
        this.state = state;
    }
}
