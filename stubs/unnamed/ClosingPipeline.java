// Stand-in for Guava's ClosingFuture (a pipeline step that owns what it opened): only the members this app calls.
package unnamed;

public final class ClosingPipeline {
    public final ClosingState closingState = new ClosingState();
}
