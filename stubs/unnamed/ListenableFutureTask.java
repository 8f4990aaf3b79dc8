// Stand-in for the listenable future task: a RunnableFuture that completes with its task's outcome.
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

public class ListenableFutureTask<V> extends FluentFuture<V> implements RunnableFuture<V> {
    private final Callable<V> callable;
    private final FutureCallable<V> asyncCallable;
    private volatile Thread runner;

    public ListenableFutureTask(Callable<V> callable) {
        this.callable = Objects.requireNonNull(callable);
        this.asyncCallable = null;
    }

    public ListenableFutureTask(Runnable runnable) {
        this(Executors.callable(runnable, (V) null));
    }

    /** A task that completes with the future {@code callable} returns. */
    public ListenableFutureTask(FutureCallable<V> callable) {
        this.callable = null;
        this.asyncCallable = Objects.requireNonNull(callable);
    }

    @Override
    public void run() {
        // Unlike FutureTask, which claims its runner by compare-and-set, this stub skips only a
        // finished task, so two threads calling run at once both invoke the task.
        if (isDone()) {
            return;
        }
        runner = Thread.currentThread();
        try {
            if (callable != null) {
                set(callable.call());
            } else {
                FutureResult<V> next = asyncCallable.call();
                if (next == null) {
                    throw new NullPointerException("AsyncCallable.call returned null instead of a Future: " + asyncCallable);
                }
                setFuture(next);
            }
        } catch (Throwable t) {
            setException(t);
        } finally {
            runner = null;
        }
    }

    @Override
    protected void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
