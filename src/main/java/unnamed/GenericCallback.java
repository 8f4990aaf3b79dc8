package unnamed;

import java.util.function.Function;

/**
 * A step of the consistency-tier and response chains, chosen by kind: 8 passes the stored value
 * on, 9, 10, 12 and 15 apply the held function (to a failure, stored data, registration data and a
 * looked-up status), 11 pairs the held response with the result.
 */
public final class GenericCallback implements TracedFunction {
    private final int kind;
    private final Object target;

    public GenericCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 9:
            case 10:
            case 12:
            case 15:
                return ((Function) target).apply(input);
            case 11:
                return new Pair2(target, input);
            default:
                return input;
        }
    }
}
