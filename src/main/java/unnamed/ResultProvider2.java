/*
 * Declares a single getter that gives callers a FutureResult object.
 */
package unnamed;

public interface ResultProvider2 {
    FutureResult getResult();
}
