package unnamed;

/**
 * Names of the date navigation's period types (1 day, 2 week, 3 month; 0 stands for none), as
 * saved in the navigation's state and printed by its events.
 */
public final class PeriodToString {
    private PeriodToString() {
    }

    public static String toString(int period) {
        switch (period) {
            case 1:
                return "DAY";
            case 2:
                return "WEEK";
            case 3:
                return "MONTH";
            default:
                return "null";
        }
    }

    /** The period type named {@code name} (as {@link #toString(int)} gives it). */
    public static int periodFromString(String name) {
        switch (name) {
            case "DAY":
                return 1;
            case "WEEK":
                return 2;
            case "MONTH":
                return 3;
            default:
                throw new IllegalArgumentException("No period named " + name);
        }
    }
}
