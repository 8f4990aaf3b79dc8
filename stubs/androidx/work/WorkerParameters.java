// Stand-in for the work library's WorkerParameters: what one run of a worker is given.
package androidx.work;

import java.util.Set;
import java.util.UUID;
import unnamed.WorkData;

public final class WorkerParameters {
    /** The id of the enqueued work this run belongs to (the same for every run of periodic work). */
    public final UUID id;
    public final WorkData inputData;
    /** The worker's class name and, for unique work, its unique name. */
    public final Set<String> tags;

    public WorkerParameters(UUID id, WorkData inputData, Set<String> tags) {
        this.id = id;
        this.inputData = inputData;
        this.tags = tags;
    }
}
