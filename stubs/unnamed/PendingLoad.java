// Stand-in for the subscription framework's running load: only the members this app calls.
package unnamed;

public final class PendingLoad {
    public final FutureResult future;

    public PendingLoad(FutureResult future) {
        this.future = future;
    }
}
