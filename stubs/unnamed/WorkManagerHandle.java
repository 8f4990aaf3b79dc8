// Stand-in for the work library's manager internals: only the members this app calls.
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.function.Consumer;

public final class WorkManagerHandle {
    public final WorkDatabase database;
    /** Stops a running work by its spec id. */
    public final Consumer<String> stopper;

    public WorkManagerHandle(WorkDatabase database, Consumer<String> stopper) {
        this.database = database;
        this.stopper = stopper;
    }
}
