// Stand-in for the material library's transient-bar dismissal by event: only the members this app calls.
package unnamed;

/** Something shown for a while that is closed by an event (1: its action was clicked). */
public interface ClickCounter {
    void record(int event);
}
