// Stand-in for the image loading library's per-key write lock: only the members this app calls.
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    /** Threads that hold or wait for {@link #lock}. */
    public int interestedThreads;
}
