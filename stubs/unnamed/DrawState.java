// Stand-in for the first-draw listener's state: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DrawState {
    public boolean done;
    /** Runnables waiting for the first draw. */
    public final List<Runnable> pending = new ArrayList<>();
}
