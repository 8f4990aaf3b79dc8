package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Runs data loads off the calling thread, on the executor it wraps. */
public final class TaskExecutor implements Executor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    /**
     * Runs the supplier on the executor. When it returns a future, the result follows that future;
     * otherwise the returned value is the result.
     */
    public FluentFuture submit(Supplier supplier) {
        SettableFuture result = SettableFuture.create();
        executor.execute(() -> {
            try {
                Object value = supplier.get();
                if (value instanceof FutureResult) {
                    result.setFuture((FutureResult) value);
                } else {
                    result.set(value);
                }
            } catch (RuntimeException | Error e) {
                result.setException(e);
            }
        });
        return result;
    }
}
