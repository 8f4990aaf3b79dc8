// Stand-in for the peer framework's futures-mixin source: a wrapper of the future a fragment listens to.
package unnamed;

public interface FutureSource {
    FutureResult future();

    /** The source's future, read as the first of a pair of sources. */
    default FutureResult primary() {
        return future();
    }

    /** The source's future, read as the second of a pair of sources. */
    default FutureResult secondary() {
        return future();
    }
}
