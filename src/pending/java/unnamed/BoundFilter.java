/*
 * Back stack operation that pops entries by its stored name and index through the owning
 * FragmentTransactionState, filling the two lists passed to matches.
 */
package unnamed;

import java.util.ArrayList;

final class BoundFilter implements RestorableOp {
    final FragmentTransactionState owner;
    final String name;
    final int index;

    public BoundFilter(FragmentTransactionState owner, String name, int index) {
        this.owner = owner;
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean matches(ArrayList backStackRecords, ArrayList isPop) {
        FragmentTransactionState fragmentTransactionState = this.owner;
        HostFragment primaryNavigation = fragmentTransactionState.primaryNavigation;
        // a plain pop is first offered to the primary navigation's child manager
        if (primaryNavigation != null && index < 0 && name == null && primaryNavigation.getChildManager().popBackStackImmediate()) {
            // After the child manager pops, this returns false and does not call
            // popBackStackState, so neither list is touched.
            return false;
        }
        return fragmentTransactionState.popBackStackState(backStackRecords, isPop, this.name, this.index, 1);
    }
}
