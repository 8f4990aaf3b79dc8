// Stand-in for the live-data observer: only the members this app calls.
package unnamed;

public interface StateObserver {
    void onChanged(Object state);
}
