// Stand-in for a cancellable future type of the storage library: only the members this app calls.
package unnamed;

public interface CancellableResult<V> extends FutureResult<V> {
}
