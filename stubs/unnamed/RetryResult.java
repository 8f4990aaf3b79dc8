// Stand-in for the work library's Result.retry(): the run is tried again after the backoff delay.
package unnamed;

public final class RetryResult {
}
