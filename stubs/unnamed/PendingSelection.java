// Stand-in for the account picker's pending selection: only the members this app calls.
package unnamed;

public final class PendingSelection {
    private final FutureResult result;

    public PendingSelection(FutureResult result) {
        this.result = result;
    }

    public FutureResult result() {
        return result;
    }
}
