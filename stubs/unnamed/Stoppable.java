// Stand-in for something that runs until it is stopped: only the members this app calls.
package unnamed;

public interface Stoppable {
    void stop();
}
