/*
 * Restores a group of back-stack transactions saved under a tag and replays them. popAndRestore
 * takes the tag's saved ListPair out of the fragment manager state and collects the fragments it
 * names, reusing ones already held by frames in the first list and otherwise creating them from
 * saved state bundles. It then builds one Frame per saved BackStackEntry with those fragments
 * bound into its operations, and calls popFromBackStack on each frame with both lists. The saved
 * pair is removed at the start, so calling again with the same tag returns false.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BackStackRestorer implements RestorableOp {
    final FragmentTransactionState fragmentManager;
    private final String tag;

    public BackStackRestorer(FragmentTransactionState fragmentTransactionState, String str) {
        this.fragmentManager = fragmentTransactionState;
        this.tag = str;
    }

    @Override
    public final boolean popAndRestore(ArrayList arrayList, ArrayList arrayList2) {
        FragmentTransactionState fragmentTransactionState = this.fragmentManager;
        // The pair is removed before anything is checked, so a call that later throws still leaves
        // it gone from savedPairs.
        ListPair listPair = (ListPair) fragmentTransactionState.savedPairs.remove(this.tag);
        boolean restored = false;
        if (listPair == null) {
            return false;
        }
        // Indexes by who the fragments of every operation in frames marked addToBackStack, so
        // fragments already live there are reused instead of being created again.
        HashMap hashMap1 = new HashMap();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Frame frame = (Frame) arrayList.get(i);
            if (frame.addToBackStack) {
                List list = frame.operations;
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Edge edge = (Edge) list.get(i2);
                    Activity2 activity2 = edge.fragment;
                    if (activity2 != null) {
                        hashMap1.put(activity2.who, activity2);
                    }
                }
            }
        }
        List list2 = listPair.names;
        HashMap hashMap2 = new HashMap(list2.size());
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            Activity2 activity22 = (Activity2) hashMap1.get(str2);
            // A fragment already found in the frames takes precedence over any saved state stored
            // under the same name.
            if (activity22 != null) {
                hashMap2.put(activity22.who, activity22);
            } else {
                // A name with neither a live fragment nor saved state is skipped here; it only
                // causes a failure later if an entry refers to it.
                Bundle bundle = fragmentTransactionState.stateStore.getSavedState(str2, null);
                if (bundle != null) {
                    ClassLoader classLoader = fragmentTransactionState.host.context.getClassLoader();
                    Activity2 instantiate = ((FragmentSavedState) bundle.getParcelable("state")).instantiate(fragmentTransactionState.getFragmentFactory());
                    instantiate.savedFragmentState = bundle;
                    // Makes sure the restored state always contains a savedInstanceState bundle,
                    // adding an empty one when it is absent.
                    if (instantiate.savedFragmentState.getBundle("savedInstanceState") == null) {
                        instantiate.savedFragmentState.putBundle("savedInstanceState", new Bundle());
                    }
                    Bundle bundle1 = bundle.getBundle("arguments");
                    // Sets the host context's class loader on the arguments bundle before handing
                    // it to the new fragment.
                    if (bundle1 != null) {
                        bundle1.setClassLoader(classLoader);
                    }
                    instantiate.setArguments(bundle1);
                    hashMap2.put(instantiate.who, instantiate);
                }
            }
        }
        ArrayList arrayList3 = new ArrayList();
        for (BackStackEntry backStackEntry : (List<BackStackEntry>) listPair.entries) {
            Frame frame2 = new Frame(fragmentTransactionState);
            // Each saved entry fills a fresh Frame, and the fragment ids below are matched to that
            // frame's operations by position.
            backStackEntry.apply(frame2);
            for (int i3 = 0; i3 < backStackEntry.fragmentIds.size(); i3++) {
                String str3 = (String) backStackEntry.fragmentIds.get(i3);
                // A null id leaves that operation's fragment as apply set it.
                if (str3 != null) {
                    Activity2 activity23 = (Activity2) hashMap2.get(str3);
                    // A non-null id with no fragment, live or restored, aborts the whole restore
                    // with IllegalStateException.
                    if (activity23 == null) {
                        throw new IllegalStateException("Restoring FragmentTransaction " + backStackEntry.name
                                + " failed due to missing saved state for Fragment (" + str3 + ")");
                    }
                    ((Edge) frame2.operations.get(i3)).fragment = activity23;
                }
            }
            arrayList3.add(frame2);
        }
        // Returns true once at least one frame is replayed; a saved pair with no entries gives
        // false even though it was removed.
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            Frame frame3 = (Frame) it2.next();
            frame3.popFromBackStack(arrayList, arrayList2);
            restored = true;
        }
        return restored;
    }
}
