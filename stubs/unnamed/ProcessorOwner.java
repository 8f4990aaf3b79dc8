// Stand-in for the work library's start-work runnable holder: only the members this app calls.
package unnamed;

public final class ProcessorOwner {
    /** The work processor that starts the work. */
    public final Object owner;

    public ProcessorOwner(Object owner) {
        this.owner = owner;
    }
}
