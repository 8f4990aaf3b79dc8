package unnamed;

import java.util.function.Function;

/**
 * Adapts a function to the futures API, as an AsyncFunction (kind 1) or a fallback Function
 * (kind 2); either way its value comes back as a future.
 */
public final class FunctionBridge implements Function, AsyncFunction {
    private final int kind;
    private final Function function;

    public FunctionBridge(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /** The function's value as a future (a value that already is one is passed through). */
    @Override
    public FutureResult apply(Object input) {
        Object value = function.apply(input);
        return value instanceof FutureResult ? (FutureResult) value : Futures.immediateFuture(value);
    }
}
