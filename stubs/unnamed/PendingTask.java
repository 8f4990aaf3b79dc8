// Stand-in for the Play services Task: the outcome of an asynchronous operation, with listeners and continuations.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask<T> {
    private final List<Runnable> whenDone = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    /** The result; throws if the task has not completed or has failed. */
    public final synchronized T result() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Runs {@code listener} with the result on the main thread if the task succeeds. */
    public final PendingTask<T> addSuccessListener(SuccessListener<? super T> listener) {
        whenComplete(ListenerExecutors.DEFAULT, () -> {
            if (getException() == null) {
                listener.onSuccess(result());
            }
        });
        return this;
    }

    /** Runs {@code listener} with the failure on {@code executor} if the task fails. */
    public final PendingTask<T> addFailureListener(Executor executor, FailureListener listener) {
        whenComplete(executor, () -> {
            Exception failure = getException();
            if (failure != null) {
                listener.onFailure(failure);
            }
        });
        return this;
    }

    /** Runs {@code listener} on {@code executor} once the task completes, successfully or not. */
    public final PendingTask<T> addListener(Executor executor, CompleteListener listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    /** A task completed, on {@code executor}, with what {@code continuation} makes of this one once it completes. */
    public final <R> PendingTask<R> continueWith(Executor executor, ParcelCall<T, R> continuation) {
        PendingTask<R> next = new PendingTask<>();
        whenComplete(executor, () -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    /**
     * A task that, once this one succeeds, runs {@code continuation} on {@code executor} with the
     * result and completes as the task it returns; a failure of either passes on.
     */
    public final <R> PendingTask<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
        PendingTask<R> next = new PendingTask<>();
        whenComplete(executor, () -> {
            Exception failure = getException();
            if (failure != null) {
                next.trySetException(failure);
                return;
            }
            try {
                PendingTask<R> step = continuation.then(result());
                step.whenComplete(Runnable::run, () -> {
                    Exception stepFailure = step.getException();
                    if (stepFailure != null) {
                        next.trySetException(stepFailure);
                    } else {
                        next.trySetResult(step.result());
                    }
                });
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    // Spelling some callers use.
    public final <R> PendingTask<R> transform(Executor executor, SuccessContinuation<? super T, R> continuation) {
        return onSuccessTask(executor, continuation);
    }

    /** Runs {@code action} on {@code executor} once this task completes (at once if it has). */
    final void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                whenDone.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    final boolean trySetResult(T value) {
        return complete(value, null);
    }

    final boolean trySetException(Exception failure) {
        return complete(null, failure);
    }

    private boolean complete(T value, Exception failure) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            actions = new ArrayList<>(whenDone);
            whenDone.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }
}
