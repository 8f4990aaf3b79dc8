// Stand-in for the metrics library's app-exit preferences: only the members this app calls.
package unnamed;

/** Where the last recorded app exit is kept: a Provider of SharedPreferences. */
public final class AppExitStore {
    public final Provider preferences;

    public AppExitStore(Provider preferences) {
        this.preferences = preferences;
    }
}
