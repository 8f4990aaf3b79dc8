/*
 * Contract for handlers with reset and load. NO_OP is a shared NoOpHandler, and execute only
 * passes its arguments on to load.
 */
package unnamed;

public interface ResultHandler2 {
    ResultHandler2 NO_OP = new NoOpHandler();

    void reset();

    FutureResult load(RequestContext context, int requestId, Mapper loadFunction);

    // Spelling some callers use.
    default FutureResult execute(RequestContext context, int requestId, Mapper loadFunction) { return load(context, requestId, loadFunction); }
}
