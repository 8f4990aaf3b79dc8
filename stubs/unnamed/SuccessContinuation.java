// Stand-in for the Play services SuccessContinuation: turns a task's result into the next task.
package unnamed;

public interface SuccessContinuation<T, R> {
    PendingTask<R> then(T result) throws Exception;
}
