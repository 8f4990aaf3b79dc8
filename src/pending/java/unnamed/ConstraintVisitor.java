/*
 * Executes the pending operations against the top of the back stack, then reports every fragment
 * touched by the given records to each registered callback. Before executing, it marks each
 * fragment on the top frame's edges as pendingRemoval. The return value is whatever
 * executePendingOps reports, or false when the back stack is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

final class ConstraintVisitor implements RestorableOp {
    final FragmentTransactionState state;

    @Override
    public final boolean evaluate(ArrayList arrayList, ArrayList arrayList2) {
        boolean changed;
        if (FragmentTransactionState.isLoggable(2)) {
            Objects.toString(this.state.loggedState);
        }
        // With an empty back stack nothing is executed and the result is false, but the callbacks
        // below may still fire for the given records.
        if (this.state.backStack.isEmpty()) {
            changed = false;
        } else {
            this.state.topFrame = (Frame) this.state.backStack.get(this.state.backStack.size() - 1);
            List oldVisible = this.state.topFrame.edges;
            int i2 = 0;
            int size = oldVisible.size();
            while (i2 < size) {
                Edge edge = (Edge) oldVisible.get(i2);
                if (edge.fragment != null) {
                    edge.fragment.pendingRemoval = true;
                }
                i2++;
            }
            changed = this.state.executePendingOps(arrayList, arrayList2, null, -1, 0);
        }
        if (!(this.state.callbacks.isEmpty() || arrayList.size() <= 0)) {
            // The flag given to every callback comes from arrayList2 at arrayList's last index, so
            // arrayList2 must be at least as long as arrayList.
            boolean z = ((Boolean) arrayList2.get(arrayList.size() - 1)).booleanValue();
            // A LinkedHashSet drops fragments shared by several records, so each callback sees
            // each fragment once, in first-seen order.
            Set<Fragment> linkedHashSet = new LinkedHashSet<>();
            int size = arrayList.size();
            for (int i3 = 0; i3 < size; i3++) {
                linkedHashSet.addAll(FragmentTransactionState.fragmentsOf((Frame) arrayList.get(i3)));
            }
            List list = this.state.callbacks;
            int size2 = list.size();
            for (int i4 = 0; i4 < size2; i4++) {
                AutoDeleteCallback callback = (AutoDeleteCallback) list.get(i4);
                for (Fragment fragment : linkedHashSet) {
                    callback.onFragmentAffected(fragment, z);
                }
            }
        }
        return changed;
    }

    public ConstraintVisitor(FragmentTransactionState state) {
        this.state = state;
    }
}
