// Stand-in for the fragment library's per-fragment state manager, as the request of a special-effects operation: only the members this app calls.
package unnamed;

/** The fragment whose view a special-effects operation moves to a new state. */
public class OperationRequest {
    public final BaseFragment3 fragment;

    public OperationRequest(BaseFragment3 fragment) {
        this.fragment = fragment;
    }
}
