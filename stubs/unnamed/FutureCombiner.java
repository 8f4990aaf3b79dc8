// Stand-in for the futures combiner: runs a combining step once all the input futures are done.
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCombiner<V> {
    private final boolean allMustSucceed;
    private final List<? extends FutureResult<? extends V>> futures;

    /**
     * With {@code allMustSucceed} the combined future fails (or is cancelled) as soon as an input
     * does, and the step does not run; otherwise the step runs once every input is done.
     */
    FutureCombiner(boolean allMustSucceed, List<? extends FutureResult<? extends V>> futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }

    /** Runs {@code combiner} on {@code executor} after the inputs; its value completes the result. */
    public <C> FluentFuture<C> call(Callable<C> combiner, Executor executor) {
        Objects.requireNonNull(combiner);
        return combine(output -> output.set(combiner.call()), executor);
    }

    /** Runs {@code combiner} on {@code executor} after the inputs; the future it returns completes the result. */
    public <C> FluentFuture<C> callAsync(FutureCallable<C> combiner, Executor executor) {
        Objects.requireNonNull(combiner);
        return combine(output -> {
            FutureResult<C> next = combiner.call();
            if (next == null) {
                throw new NullPointerException("AsyncCallable.call returned null instead of a Future: " + combiner);
            }
            output.setFuture(next);
        }, executor);
    }

    public FluentFuture<Void> run(Runnable combiner, Executor executor) {
        Objects.requireNonNull(combiner);
        return combine(output -> {
            combiner.run();
            output.set(null);
        }, executor);
    }

    private interface Step<C> {
        void run(SettableFuture<C> output) throws Exception;
    }

    private <C> FluentFuture<C> combine(Step<C> step, Executor executor) {
        SettableFuture<C> output = new SettableFuture<>();
        Executor exec = Futures.rejectionPropagating(executor, output);
        Runnable runStep = () -> {
            if (output.isDone()) {
                return;
            }
            try {
                step.run(output);
            } catch (Throwable t) {
                output.setException(t);
            }
        };
        output.addListener(() -> {
            if (output.isCancelled()) {
                for (FutureResult<?> future : futures) {
                    future.cancel(output.wasInterrupted());
                }
            }
        }, InlineExecutor.INSTANCE);
        if (futures.isEmpty()) {
            exec.execute(runStep);
            return output;
        }
        AtomicInteger remaining = new AtomicInteger(futures.size());
        for (FutureResult<? extends V> future : futures) {
            future.addListener(() -> {
                if (allMustSucceed) {
                    try {
                        Futures.getDone(future);
                    } catch (ExecutionException e) {
                        output.setException(e.getCause());
                    } catch (CancellationException e) {
                        output.cancel(false);
                    } catch (Throwable t) {
                        output.setException(t);
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    exec.execute(runStep);
                }
            }, InlineExecutor.INSTANCE);
        }
        return output;
    }
}
