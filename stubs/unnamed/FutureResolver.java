// Stand-in for the callback-to-future resolver: starts work that completes the given completer.
package unnamed;

public interface FutureResolver<T> {

    /** Starts the work; returns a description used in the future's toString. */
    Object bindAndComplete(FutureCompleter<T> completer) throws Exception;
}
