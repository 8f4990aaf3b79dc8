// Stand-in for the image loading library's write-lock pool: only the members this app calls.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** Released {@link LockEntry} objects kept for reuse; lock {@link #queue} while using it. */
public final class ClientHolder {
    public final Queue<Object> queue = new ArrayDeque<>();
    /** Told about status messages posted for this client. */
    public volatile java.util.function.IntConsumer statusListener = status -> { };

    public ClientHolder(char[] unused) {
    }

    /** A released entry, or a new one. */
    public LockEntry obtain() {
        synchronized (queue) {
            Object entry = queue.poll();
            return entry != null ? (LockEntry) entry : new LockEntry();
        }
    }
}
