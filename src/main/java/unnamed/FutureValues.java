package unnamed;

/** Names of the distance unit codes the entry formatters use (1-based, as stored). */
public final class FutureValues {
    private static final String[] UNIT_NAMES = {"UNIT_UNSPECIFIED", "MILES", "KILOMETERS"};

    private FutureValues() {
    }

    /** The unit's name, or "UNKNOWN(code)" for a code outside the known units. */
    public static String unitName(int unit) {
        return unit >= 1 && unit <= UNIT_NAMES.length ? UNIT_NAMES[unit - 1] : "UNKNOWN(" + unit + ")";
    }
}
