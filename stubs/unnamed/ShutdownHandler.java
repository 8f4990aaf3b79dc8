// Stand-in for a resource owner in the example-store library: only the members this app calls.
package unnamed;

/** Something that holds resources until its owner releases them at shutdown. */
public interface ShutdownHandler {
    void release();
}
