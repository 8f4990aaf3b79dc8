// Stand-in for a library helper bound to a context: only the members this app calls.
package unnamed;

import android.content.Context;

/** Keeps the context it was made for. */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
