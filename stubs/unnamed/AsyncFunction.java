// Stand-in for the async function interface: maps a value to a future of the result.
package unnamed;

public interface AsyncFunction<I, O> {

    FutureResult<O> apply(I input) throws Exception;
}
