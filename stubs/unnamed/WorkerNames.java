// Stand-in for the work library's helper that names the worker a run belongs to.
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerNames {
    private WorkerNames() {}

    /** The worker's class name (the first of the run's tags). */
    public static String workerName(WorkerParameters params) {
        return params.tags.iterator().next();
    }
}
