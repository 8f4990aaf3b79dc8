// Stand-in for the collections library's integer helpers: only the members this app calls.
package unnamed;

public final class NumericUtils {
    private NumericUtils() {}

    /** An array capacity from a computed long size, clamped to the int range. */
    public static int computeArraySize(long size) {
        if (size > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (size < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) size;
    }
}
