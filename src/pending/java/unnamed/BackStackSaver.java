/*
 * Implements saving a named back stack as an OpGenerator: it finds the named entry and checks it
 * and every later entry before moving them off the FragmentManager's back stack. Every checked
 * transaction must allow reordering, must itself add the fragments it references, and must not
 * include a fragment, or any descendant of one, that retains its instance; each failed check is
 * passed to throwException. It then stores the saved fragments' mWho ids and collapsed record
 * states in a BackStackState under the name, and appends each removed record to records with true
 * in isPop.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class BackStackSaver implements OpGenerator {
    final FragmentManager owner;
    private final String name;

    public BackStackSaver(FragmentManager fragmentManager, String str) {
        this.owner = fragmentManager;
        this.name = str;
    }

    @Override
    public final boolean generateOps(ArrayList records, ArrayList isPop) {
        FragmentManager editor = this.owner;
        String str = this.name;
        // A negative index means no entry was found, and the method returns false without changing
        // the back stack.
        int index = editor.findBackStackIndex(str, -1, true);
        if (index < 0) {
            return false;
        }
        // Checks run from the named entry up to the top, so every record that will be saved is
        // covered.
        for (int i = index; i < editor.mBackStack.size(); i++) {
            BackStackRecord backStackRecord = (BackStackRecord) editor.mBackStack.get(i);
            if (!backStackRecord.mReorderingAllowed) {
                StringBuilder sb = new StringBuilder("saveBackStack(\"");
                sb.append(str);
                sb.append("\") included FragmentTransactions must use setReorderingAllowed(true) to ensure that the back stack can be restored as an atomic operation. Found ");
                sb.append(backStackRecord);
                sb.append(" that did not use setReorderingAllowed(true).");
                editor.throwException(new IllegalArgumentException(sb.toString()));
            }
        }
        HashSet savedFragments = new HashSet();
        for (int i = index; i < editor.mBackStack.size(); i++) {
            BackStackRecord backStackRecord = (BackStackRecord) editor.mBackStack.get(i);
            HashSet referencedFragments = new HashSet();
            HashSet addedFragments = new HashSet();
            List list = backStackRecord.mOps;
            int size = list.size();
            for (int j = 0; j < size; j++) {
                FragmentTransactionOp op = (FragmentTransactionOp) list.get(j);
                Fragment fragment = op.mFragment;
                if (fragment != null) {
                    // Ops from expanded operations count as references only for commands 1, 2 and
                    // 8; all other ops always count.
                    if (!op.mFromExpandedOp || op.mCmd == 1 || op.mCmd == 2 || op.mCmd == 8) {
                        savedFragments.add(fragment);
                        referencedFragments.add(fragment);
                    }
                    int cmd = op.mCmd;
                    // Commands 1 and 2 count as the record adding the fragment itself.
                    if (cmd == 1 || cmd == 2) {
                        addedFragments.add(fragment);
                    }
                }
            }
            // Whatever is referenced but not added by the same record is left over. For example, a
            // record that adds A with command 1 but also has another op on B leaves {B} and fails.
            referencedFragments.removeAll(addedFragments);
            if (!referencedFragments.isEmpty()) {
                StringBuilder sb2 = new StringBuilder("saveBackStack(\"");
                sb2.append(str);
                sb2.append("\") must be self contained and not reference fragments from non-saved FragmentTransactions. Found reference to fragment");
                // One fragment gives " B", while several give "s [B, C]".
                sb2.append(referencedFragments.size() == 1 ? " " + referencedFragments.iterator().next() : "s " + referencedFragments.toString());
                sb2.append(" in ");
                sb2.append(backStackRecord);
                sb2.append(" that were previously added to the FragmentManager through a separate FragmentTransaction.");
                editor.throwException(new IllegalArgumentException(sb2.toString()));
            }
        }
        // A breadth-first walk over the saved fragments and their active children at every depth.
        ArrayDeque arrayDeque = new ArrayDeque(savedFragments);
        while (!arrayDeque.isEmpty()) {
            Fragment fragment = (Fragment) arrayDeque.removeFirst();
            if (fragment.mRetainInstance) {
                StringBuilder sb3 = new StringBuilder("saveBackStack(\"");
                sb3.append(str);
                sb3.append("\") must not contain retained fragments. Found ");
                // The message says whether the retained fragment was saved directly or reached as
                // a descendant.
                sb3.append(!savedFragments.contains(fragment) ? "retained child " : "direct reference to retained ");
                sb3.append("fragment ");
                sb3.append(fragment);
                editor.throwException(new IllegalArgumentException(sb3.toString()));
            }
            // Null entries in the active list are skipped.
            for (Fragment child : (List<Fragment>) fragment.mChildFragmentManager.mFragmentStore.getActiveFragments()) {
                if (child != null) {
                    arrayDeque.addLast(child);
                }
            }
        }
        ArrayList fragmentWhos = new ArrayList();
        for (Fragment fragment : (HashSet<Fragment>) savedFragments) {
            fragmentWhos.add(fragment.mWho);
        }
        int recordCount = editor.mBackStack.size() - index;
        // Null placeholders let each state be set by position while the loop below runs from the
        // top down.
        ArrayList recordStates = new ArrayList(recordCount);
        for (int i = index; i < editor.mBackStack.size(); i++) {
            recordStates.add(null);
        }
        BackStackState backStackState = new BackStackState(fragmentWhos, recordStates);
        // Walking from the top down means remove(i) never shifts an index that has not been
        // visited yet. Each i maps to slot i - index, so with index 2 and size 5, records 4, 3 and
        // 2 fill slots 2, 1 and 0.
        for (int i = editor.mBackStack.size() - 1; i >= index; i--) {
            BackStackRecord removed = (BackStackRecord) editor.mBackStack.remove(i);
            // collapseOps runs on the record built from the removed one, not on the removed record
            // that is queued below.
            BackStackRecord copy = new BackStackRecord(removed);
            copy.collapseOps();
            recordStates.set(i - index, new BackStackRecordState(copy));
            // The removed record is marked as being saved and queued as a pop.
            removed.mBeingSaved = true;
            records.add(removed);
            isPop.add(true);
        }
        editor.mBackStackStates.put(str, backStackState);
        return true;
    }
}
