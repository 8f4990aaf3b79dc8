// Stand-in for the fragment library's view of a fragment in the fragment tree: only the members this app calls.
package unnamed;

public interface FragmentNode {
    /** The manager this fragment's children are added to. */
    FragmentTransactionState getManager();
}
