// Stand-in for the async callable interface: computes a future of the result.
package unnamed;

public interface FutureCallable<V> {

    FutureResult<V> call() throws Exception;
}
