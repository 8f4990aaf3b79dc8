// Stand-in for the fragment library's transition helper: only the members this app calls.
package unnamed;

public final class FragmentTransitions {
    /** Which transition implementation is in use: 0 none, 1 the framework's transitions. */
    public static int state = 1;

    private FragmentTransitions() {
    }
}
