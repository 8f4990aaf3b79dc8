package unnamed;

/**
 * The pending result of a task submitted to a {@link DatabaseOpener}.
 */
public final class TaskExecutorFuture {
    private final FluentFuture future;

    public TaskExecutorFuture(FluentFuture future) {
        this.future = future;
    }

    public FluentFuture toFutureResult() {
        return future;
    }

    /** Completes with null once the task is done; fails like the task. */
    public FluentFuture toVoidFuture() {
        return future.transform(result -> null, InlineExecutor.INSTANCE);
    }
}
