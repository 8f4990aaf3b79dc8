package unnamed;

import java.util.function.Function;

/** A fallback Function that hands the failure to the wrapped function (kind 16). */
public final class FunctionWrapper implements Function {
    private final int kind;
    private final Function function;

    public FunctionWrapper(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object failure) {
        return function.apply(failure);
    }
}
