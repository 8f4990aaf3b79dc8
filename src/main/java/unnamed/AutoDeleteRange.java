/*
 * Enumerates auto-delete ranges with fixed numbers 0 to 3. toString prints the number, so
 * THREE_MONTHS prints 2.
 */
package unnamed;

public enum AutoDeleteRange implements EnumLite {
    AUTO_DELETE_RANGE_UNSPECIFIED(0),
    AUTO_DELETE_RANGE_NEVER(1),
    AUTO_DELETE_RANGE_THREE_MONTHS(2),
    AUTO_DELETE_RANGE_EIGHTEEN_MONTHS(3);
    
    public final int number;

    private AutoDeleteRange(int value) {
        this.number = value;
    }

    /**
     * Maps a number to its constant and returns null for anything outside 0 to 3, such as 4 or -1.
     * AutoDeleteRangeVerifier.VERIFIER_0 relies on that null.
     */
    public static AutoDeleteRange forNumber(int value) {
        switch(value) {
            case 0: {
                return AutoDeleteRange.AUTO_DELETE_RANGE_UNSPECIFIED;
            }
            case 1: {
                return AutoDeleteRange.AUTO_DELETE_RANGE_NEVER;
            }
            case 2: {
                return AutoDeleteRange.AUTO_DELETE_RANGE_THREE_MONTHS;
            }
            case 3: {
                return AutoDeleteRange.AUTO_DELETE_RANGE_EIGHTEEN_MONTHS;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }
}
