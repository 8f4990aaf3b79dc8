// Stand-in for a library source that loads a value for a request and then finishes it: only the members this app calls.
package unnamed;

public interface AsyncLookupSource {
    /** Starts loading for {@code request}. */
    FutureResult load(LookupRequest request);

    /** Turns a loaded value into the result callers receive. */
    Object finish(Object loaded);
}
