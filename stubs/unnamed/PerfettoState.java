// Stand-in for the trace trigger's state: only the members this app calls.
package unnamed;

public final class PerfettoState {
    /** Set once triggering a trace failed, so later attempts are skipped. */
    public volatile boolean enabled;
}
