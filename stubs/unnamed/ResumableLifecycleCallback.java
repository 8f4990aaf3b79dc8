// Stand-in for the Play services lifecycle callback that also hears onResume: only the members this app calls.
package unnamed;

public interface ResumableLifecycleCallback extends LifecycleHelperCallback {
    void onResume();
}
