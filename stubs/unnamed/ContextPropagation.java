// Stand-in for the tracing library's context propagation for submitted work: only the members this app calls.
package unnamed;

import java.util.concurrent.Callable;

public final class ContextPropagation {
    private ContextPropagation() {
    }

    /** {@code callable}, run in the trace current now (see {@link ErrorMapper#wrap}). */
    public static Callable wrapCallable(Callable callable) {
        return ErrorMapper.wrap(callable);
    }

    /** {@code work}, run in the trace current now (see {@link ErrorMapper#wrap}). */
    public static FutureCallable wrapAsync(FutureCallable work) {
        return ErrorMapper.wrap(work);
    }
}
