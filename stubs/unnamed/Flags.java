// Stand-in for a flag constant holder: only the members this app calls.
package unnamed;

public final class Flags {
    /** The flag value read before mapping a failure: none set. */
    public static final int VALUE = 0;
    /** Set once the work that was deferred at start-up has started. */
    public static final java.util.concurrent.atomic.AtomicBoolean flag = new java.util.concurrent.atomic.AtomicBoolean();
    /** The level a dismissal is logged at. */
    public static final Level2 defaultLevel = Level2.INFO;

    private Flags() {
    }
}
