// Stand-in for a listening executor service: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutorService {
    private final Executor executor;

    public TaskExecutorService(Executor executor) {
        this.executor = executor;
    }

    public FutureResult submit(Runnable task) {
        return Futures.submit(task, executor);
    }
}
