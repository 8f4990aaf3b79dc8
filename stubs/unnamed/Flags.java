// Stand-in for a flag constant holder: only the members this app calls.
package unnamed;

public final class Flags {
    /** The flag value read before mapping a failure: none set. */
    public static final int VALUE = 0;

    private Flags() {
    }
}
