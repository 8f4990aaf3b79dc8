// Stand-in for the Play services TaskCompletionSource: the producer side of a PendingTask.
package unnamed;

public class CompletionSource<T> {
    public final PendingTask<T> task = new PendingTask<>();

    /** Completes the task with {@code result} unless it has already completed; true if this call completed it. */
    public boolean setResult(T result) {
        return task.trySetResult(result);
    }

    /** Fails the task with {@code e} unless it has already completed; true if this call completed it. */
    public boolean setException(Exception e) {
        return task.trySetException(e);
    }
}
