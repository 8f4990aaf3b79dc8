// Stand-in for the Play services lifecycle fragment's state: only the members this app calls.
package unnamed;

import android.os.Bundle;

/** How far the host got: 0 none, 1 created, 2 started, 3 resumed, 4 stopped. */
public final class LifecycleHelperState {
    public int stage;
    public Bundle savedState;
}
