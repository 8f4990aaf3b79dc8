// Stand-in for the work library's log setup: only the members this app calls.
package unnamed;

public final class WorkLog {
    private static volatile boolean initialized;

    private WorkLog() {
    }

    /** Makes sure the work logger exists before scheduling logs through it. */
    public static void init() {
        if (!initialized) {
            WorkLogger.get();
            initialized = true;
        }
    }
}
