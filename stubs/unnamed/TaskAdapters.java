// Stand-in for the Play services task-to-future adapter.
package unnamed;

public final class TaskAdapters {
    private TaskAdapters() {}

    /** A future that completes with the task's result or failure. */
    public static <T> FutureResult<T> toFuture(PendingTask<T> task) {
        SettableFuture<T> future = SettableFuture.create();
        task.whenComplete(Runnable::run, () -> {
            Exception failure = task.getException();
            if (failure == null) {
                future.set(task.result());
            } else {
                future.setException(failure);
            }
        });
        return future;
    }
}
