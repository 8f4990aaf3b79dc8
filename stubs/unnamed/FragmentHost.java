// Stand-in for the fragment library's host: only the members this app calls.
package unnamed;

import android.content.Context;

public final class FragmentHost {
    public final Context context;
    /** The fragment manager of the host's fragments; null until the host is attached to one. */
    public FragmentTransactionState fragmentManager;

    public FragmentHost(Context context) {
        this.context = context;
    }
}
