// Stand-in for the comparison helpers (Comparators.min): only the members this app calls.
package unnamed;

public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    /** The lesser of two values by their natural order; the first one when they are equal. */
    public static <T extends Comparable<? super T>> T min(T a, T b) {
        return a.compareTo(b) <= 0 ? a : b;
    }
}
