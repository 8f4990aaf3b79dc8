// Stand-in for the peer framework's futures-mixin source: a wrapper of the future a fragment listens to.
package unnamed;

public interface FutureSource {
    FutureResult future();
}
