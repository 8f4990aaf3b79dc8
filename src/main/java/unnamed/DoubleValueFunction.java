package unnamed;

import java.util.function.ToDoubleFunction;

/**
 * Kind 6: the temperature delta of a skin temperature delta entry ({@link RefreshEvent}); kinds 3 to
 * 5: a Double value.
 */
public final class DoubleValueFunction implements ToDoubleFunction {
    private final int kind;

    public DoubleValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(Object value) {
        if (kind >= 3 && kind <= 5) {
            // Kinds 3 to 5: an average value of series statistics (MeasureFormatter).
            return ((Double) value).doubleValue();
        }
        return ((RefreshEvent) value).delta;
    }
}
