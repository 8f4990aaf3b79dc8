/*
 * Starts work by submitting a StartTask bound to this starter to the context's executor, and
 * returns the executor's future for that task.
 */
package unnamed;

public final class AsyncSpanStarter implements SpanStarter {
    public final PermissionRowViews context;

    public AsyncSpanStarter(PermissionRowViews permissionRowViews) {
        this.context = permissionRowViews;
    }

    @Override
    public final FutureResult start() {
        return ((ListeningExecutor) ((ExecutorWrapper) this.context.executor)).submit(new StartTask(this, 18));
    }
}
