// Stand-in for a bound service's handle in the example-store library: only the members this app calls.
package unnamed;

/** A running service that its owner stops when it shuts down. */
public interface ServiceHandle {
    void stop();
}
