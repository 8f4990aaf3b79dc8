/*
 * Maps the numbers 0 to 3 onto temperature units and back; forNumber returns null for anything
 * else, such as 4.
 */
package unnamed;

public enum TemperatureUnit implements EnumLite {

    UNKNOWN_TEMPERATURE_UNIT(0),

    CELSIUS(1),

    FAHRENHEIT(2),

    KELVIN(3),
    ;

    public static TemperatureUnit forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_TEMPERATURE_UNIT;
            case 1: return CELSIUS;
            case 2: return FAHRENHEIT;
            case 3: return KELVIN;
            default: return null;
        }
    }

    @Override
    public final int getNumber() {
        return value;
    }
    /**
     * value and number always hold the same int, set together in the constructor.
     */
    public final int value;
    // Spelling some callers use.
    public final int number;
    private TemperatureUnit(int value) {
        this.value = value;
        this.number = value;
    }

    @Override
    public final String toString() {
        // CELSIUS prints as "1".
        return Integer.toString(value);
    }
}
