package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function as a future transformation. Kinds 18 and 19 are the metrics steps of
 * DeviceSecurityChecker, which run their function on the consent answer.
 */
public final class FunctionAdapter implements Mapper {
    private final Function1 function;
    private final int kind;

    public FunctionAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return function.invoke(input);
    }
}
