package unnamed;

import java.util.function.Function;

/**
 * Adapts a step to an AsyncFunction; the kind says what the step is: 19 a function giving a future,
 * 20 a ListenerTask run on the input.
 */
public final class AsyncFunctionBridge implements AsyncFunction {
    private final int kind;
    private final Object step;

    public AsyncFunctionBridge(Object step, int kind) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public FutureResult apply(Object input) throws Exception {
        if (kind == 20) {
            return ((ListenerTask) step).apply(input);
        }
        return (FutureResult) ((Function) step).apply(input);
    }
}
