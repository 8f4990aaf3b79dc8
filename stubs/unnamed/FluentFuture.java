// Stand-in for the fluent future class: a listenable future with listeners and chaining operations.
package unnamed;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

/**
 * A future that moves once, under one lock, from pending to success, failure or cancelled:
 * complete() records the outcome, wakes threads blocked in get(), then runs the queued listeners
 * outside the lock, and on cancellation also cancels the future held as upstream. After setFuture,
 * set and setException are refused; the forwarded future's outcome, passed through completeFrom by
 * an inline listener, or a cancel decides this one. Listeners added after completion run at once.
 * The chaining methods hand this future to the Futures helpers.
 */
public class FluentFuture<V> implements FutureResult<V> {
    private static final String TAG = "FluentFuture";
    private static final int PENDING = 0, SUCCESS = 1, FAILURE = 2, CANCELLED = 3;

    /** The future this one forwards (see {@link #from}); a future made otherwise is its own delegate. */
    public final FutureResult<V> delegate;

    private final Object lock = new Object();
    private int state = PENDING;
    private Object result; // the value, or the failure's cause
    private boolean interrupted;
    private boolean forwarding; // setFuture was called: only that future completes this one
    private List<Runnable> listeners = new ArrayList<>();
    private Future<?> upstream; // cancelled when this future is cancelled

    protected FluentFuture() {
        this.delegate = this;
    }

    /** A future that completes as {@code delegate} does; cancelling it cancels {@code delegate}. */
    public FluentFuture(FutureResult<V> delegate) {
        this.delegate = delegate;
        setFuture(delegate);
    }

    public static <V> FluentFuture<V> from(FutureResult<V> future) {
        return future instanceof FluentFuture ? (FluentFuture<V>) future : new FluentFuture<>(future);
    }

    // ---- completion ----

    protected boolean set(V value) {
        return complete(SUCCESS, value, false, false);
    }

    protected boolean setException(Throwable failure) {
        return complete(FAILURE, Objects.requireNonNull(failure), false, false);
    }

    /**
     * Makes this future complete as {@code future} does. Cancelling this future then cancels
     * {@code future}; if this future is already cancelled, {@code future} is cancelled at once.
     */
    protected boolean setFuture(FutureResult<? extends V> future) {
        Objects.requireNonNull(future);
        synchronized (lock) {
            if (state != PENDING || forwarding) {
                if (state == CANCELLED) {
                    future.cancel(interrupted);
                }
                return false;
            }
            forwarding = true;
            upstream = future;
        }
        future.addListener(() -> completeFrom(future), InlineExecutor.INSTANCE);
        return true;
    }

    /** Future whose cancellation follows this one's while this future is pending. */
    void cancelWith(Future<?> future) {
        synchronized (lock) {
            if (state == PENDING) {
                upstream = future;
                return;
            }
        }
        if (isCancelled()) {
            future.cancel(interrupted);
        }
    }

    /** Completes this future with the outcome of the done future {@code done}. */
    void completeFrom(Future<? extends V> done) {
        if (done.isCancelled()) {
            complete(CANCELLED, null, false, true);
            return;
        }
        try {
            complete(SUCCESS, Futures.getUninterruptibly(done), false, true);
        } catch (ExecutionException e) {
            complete(FAILURE, e.getCause(), false, true);
        } catch (CancellationException e) {
            complete(CANCELLED, null, false, true);
        } catch (Throwable t) {
            complete(FAILURE, t, false, true);
        }
    }

    private boolean complete(int newState, Object newResult, boolean mayInterrupt, boolean fromSource) {
        List<Runnable> toRun;
        Future<?> up;
        synchronized (lock) {
            if (state != PENDING || (forwarding && !fromSource && newState != CANCELLED)) {
                return false;
            }
            state = newState;
            result = newResult;
            interrupted = mayInterrupt;
            toRun = listeners;
            listeners = null;
            up = upstream;
            upstream = null;
            lock.notifyAll();
        }
        if (newState == CANCELLED) {
            if (mayInterrupt) {
                interruptTask();
            }
            if (up != null) {
                up.cancel(mayInterrupt);
            }
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    /** Called when this future is cancelled with {@code mayInterruptIfRunning}. */
    protected void interruptTask() {
    }

    protected final boolean wasInterrupted() {
        synchronized (lock) {
            return state == CANCELLED && interrupted;
        }
    }

    // ---- Future ----

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Objects.requireNonNull(listener);
        Objects.requireNonNull(executor);
        Runnable run = () -> execute(listener, executor);
        synchronized (lock) {
            if (state == PENDING) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    static void execute(Runnable task, Executor executor) {
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            Log.e(TAG, "RuntimeException while executing runnable " + task + " with executor " + executor, e);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(CANCELLED, null, mayInterruptIfRunning, false);
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return state == CANCELLED;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return state != PENDING;
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (state == PENDING) {
                lock.wait();
            }
        }
        return report();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (state == PENDING) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
        }
        return report();
    }

    @SuppressWarnings("unchecked")
    private V report() throws ExecutionException {
        synchronized (lock) {
            switch (state) {
                case SUCCESS:
                    return (V) result;
                case FAILURE:
                    throw new ExecutionException((Throwable) result);
                default:
                    throw new CancellationException("Task was cancelled.");
            }
        }
    }

    @Override
    public String toString() {
        String status;
        synchronized (lock) {
            status = state == PENDING ? "PENDING" : state == SUCCESS ? "SUCCESS, result=[" + result + "]"
                    : state == FAILURE ? "FAILURE, cause=[" + result + "]" : "CANCELLED";
        }
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + "[status=" + status + "]";
    }

    // ---- chaining ----

    public final <T> FluentFuture<T> transform(Function<? super V, T> function, Executor executor) {
        return Futures.transform(this, function, executor);
    }

    public final <T> FluentFuture<T> transformAsync(AsyncFunction<? super V, T> function, Executor executor) {
        return Futures.transformAsync(this, function, executor);
    }

    public final <X extends Throwable> FluentFuture<V> catching(
            Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
        return Futures.catching(this, exceptionType, fallback, executor);
    }

    /**
     * Spelling some callers use for {@link #transform}: without an exception type it maps the
     * value (the callers' functions take the success value, e.g. the query results).
     */
    public final <T> FluentFuture<T> catching(Function<? super V, T> function, Executor executor) {
        return transform(function, executor);
    }

    public final <X extends Throwable> FluentFuture<V> catchingAsync(
            Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return Futures.catchingAsync(this, exceptionType, fallback, executor);
    }

    // Spelling some callers use: with a plain (not async) fallback function it is catching().
    public final <X extends Throwable> FluentFuture<V> catchingAsync(
            Class<X> exceptionType, Mapper<? super X, ? extends V> fallback, Executor executor) {
        return catching(exceptionType, fallback, executor);
    }

    public final FluentFuture<V> withTimeout(long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return Futures.withTimeout(this, timeout, unit, scheduler);
    }

    public final void addCallback(FutureCallback2<? super V> callback, Executor executor) {
        Futures.addCallback(this, callback, executor);
    }
}
