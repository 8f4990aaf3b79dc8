// Stand-in for a library helper that runs a task after others: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskSequencer {
    private final Executor executor;

    public TaskSequencer(Executor executor) {
        this.executor = executor;
    }

    /**
     * Starts every callable in {@code first} on the executor, then runs {@code task} once all of
     * them have finished, failed or not. The future holds the task's result.
     */
    public FutureResult runAfter(FutureCallable task, List<? extends FutureCallable> first) {
        List<FutureResult> started = new ArrayList<>(first.size());
        for (FutureCallable callable : first) {
            started.add(Futures.submitAsync(callable, executor));
        }
        return Futures.whenAllComplete(started).callAsync(task, executor);
    }
}
