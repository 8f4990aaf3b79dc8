// Stand-in for a handle on scheduled work: only the members this app calls.
package unnamed;

import java.util.concurrent.Future;

public final class Cancellable {
    public final Future future;

    public Cancellable(Future future) {
        this.future = future;
    }
}
