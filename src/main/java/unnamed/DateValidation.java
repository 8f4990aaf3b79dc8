/*
 * Checks calendar numbers against fixed ranges: years 1 to 9999, months 1 to 12, and days up to
 * the length of the given month, where February depends on the caller's leap-year flag. Every
 * check ends in isInRange, so zero and negatives always fail.
 */
package unnamed;

import java.util.Comparator;

public final class DateValidation {

    public static final int MIN_VALUE;
    // Spelling some callers use.
    public static final int MODE;

    static {
        MIN_VALUE = 0;
        MODE = MIN_VALUE;
        Comparator.comparingInt(new TripleFieldExtractor(1)).thenComparingInt(new TripleFieldExtractor(0)).thenComparingInt(new TripleFieldExtractor(2));
    }

    public static boolean isValidYear(int year) {
        return isInRange(year, 9999);
    }

    public static boolean isValidMonth(int month) {
        return isInRange(month, 12);
    }

    public static boolean isValidDate(int day, int month, boolean isLeapYear) {
        Preconditions2.checkArgument(month > 0 && month <= 12, "invalid month %s", month);
        int daysInMonth;
        if (month == 2) {
            daysInMonth = isLeapYear ? 29 : 28;
        } else {
            // Bit n of 5546 is set for the months with 31 days.
            daysInMonth = 30 + ((5546 >> month) & 1);
        }

        return isInRange(day, daysInMonth);
    }

    // Spelling some callers use.
    public static boolean isValidDay(int day, int month, boolean isLeapYear) { return isValidDate(day, month, isLeapYear); }

    private static boolean isInRange(int value, int max) {
        return value > 0 && value <= max;
    }
}
