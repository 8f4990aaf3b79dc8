// Stand-in for a crash-diagnostics counter: only the members this app calls.
package unnamed;

public final class Diagnostics {
    /** How many failures were rethrown so far. */
    public static volatile int count;

    private Diagnostics() {
    }
}
