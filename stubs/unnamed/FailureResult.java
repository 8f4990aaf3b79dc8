// Stand-in for the work library's Result.failure(): the run failed and is not retried.
package unnamed;

public final class FailureResult {
}
