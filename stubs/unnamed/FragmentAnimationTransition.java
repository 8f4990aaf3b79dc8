// Stand-in for the fragment library's operation built from a fragment state manager: only the members this app calls.
package unnamed;

/** A special-effects operation for the fragment of an {@link OperationRequest}. */
public final class FragmentAnimationTransition extends SpecialEffectsOperation {
    public final OperationRequest request;

    public FragmentAnimationTransition(int finalState, int lifecycleImpact, OperationRequest request) {
        super(finalState, lifecycleImpact, request.fragment);
        this.request = request;
    }
}
