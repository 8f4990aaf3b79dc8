// Stand-in for the futures statics: immediate futures, transforms, fallbacks, combining, timeouts.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Futures {
    private Futures() {
    }

    // ---- immediate futures ----

    // Spelling some callers use.
    public static <V> FluentFuture<V> immediate(V value) { return immediateFuture(value); }

    public static <V> FluentFuture<V> immediateFuture(V value) {
        return value == null ? (FluentFuture<V>) ImmediateFuture.NULL : new ImmediateFuture<>(value);
    }

    public static FluentFuture<Void> immediateVoidFuture() {
        return (FluentFuture<Void>) ImmediateFuture.NULL;
    }

    public static <V> FluentFuture<V> immediateFailedFuture(Throwable failure) {
        SettableFuture<V> future = new SettableFuture<>();
        future.setException(failure);
        return future;
    }

    public static <V> FluentFuture<V> immediateCancelledFuture() {
        SettableFuture<V> future = new SettableFuture<>();
        future.cancel(false);
        return future;
    }

    // ---- reading ----

    /** The result of a future that must already be done; throws IllegalStateException if it is not. */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return getUninterruptibly(future);
    }

    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for {@code future}; a failure is rethrown as an unchecked CompletionException. */
    public static <V> V getUnchecked(Future<V> future) {
        try {
            return getUninterruptibly(future);
        } catch (ExecutionException e) {
            // Any failure cause, Error or not, comes out as a CompletionException in this stub,
            // unlike Guava, whose getUnchecked wraps an Error cause in ExecutionError and any
            // other cause in UncheckedExecutionException.
            throw new CompletionException(e.getCause());
        }
    }

    /** {@code future} as a FutureResult; a plain Future is waited on by a pool thread. */
    public static <V> FutureResult<V> fromFuture(Future<V> future) {
        if (future instanceof FutureResult) {
            return (FutureResult<V>) future;
        }
        SettableFuture<V> output = new SettableFuture<>();
        output.cancelWith(future);
        if (future.isDone()) {
            output.completeFrom(future);
        } else {
            ForkJoinPool.commonPool().execute(() -> output.completeFrom(future));
        }
        return output;
    }

    // ---- transforming ----

    public static <I, O> FluentFuture<O> transform(
            FutureResult<I> input, Function<? super I, ? extends O> function, Executor executor) {
        Objects.requireNonNull(function);
        SettableFuture<O> output = new SettableFuture<>();
        output.cancelWith(input);
        input.addListener(() -> {
            if (output.isDone()) {
                return;
            }
            I value;
            try {
                value = getDone(input);
            } catch (CancellationException e) {
                output.cancel(false);
                return;
            } catch (ExecutionException e) {
                output.setException(e.getCause());
                return;
            } catch (Throwable t) {
                output.setException(t);
                return;
            }
            try {
                output.set(function.apply(value));
            } catch (Throwable t) {
                output.setException(t);
            }
        }, rejectionPropagating(executor, output));
        return output;
    }

    // Spelling some callers use: the function runs where the input completes.
    public static <I, O> FluentFuture<O> transformAsync(FutureResult<I> input, AsyncFunction<? super I, ? extends O> function) {
        return transformAsync(input, function, InlineExecutor.INSTANCE);
    }

    public static <I, O> FluentFuture<O> transformAsync(
            FutureResult<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        Objects.requireNonNull(function);
        SettableFuture<O> output = new SettableFuture<>();
        output.cancelWith(input);
        input.addListener(() -> {
            if (output.isDone()) {
                return;
            }
            I value;
            try {
                value = getDone(input);
            } catch (CancellationException e) {
                output.cancel(false);
                return;
            } catch (ExecutionException e) {
                output.setException(e.getCause());
                return;
            } catch (Throwable t) {
                output.setException(t);
                return;
            }
            setFromAsync(output, () -> function.apply(value), function);
        }, rejectionPropagating(executor, output));
        return output;
    }

    /** Falls back to {@code fallback}'s value when {@code input} fails with an {@code exceptionType}. */
    public static <V, X extends Throwable> FluentFuture<V> catching(FutureResult<? extends V> input,
            Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
        Objects.requireNonNull(fallback);
        return catchingAsync(input, exceptionType, x -> immediateFuture(fallback.apply(x)), executor);
    }

    public static <V, X extends Throwable> FluentFuture<V> catchingAsync(FutureResult<? extends V> input,
            Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        Objects.requireNonNull(exceptionType);
        Objects.requireNonNull(fallback);
        SettableFuture<V> output = new SettableFuture<>();
        output.cancelWith(input);
        input.addListener(() -> {
            if (output.isDone()) {
                return;
            }
            Throwable failure;
            try {
                output.set(getDone(input));
                return;
            } catch (ExecutionException e) {
                failure = e.getCause();
            } catch (Throwable t) {
                failure = t; // cancellation too: a CancellationException can be caught
            }
            if (!exceptionType.isInstance(failure)) {
                if (failure instanceof CancellationException && input.isCancelled()) {
                    output.cancel(false);
                } else {
                    output.setException(failure);
                }
                return;
            }
            X caught = exceptionType.cast(failure);
            setFromAsync(output, () -> fallback.apply(caught), fallback);
        }, rejectionPropagating(executor, output));
        return output;
    }

    private static <O> void setFromAsync(SettableFuture<O> output, Callable<FutureResult<? extends O>> step, Object fn) {
        try {
            FutureResult<? extends O> next = step.call();
            if (next == null) {
                throw new NullPointerException("AsyncFunction.apply returned null instead of a Future. "
                        + "Did you mean to return immediateFuture(null)? " + fn);
            }
            output.setFuture(next);
        } catch (Throwable t) {
            output.setException(t);
        }
    }

    /** Runs tasks on {@code executor}, failing {@code future} if the executor rejects them. */
    static Executor rejectionPropagating(Executor executor, SettableFuture<?> future) {
        Objects.requireNonNull(executor);
        if (executor == InlineExecutor.INSTANCE) {
            return executor;
        }
        return task -> {
            try {
                executor.execute(task);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }

    // ---- cancellation and time ----

    /** A future with {@code future}'s outcome whose cancellation does not cancel {@code future}. */
    public static <V> FluentFuture<V> nonCancellationPropagating(FutureResult<V> future) {
        if (future.isDone()) {
            return from(future);
        }
        SettableFuture<V> output = new SettableFuture<>();
        future.addListener(() -> output.completeFrom(future), InlineExecutor.INSTANCE);
        return output;
    }

    private static <V> FluentFuture<V> from(FutureResult<V> future) {
        return FluentFuture.from(future);
    }

    /**
     * A future with {@code future}'s outcome, or failing with a TimeoutException (and cancelling
     * {@code future}) if it is not done after the given time.
     */
    public static <V> FluentFuture<V> withTimeout(
            FutureResult<V> future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        if (future.isDone()) {
            return from(future);
        }
        SettableFuture<V> output = new SettableFuture<>();
        output.cancelWith(future);
        ScheduledFuture<?> timer = scheduler.schedule(() -> {
            if (!future.isDone()) {
                output.setException(new TimeoutException("Timed out after " + time + " " + unit + ": " + future));
                future.cancel(true);
            }
        }, time, unit);
        future.addListener(() -> {
            timer.cancel(false);
            output.completeFrom(future);
        }, InlineExecutor.INSTANCE);
        return output;
    }

    /** Cancels {@code to} when {@code from} is cancelled. */
    public static void propagateCancellation(FutureResult<?> from, Future<?> to) {
        from.addListener(() -> {
            if (from.isCancelled()) {
                to.cancel(from instanceof FluentFuture && ((FluentFuture<?>) from).wasInterrupted());
            }
        }, InlineExecutor.INSTANCE);
    }

    // ---- combining ----

    @SafeVarargs
    public static <V> FutureCombiner<V> whenAllSucceed(FutureResult<? extends V>... futures) {
        return new FutureCombiner<>(true, Arrays.asList(futures));
    }

    public static <V> FutureCombiner<V> whenAllSucceed(Iterable<? extends FutureResult> futures) {
        return new FutureCombiner<>(true, toList(futures));
    }

    @SafeVarargs
    public static <V> FutureCombiner<V> whenAllComplete(FutureResult<? extends V>... futures) {
        return new FutureCombiner<>(false, Arrays.asList(futures));
    }

    public static <V> FutureCombiner<V> whenAllComplete(Iterable<? extends FutureResult> futures) {
        return new FutureCombiner<>(false, toList(futures));
    }

    /**
     * Once {@code first} and {@code second} both succeed, applies {@code combiner} to their values
     * on {@code executor}; a future it returns is waited for, any other value is the result.
     */
    public static <A, B, R> FluentFuture<R> combine(FutureResult<A> first, FutureResult<B> second,
            BiFunction<? super A, ? super B, ?> combiner, Executor executor) {
        Objects.requireNonNull(combiner);
        return whenAllSucceed(first, second).callAsync(
                () -> asFuture(combiner.apply(getDone(first), getDone(second))), executor);
    }

    /**
     * Starts each task on {@code executor}; once all their futures succeed, applies {@code finisher}
     * to the list of values (in task order).
     */
    public static <V, R> FluentFuture<R> combine(Iterable<? extends FutureCallable> tasks,
            Function<? super List<V>, ? extends R> finisher, Executor executor) {
        List<FutureResult> started = new ArrayList<>();
        for (FutureCallable task : tasks) {
            started.add(submitAsync(task, executor));
        }
        return transform(allAsList(started), finisher, executor);
    }

    private static <R> FutureResult<R> asFuture(Object value) {
        return value instanceof FutureResult ? (FutureResult<R>) value : immediateFuture((R) value);
    }

    /** A future of all the values in order; it fails as soon as one input fails. */
    @SafeVarargs
    public static <V> FluentFuture<List<V>> allAsList(FutureResult<? extends V>... futures) {
        return listOf(Arrays.asList(futures), true);
    }

    public static <V> FluentFuture<List<V>> allAsList(Iterable<? extends FutureResult> futures) {
        return listOf(toList(futures), true);
    }

    /** A future of all the values in order, with null for each input that failed or was cancelled. */
    public static <V> FluentFuture<List<V>> successfulAsList(Iterable<? extends FutureResult> futures) {
        return listOf(toList(futures), false);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static <V> List<FutureResult<? extends V>> toList(Iterable<? extends FutureResult> items) {
        List<FutureResult<? extends V>> list = new ArrayList<>();
        for (FutureResult item : items) {
            list.add(Objects.requireNonNull(item));
        }
        return list;
    }

    private static <V> FluentFuture<List<V>> listOf(List<? extends FutureResult<? extends V>> inputs, boolean allMustSucceed) {
        SettableFuture<List<V>> output = new SettableFuture<>();
        Object[] values = new Object[inputs.size()];
        AtomicInteger remaining = new AtomicInteger(inputs.size());
        Runnable finish = () -> {
            List<V> list = new ArrayList<>(values.length);
            for (Object value : values) {
                list.add((V) value);
            }
            output.set(Collections.unmodifiableList(list));
        };
        if (inputs.isEmpty()) {
            finish.run();
            return output;
        }
        output.addListener(() -> {
            if (output.isCancelled()) {
                for (FutureResult<?> input : inputs) {
                    input.cancel(output.wasInterrupted());
                }
            }
        }, InlineExecutor.INSTANCE);
        for (int i = 0; i < inputs.size(); i++) {
            int index = i;
            FutureResult<? extends V> input = inputs.get(i);
            input.addListener(() -> {
                try {
                    values[index] = getDone(input);
                } catch (ExecutionException e) {
                    // Once the output has failed, a later input failure is dropped here without
                    // any log, unlike Guava's allAsList, which logs a later failure whose cause it
                    // has not already seen.
                    if (allMustSucceed) {
                        output.setException(e.getCause());
                    }
                } catch (CancellationException e) {
                    if (allMustSucceed) {
                        output.cancel(false);
                    }
                } catch (Throwable t) {
                    if (allMustSucceed) {
                        output.setException(t);
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    finish.run();
                }
            }, InlineExecutor.INSTANCE);
        }
        return output;
    }

    // ---- submitting ----

    public static <V> FluentFuture<V> submit(Callable<V> callable, Executor executor) {
        ListenableFutureTask<V> task = new ListenableFutureTask<>(callable);
        runOn(task, executor);
        return task;
    }

    public static FluentFuture<Void> submit(Runnable runnable, Executor executor) {
        ListenableFutureTask<Void> task = new ListenableFutureTask<>(runnable);
        runOn(task, executor);
        return task;
    }

    /** Runs {@code callable} on {@code executor} and completes with the future it returns. */
    public static <V> FluentFuture<V> submitAsync(FutureCallable<V> callable, Executor executor) {
        ListenableFutureTask<V> task = new ListenableFutureTask<>(callable);
        runOn(task, executor);
        return task;
    }

    private static void runOn(ListenableFutureTask<?> task, Executor executor) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // A rejecting executor gives a failed future in this stub, unlike Guava's submit and
            // submitAsync, which let the RejectedExecutionException reach the caller.
            task.setException(e);
        }
    }

    // ---- callbacks ----

    /** Calls {@code callback} on {@code executor} with the outcome of {@code future}. */
    public static <V> void addCallback(FutureResult<V> future, FutureCallback2<? super V> callback, Executor executor) {
        Objects.requireNonNull(callback);
        future.addListener(() -> {
            V value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    // Spelling some callers use for Preconditions2.localeOf.
    public static java.util.Locale bz(android.app.Fragment fragment) { return Preconditions2.localeOf(fragment); }

    // Spelling some callers use for FragmentRootView.of.
    public static FragmentRootView V(android.app.Fragment fragment) { return FragmentRootView.of(fragment); }
}
