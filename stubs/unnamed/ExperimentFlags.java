// Stand-in for the performance-monitoring library's experiment flags: only the members this app calls.
package unnamed;

/** The experiment flags the app reads. */
public final class ExperimentFlags {
    /** Seconds after which experiments are switched off; 0 (never) unless a property sets it. */
    public static final FlagStore KILL_SECS = new FlagStore("tiktok.experiments.kill_secs", "0");

    private ExperimentFlags() {
    }
}
