// Stand-in for a library background task registered under a key: only the members this app calls.
package unnamed;

public interface KeyedTask {
    /** Starts the task's work; the future completes when it is done. */
    FutureResult run();
}
