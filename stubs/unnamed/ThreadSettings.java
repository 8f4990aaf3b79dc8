// Stand-in for the executors library's thread settings: only the members this app calls.
package unnamed;

/** Settings of a pool's threads; a priority of 0 keeps the thread's own priority. */
public final class ThreadSettings {
    public final int priority;

    public ThreadSettings(int priority) {
        this.priority = priority;
    }
}
