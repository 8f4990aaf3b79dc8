/*
 * Static range checks that reject, through Preconditions2.checkArgument, any value outside its
 * field's bounds.
 */
package unnamed;

/** Checks a value against the allowed range of its field before a builder stores it. */
public final class FieldValidator {
    private FieldValidator() {}

    /**
     * Both bounds are inclusive: with range [0, 100], 0 and 100 pass and 100.5 fails; NaN fails as
     * well, since every comparison with it is false.
     */
    public static void validateDouble(LabeledRange field, double value) {
        Preconditions2.checkArgument(
                value >= field.minValue.doubleValue() && value <= field.maxValue.doubleValue(),
                "%s must be in range [%s, %s], currently %s", field.getName(), field.minValue, field.maxValue, value);
    }

    public static void validateLong(RangedField field, long value) {
        Preconditions2.checkArgument(
                value >= field.minValue.longValue() && value <= field.maxValue.longValue(),
                "%s must be in range [%s, %s], currently %s", field.getName(), field.minValue, field.maxValue, value);
    }
}
