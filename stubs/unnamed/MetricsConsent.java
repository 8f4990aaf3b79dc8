// Stand-in for the metrics library's consent check: only the members this app calls.
package unnamed;

/** Whether the user allows usage metrics to be recorded. */
public interface MetricsConsent {
    FutureResult<Boolean> isAllowed();
}
