// Stand-in for a library lookup that runs against one target: only the member this app calls.
package unnamed;

public interface TargetedLookup {
    /** Runs the lookup against {@code target}; the future holds its result. */
    FutureResult lookup(LookupTarget target);
}
