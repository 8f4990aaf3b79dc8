// Stand-in for something with a start and a stop: only the members this app calls.
package unnamed;

public interface Lifecycle extends Stoppable {
    void start();
}
