package unnamed;

/** Length unit systems as the optimizer passes them around: the ordinal plus one, 0 for none. */
public final class UnitCodes {
    private UnitCodes() {}

    /** The name of the unit system with this code ("null" for 0). */
    public static String nameOf(int code) {
        return code == 0 ? "null" : LengthUnitSystem.values()[code - 1].name();
    }
}
