// Stand-in for a serial task queue: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;

/** Runs submitted tasks one after another on a delegate executor. */
public final class SerialQueue {
    private final QueueExecutor executor;

    public SerialQueue(Executor delegate) {
        this.executor = new QueueExecutor(delegate);
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
