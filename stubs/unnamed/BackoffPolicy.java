// Stand-in for the work library's BackoffPolicy: only the members this app calls.
package unnamed;

public enum BackoffPolicy {
    EXPONENTIAL,
    LINEAR
}
