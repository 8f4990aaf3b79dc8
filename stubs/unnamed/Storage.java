// Stand-in for the configuration library's registration store: the client, and the task-to-future bridge.
package unnamed;

public final class Storage {
    public final StorageClient client;

    public Storage(StorageClient client) {
        this.client = Checks.checkNotNull(client);
    }

    /** A future that completes with the task's result or failure. */
    public static FutureResult toFuture(PendingTask task) {
        return TaskAdapters.toFuture(task);
    }
}
