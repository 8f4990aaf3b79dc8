// Stand-in for a broadcast handler with a time budget: only the members this app calls.
package unnamed;

public interface TimedGateResult {
    long timeoutMillis();

    long foregroundTimeoutMillis();
}
