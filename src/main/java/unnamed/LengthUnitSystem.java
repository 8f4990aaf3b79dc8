/*
 * Maps the numbers 0 to 2 onto unknown, imperial and metric length systems and back.
 */
package unnamed;

public enum LengthUnitSystem implements EnumLite {

    UNKNOWN_LENGTH_UNIT_SYSTEM(0),

    IMPERIAL_LENGTH_UNIT_SYSTEM(1),

    METRIC_LENGTH_UNIT_SYSTEM(2),
    ;

    public static LengthUnitSystem forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_LENGTH_UNIT_SYSTEM;
            case 1: return IMPERIAL_LENGTH_UNIT_SYSTEM;
            case 2: return METRIC_LENGTH_UNIT_SYSTEM;
            // Unknown numbers give null, not UNKNOWN_LENGTH_UNIT_SYSTEM, so callers must check for
            // null themselves.
            default: return null;
        }
    }

    @Override
    public final int getNumber() {
        return value;
    }
    public final int value;
    // Spelling some callers use.
    public final int number;
    private LengthUnitSystem(int value) {
        this.value = value;
        this.number = value;
    }

    @Override
    public final String toString() {
        // Yields the number, for example "1" for IMPERIAL_LENGTH_UNIT_SYSTEM.
        return Integer.toString(value);
    }
}
