// Stand-in for the emoji library's styleable attributes: only the members this app calls.
package unnamed;

public final class AttrArrays {
    /**
     * The attributes an emoji edit text reads, in styleable order; index 14 is whether emoji
     * processing is enabled (the framework has no such attribute, so it stays unset).
     */
    public static final int[] EDIT_TEXT = new int[15];

    private AttrArrays() {
    }
}
