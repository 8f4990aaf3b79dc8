// Stand-in for the work library's BackoffPolicy: how the wait grows between retries.
package unnamed;

public enum RetryPolicy {
    LINEAR,
    EXPONENTIAL
}
