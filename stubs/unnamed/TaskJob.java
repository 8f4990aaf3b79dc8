// Stand-in for the coroutine Job a work run gets: only the members this app calls.
package unnamed;

/** A fresh parentless job, so a run can be cancelled on its own. */
public final class TaskJob extends kotlinx.coroutines.JobImpl {
    public TaskJob() {
        super(null);
    }
}
