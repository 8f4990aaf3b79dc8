// Stand-in for the lifecycle library's ViewModel: only the members this app calls.
package unnamed;

/** State that lives as long as its owner's scope; cleared once when the scope ends. */
public abstract class ScopedModel {
    private boolean cleared;

    /** Called once, when the owning store is cleared. */
    protected void onCleared() {
    }

    public final void clear() {
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }
}
