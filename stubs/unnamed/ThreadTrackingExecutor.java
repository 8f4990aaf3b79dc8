// Stand-in for the executors library's thread-tracking executor: only the members this app calls.
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** Runs tasks on a delegate and records which thread ids are inside one of its tasks. */
public final class ThreadTrackingExecutor implements Executor {
    public final Registry registry = new Registry();
    private final Executor delegate;

    public ThreadTrackingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(() -> {
            long id = Thread.currentThread().getId();
            registry.markStarted(id);
            try {
                command.run();
            } finally {
                registry.markFinished(id);
            }
        });
    }

    public static final class Registry {
        private final Set<Long> running = new HashSet<>();

        public synchronized void markStarted(long threadId) {
            running.add(threadId);
        }

        public synchronized void markFinished(long threadId) {
            running.remove(threadId);
        }

        public synchronized boolean isRunning(long threadId) {
            return running.contains(threadId);
        }
    }
}
