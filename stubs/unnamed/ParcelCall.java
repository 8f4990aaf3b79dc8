// Stand-in for the Play services task Continuation: turns a completed task into the next result.
package unnamed;

public interface ParcelCall<T, R> {
    R then(PendingTask<T> task) throws Exception;
}
