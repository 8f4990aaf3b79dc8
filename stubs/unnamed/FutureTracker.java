// Stand-in for the UI framework's future tracker: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the futures a screen started until they finish, optionally grouped by a tag. */
public final class FutureTracker {
    private final List<Object[]> pending = new ArrayList<>();

    public void track(FutureResult future) {
        track(future, null);
    }

    public void track(FutureResult future, Object tag) {
        Object[] entry = {future, tag};
        synchronized (pending) {
            pending.add(entry);
        }
        future.addListener(() -> {
            synchronized (pending) {
                pending.remove(entry);
            }
        }, InlineExecutor.INSTANCE);
    }

    /** Whether any future tracked under {@code tag} is still running. */
    public boolean isPending(Object tag) {
        synchronized (pending) {
            for (Object[] entry : pending) {
                if (java.util.Objects.equals(entry[1], tag)) {
                    return true;
                }
            }
        }
        return false;
    }
}
