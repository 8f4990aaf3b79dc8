/*
 * Maps the numbers 0 to 2 onto energy units and back; forNumber returns null for any other number,
 * such as 3 or -1.
 */
package unnamed;

public enum EnergyUnit implements EnumLite {

    UNKNOWN_ENERGY_UNIT(0),

    CALORIE(1),

    KILOJOULE(2),
    ;

    public static EnergyUnit forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_ENERGY_UNIT;
            case 1: return CALORIE;
            case 2: return KILOJOULE;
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
    private EnergyUnit(int value) {
        this.value = value;
        this.number = value;
    }

    @Override
    public final String toString() {
        // Prints the number, so KILOJOULE.toString() gives "2", not the constant's name.
        return Integer.toString(value);
    }
}
