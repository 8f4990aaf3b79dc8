// Stand-in for the logging library's upload settings: only the members this app calls.
package unnamed;

public final class LogSettings {
    /** How many counted events make a report worth sending. */
    public final int threshold;
    /** The upload policy handed to the scheduler. */
    public final Object policy;

    public LogSettings(int threshold, Object policy) {
        this.threshold = threshold;
        this.policy = policy;
    }
}
