// Stand-in for field type number helpers: only the members this app calls.
package unnamed;

public final class FieldTypes {
    private FieldTypes() {
    }

    /** The type of a raw type number; numbers outside 0 to 3 count as 0 (unknown). */
    public static int typeOf(int number) {
        return number >= 0 && number <= 3 ? number : 0;
    }
}
