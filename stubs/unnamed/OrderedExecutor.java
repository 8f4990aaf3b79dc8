// Stand-in for an executor that runs its tasks in order: only the members this app calls.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs one task at a time on a delegate; each task calls {@link #runNext} when it is done. */
public final class OrderedExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    public OrderedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                runNext();
            }
        });
        if (!running) {
            runNext();
        }
    }

    public synchronized void runNext() {
        Runnable next = tasks.poll();
        running = next != null;
        if (next != null) {
            delegate.execute(next);
        }
    }
}
