// Stand-in for the work library's Result.success(): the run did its work.
package unnamed;

public final class SuccessResult {
}
