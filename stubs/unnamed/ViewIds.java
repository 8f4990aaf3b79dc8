// Stand-in for a view-id helper: only the members this app calls.
package unnamed;

public final class ViewIds {
    /** Ids handed out to generated views so far (none are reserved up front). */
    public static final int[] ids = new int[0];

    private ViewIds() {
    }
}
