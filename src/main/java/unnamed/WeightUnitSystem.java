/*
 * Maps the numbers 0 to 3 onto unknown, metric, UK imperial and US imperial weight systems and
 * back.
 */
package unnamed;

public enum WeightUnitSystem implements EnumLite {

    UNKNOWN_WEIGHT_UNIT_SYSTEM(0),

    METRIC_SYSTEM(1),

    UK_IMPERIAL_SYSTEM(2),

    US_IMPERIAL_SYSTEM(3),
    ;

    public static WeightUnitSystem forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_WEIGHT_UNIT_SYSTEM;
            case 1: return METRIC_SYSTEM;
            case 2: return UK_IMPERIAL_SYSTEM;
            case 3: return US_IMPERIAL_SYSTEM;
            // Any other number, such as 4 or -1, yields null instead of
            // UNKNOWN_WEIGHT_UNIT_SYSTEM.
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
    private WeightUnitSystem(int value) {
        this.value = value;
        this.number = value;
    }

    @Override
    public final String toString() {
        // US_IMPERIAL_SYSTEM prints as "3".
        return Integer.toString(value);
    }
}
