// Stand-in for the work library's worker wrapper: only the members this app calls.
package unnamed;

import androidx.work.WorkerParameters;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Runs one work spec's worker. The pieces come in a CardBinder built with the work constructor:
 * configuration, task executors, foreground processor, database, spec and tags.
 */
public final class WorkRunner {
    public final CardBinder binder;
    public final Object executors;
    public final WorkSpec workSpec;

    public WorkRunner(CardBinder binder) {
        this.binder = binder;
        this.executors = binder.layout;
        this.workSpec = (WorkSpec) binder.clickCallbacks;
    }

    public WorkId getWorkId() {
        return new WorkId(workSpec.id, workSpec.generation);
    }

    /** Runs the worker and waits for it; true when it asked to be retried. */
    public boolean run() throws Exception {
        WorkConfiguration configuration = (WorkConfiguration) binder.icon;
        WorkerFactory worker = configuration.workerFactory.apply(workSpec.workerClassName);
        WorkerParameters params = new WorkerParameters(UUID.fromString(workSpec.id), workSpec.input, new HashSet<>((List<String>) binder.subtitleView));
        Object outcome = Futures.getUninterruptibly(worker.startWork(params));
        return outcome instanceof RetryResult;
    }
}
