// Stand-in for view accessibility-action ids: only the members this app calls.
package unnamed;

public final class ViewSupport {
    /** Accessibility action ids reserved for custom actions: none are used. */
    public static final int[] actionIds = new int[0];

    private ViewSupport() {
    }
}
