// Stand-in for the performance library's first-draw tracker: remembers that the app has drawn a frame.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FirstDrawTracker {
    private static final FirstDrawTracker INSTANCE = new FirstDrawTracker();

    /** Set once the first frame has been drawn. */
    public final AtomicBoolean drawn = new AtomicBoolean();

    private FirstDrawTracker() {}

    public static FirstDrawTracker getInstance() {
        return INSTANCE;
    }
}
