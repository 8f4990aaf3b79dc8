/*
 * Gives each enum field named in the app's message info a verifier. All eighteen constants point
 * at the same private method, so they differ only by name and accept exactly the same numbers.
 */
package unnamed;

/**
 * Enum verifiers named in the message info of the app's messages. The message info keeps no
 * enum ranges, so each verifier accepts every non-negative number.
 */
public final class FieldConstants {
    /**
     * A method reference to the private isKnown, so any change to isKnown changes this and every
     * verifier below at once.
     */
    public static final EnumVerifier ENERGY_UNIT_VERIFIER = FieldConstants::isKnown;
    public static final EnumVerifier ENTRY_ENUM_VERIFIER = FieldConstants::isKnown;
    public static final EnumVerifier FAILURES = FieldConstants::isKnown;
    public static final EnumVerifier FIRST_COUNT = FieldConstants::isKnown;
    public static final EnumVerifier SECOND_COUNT = FieldConstants::isKnown;
    public static final EnumVerifier THIRD_COUNT = FieldConstants::isKnown;
    public static final EnumVerifier LENGTH_UNIT_SYSTEM_VERIFIER = FieldConstants::isKnown;
    public static final EnumVerifier WEIGHT_UNIT_SYSTEM_VERIFIER = FieldConstants::isKnown;
    public static final EnumVerifier TEMPERATURE_UNIT_VERIFIER = FieldConstants::isKnown;
    public static final EnumVerifier LOCALE = FieldConstants::isKnown;
    public static final EnumVerifier MANUFACTURER = FieldConstants::isKnown;
    public static final EnumVerifier PATH = FieldConstants::isKnown;
    public static final EnumVerifier PRIMARY_ENUM_VERIFIER = FieldConstants::isKnown;
    public static final EnumVerifier SECONDARY_ENUM_VERIFIER = FieldConstants::isKnown;
    public static final EnumVerifier STATS_ERROR_TYPE = FieldConstants::isKnown;
    public static final EnumVerifier STATS_STATUS = FieldConstants::isKnown;
    public static final EnumVerifier STATS_VERSION = FieldConstants::isKnown;
    public static final EnumVerifier STATS_WORKER_STATE = FieldConstants::isKnown;

    /**
     * Private so the class is used only for its constants.
     */
    private FieldConstants() {}

    /**
     * Accepts zero and every positive int and rejects negatives: isKnown(0) and isKnown(42) are
     * true, isKnown(-1) and isKnown(Integer.MIN_VALUE) are false.
     */
    private static boolean isKnown(int number) {
        return number >= 0;
    }
}
