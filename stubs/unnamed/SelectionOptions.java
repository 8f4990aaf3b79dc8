// Stand-in for the account framework's selection options: only the members this app calls.
package unnamed;

public final class SelectionOptions {
    public final boolean allowNone;

    public SelectionOptions(boolean allowNone) {
        this.allowNone = allowNone;
    }
}
