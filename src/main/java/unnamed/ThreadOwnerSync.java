/*
 * Makes AbstractOwnableSynchronizer's protected owner setter public, so callers can record a
 * thread as exclusive owner.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

final class ThreadOwnerSync extends AbstractOwnableSynchronizer {
    public ThreadOwnerSync() {}

    public final void setOwner(Thread t) {
        this.setExclusiveOwnerThread(t);
    }
}
