// Stand-in for the futures library's ExecutionSequencer: only the members this app calls.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs submitted work one after another: each starts once the one before it has finished. */
public final class SerialRunner {
    private FutureResult<?> tail = ImmediateFuture.NULL;

    public synchronized <T> FutureResult<T> submitAsync(FutureCallable<T> work, Executor executor) {
        SettableFuture<T> result = new SettableFuture<>();
        tail.addListener(() -> {
            if (!result.isCancelled()) {
                result.setFuture(Futures.submitAsync(work, executor));
            }
        }, InlineExecutor.INSTANCE);
        tail = result;
        return result;
    }

    public <T> FutureResult<T> submit(Callable<T> callable, Executor executor) {
        return submitAsync(() -> Futures.immediateFuture(callable.call()), executor);
    }
}
