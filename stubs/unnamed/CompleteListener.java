// Stand-in for the Play services OnCompleteListener: only the members this app calls.
package unnamed;

/** Hears that a task completed, successfully or not. */
public interface CompleteListener {
    void onComplete(PendingTask task);
}
