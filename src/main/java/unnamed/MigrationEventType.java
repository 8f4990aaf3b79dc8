/*
 * Maps migration event kinds to fixed int numbers, with forNumber as the reverse lookup; the
 * numbers 8 and 9 have no constant.
 */
package unnamed;

public enum MigrationEventType
        implements EnumLite {
    UNKNOWN(0),
    MIGRATION_START(1),
    HANDLER_START(2),
    HANDLER_COMPLETE(3),
    MIGRATION_COMPLETE(4),
    MIGRATION_WORKER_START(5),
    MIGRATION_WORKER_COMPLETE(6),
    ERROR_OTHER(7),
    ERROR_FAILED_TO_DELETE_AFTER_WRITE(10),
    DEVICE_LOW_STORAGE(11),
    CHECK_IN(12);

    /**
     * Each number is fixed per constant and independent of ordinal():
     * ERROR_FAILED_TO_DELETE_AFTER_WRITE has ordinal 8 but number 10.
     */
    public final int number;

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Prints the number, not the constant name, so CHECK_IN prints as "12".
        return Integer.toString(this.getNumber());
    }

    MigrationEventType(int number) {
        this.number = number;
    }

    /**
     * Returns null for any number without a constant, such as 8, 9, 13 or a negative value, so
     * callers must check the result before use.
     */
    public static MigrationEventType forNumber(int number) {
        switch (number) {
            default:
                return null;
            case 0:
                return UNKNOWN;
            case 1:
                return MIGRATION_START;
            case 2:
                return HANDLER_START;
            case 3:
                return HANDLER_COMPLETE;
            case 4:
                return MIGRATION_COMPLETE;
            case 5:
                return MIGRATION_WORKER_START;
            case 6:
                return MIGRATION_WORKER_COMPLETE;
            case 7:
                return ERROR_OTHER;
            case 10:
                return ERROR_FAILED_TO_DELETE_AFTER_WRITE;
            case 11:
                return DEVICE_LOW_STORAGE;
            case 12:
                return CHECK_IN;
        }
    }
}
