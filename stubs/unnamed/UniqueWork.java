// Stand-in for the work library's unique-work setting: a name and what to do when live work of
// that name already exists.
package unnamed;

public final class UniqueWork implements java.io.Serializable {
    /** Cancel the existing work, even a running one, and enqueue the new one. */
    public static final int REPLACE = 0;
    /** Keep the existing work and drop the new one. */
    public static final int KEEP = 1;
    /** Start the new work once the existing work has finished. */
    public static final int APPEND = 2;
    /** Cancel the existing work unless it is running (a running one finishes), and enqueue the new one. */
    public static final int UPDATE = 3;

    public final String name;
    public final int policy;

    public UniqueWork(String name, int policy) {
        if (policy < REPLACE || policy > UPDATE) {
            throw new IllegalArgumentException("Unknown policy " + policy);
        }
        this.name = name;
        this.policy = policy;
    }
}
